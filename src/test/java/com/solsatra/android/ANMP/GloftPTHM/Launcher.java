package com.solsatra.android.ANMP.GloftPTHM;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, its host here, as Android does, and prints what came up. The
 * normal test run leaves it out: run it alone with mvn -q test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() {
		Game game = GameRun.start();
		ViewGroup content = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("Game started: " + game);
		for (int i = 0; i < ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount(); i++) {
			View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(i);
			System.out.println("content view child " + i + ": " + describe(view));
			if (view == content) {
				for (int j = 0; j < content.getChildCount(); j++) {
					System.out.println("  child " + j + ": " + describe(content.getChildAt(j)));
				}
			}
		}
		System.out.println("nativeInitialized: " + game.nativeInitialized);
	}

	private static String describe(View view) {
		String name = view.getClass().getName();
		if (view == Game.rootLayout) {
			return name + " (Game.rootLayout)";
		}
		if (view == Game.overlayLayout) {
			return name + " (Game.overlayLayout, the overlay)";
		}
		return name;
	}
}
