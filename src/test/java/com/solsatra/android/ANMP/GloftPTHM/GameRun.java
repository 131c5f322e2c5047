/*
 * Brings up a Game under Robolectric through the installer round trip and keeps its
 * ActivityController in controller, which the tests use to pause, stop, restart and resume it.
 * start first resets Game, GL2JNIActivity and installer statics, then builds the activity.
 * setStatic and getStatic reach static fields by name through reflection.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solsatra.android.ANMP.GloftPTHM.installer.GameInstaller;
import com.solsatra.glf.GL2JNIActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

/**
 * Starts Game as Android does: Game starts the installer for result 100, the installer answers, Game
 * gets the result and resumes. Static state that an earlier start in this JVM left is reset first.
 */
public final class GameRun {

	public static ActivityController<Game> controller;

	public static Game start() {
		return start(1);
	}

	static Game start(int installerAnswer) {
		try {
			GL2JNIActivity.instance = null;
			GL2JNIActivity.installerStarted = false;
			GL2JNIActivity.relaunching = false;
			GameInstaller.sbStarted = false;
			Game.rootLayout = null;
			Game.paused = false;
			Game.audioSuspended = false;
			Game.diskError = false;
			Game.alertMessageVisible = false;
			setStatic(Game.class, "socialLibsCreated", false);
			// The enum type of state is taken from its current value, and the field is set to that
			// type's first constant.
			setStatic(Game.class, "state", getStatic(Game.class, "state").getClass().getEnumConstants()[0]);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		controller = Robolectric.buildActivity(Game.class).setup();
		Game game = controller.get();
		ShadowActivity.IntentForResult installer = shadowOf(game).getNextStartedActivityForResult();
		// Paused before the installer is built, as Android pauses an activity that another one
		// covers.
		controller.pause();
		Robolectric.buildActivity(GameInstaller.class, installer.intent).setup();
		shadowOf(game).receiveResult(installer.intent, installerAnswer, new Intent());
		// Answer 0 leaves Game finishing (see GameStartTest), and a finishing game is not resumed.
		if (!game.isFinishing()) {
			controller.resume();
		}
		return game;
	}

	static void setStatic(Class<?> cls, String name, Object value) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	static Object getStatic(Class<?> cls, String name) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}
}
