/*
 * Polls game.loadingHidden every 100 ms and posts a tick carrying a finished flag each time. The
 * tick that sees the flag resets it, carries true and ends the loop.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ProgressThread extends Thread {
	static final int STATE_STOPPED = 0;

	static final int STATE_RUNNING = 1;

	final Game game;
	Handler handler;
	int state;
	boolean finished;

	ProgressThread(Game game, Handler handler) {
		finished = false;
		this.game = game;
		this.handler = handler;
	}

	public final void setStopped(int i) {
		state = STATE_STOPPED;
	}

	@Override
	public final void run() {
		state = STATE_RUNNING;
		while (state == STATE_RUNNING) {
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
			}

			// If loading is hidden by 350 ms, the ticks at about 100, 200 and 300 ms carry false
			// and the one at 400 ms carries true.
			if (game.loadingHidden) {
				game.loadingHidden = false;
				finished = true;
				state = STATE_STOPPED;
			}

			Message msg = handler.obtainMessage();
			Bundle b = new Bundle();
			b.putBoolean("finished", finished);
			msg.setData(b);
			handler.sendMessage(msg);
		}
	}
}
