/*
 * Checks Game's start through GameRun. Answered 1 by the installer, the game is set up with its
 * render view and root layout in place. Answered 0, it finishes without native setup. A rotation
 * keeps the same activity and the same render view.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.ViewGroup;

import com.solsatra.glf.GL2JNIActivity;
import com.solsatra.glf.GL2JNIView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void startThroughTheInstallerReachesSetup() {
		Game game = GameRun.start();

		assertTrue(game.nativeInitialized);
		assertSame(game, GL2JNIActivity.instance);
		ViewGroup content = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content.getChildAt(0) instanceof GL2JNIView);
		// The render view is child 0 and Game.rootLayout child 1 of the content's first view
		// group, so the layout is drawn above the render view.
		assertSame(Game.rootLayout, content.getChildAt(1));
		assertFalse(game.isFinishing());
	}

	@Test
	public void anotherInstallerAnswerEndsTheGame() {
		Game game = GameRun.start(0);

		assertTrue(game.isFinishing());
		assertFalse(game.nativeInitialized);
	}

	@Test
	public void turningTheDeviceKeepsTheGame() {
		Game game = GameRun.start();
		GL2JNIView view = game.renderView;
		Configuration turned = new Configuration(game.getResources().getConfiguration());
		turned.orientation = turned.orientation == Configuration.ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
		// Width and height in dp are swapped along with the orientation.
		turned.screenWidthDp = turned.screenHeightDp;
		turned.screenHeightDp = game.getResources().getConfiguration().screenWidthDp;
		GL2JNIActivity.relaunching = true; // keeps the test JVM alive should the game be destroyed
		GameRun.controller.configurationChange(turned);
		GL2JNIActivity.relaunching = false;

		// Same activity and same view afterwards: the change was handled in place, not by
		// recreating Game.
		assertSame(game, GameRun.controller.get());
		assertSame(game, GL2JNIActivity.instance);
		assertSame(view, game.renderView);
		assertFalse(game.isFinishing());
	}
}
