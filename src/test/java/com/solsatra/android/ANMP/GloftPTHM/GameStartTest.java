package com.solsatra.android.ANMP.GloftPTHM;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
		assertSame(Game.rootLayout, content.getChildAt(1));
		assertFalse(game.isFinishing());
	}

	@Test
	public void anotherInstallerAnswerEndsTheGame() {
		Game game = GameRun.start(0);

		assertTrue(game.isFinishing());
		assertFalse(game.nativeInitialized);
	}
}
