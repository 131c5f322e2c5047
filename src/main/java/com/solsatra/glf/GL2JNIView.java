package com.solsatra.glf;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's render view. Its renderer hands each GL event to the engine through GL2JNILib.
 */
public class GL2JNIView extends GLSurfaceView {

	public boolean paused = false;
	public boolean overlayActive = false;
	private final int extraContextsMade = 0;

	public GL2JNIView(Context context, boolean translucent) {
		super(context);
		setEGLContextClientVersion(2);
		setRenderer(new Renderer());
	}

	/**
	 * Runs the runnable on a new thread, the game thread.
	 */
	public void startThread(Runnable runnable) {
		new Thread(runnable, "game thread").start();
	}

	public void pauseView() {
		onPause();
		paused = true;
	}

	public void resumeView() {
		onResume();
		paused = false;
	}

	/**
	 * True when context i is one of the engine's extra contexts and this view made it current. The
	 * view makes no extra context, so it is false.
	 */
	public boolean setCurrentContext(int i) {
		return i < GL2JNILib.getNumExtraContext() && i < extraContextsMade;
	}

	private static class Renderer implements GLSurfaceView.Renderer {
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			GL2JNILib.initGL();
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
			GL2JNILib.resize(width, height);
		}

		public void onDrawFrame(GL10 gl) {
			GL2JNILib.step();
		}
	}
}
