package com.solsatra.glf;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.Arrays;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's render view. Its renderer hands each GL event to the engine through GL2JNILib, and
 * the view hands it every touch.
 */
public class GL2JNIView extends GLSurfaceView {

	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
	private static final int EGL_CONTEXT_FLAGS_KHR = 0x30FC;

	public boolean paused = false;
	public boolean overlayActive = false;

	// the engine's extra contexts, each with its 1x1 pbuffer; made with the view's context
	private volatile EGLContext[] extraContexts = new EGLContext[0];
	private EGLSurface[] extraSurfaces;
	private EGL10 egl;
	private EGLDisplay display;

	public GL2JNIView(Context context, boolean translucent) {
		super(context);
		GL2JNILib.getViewSettings();
		setEGLConfigChooser(new ConfigChooser());
		setEGLContextFactory(new ContextFactory());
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
	 * Hands each pointer that the event concerns to the engine as a down (0), up (1) or move (2).
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		for (int i = 0; i < event.getPointerCount(); i++) {
			int type;
			if (action == MotionEvent.ACTION_MOVE) {
				type = MotionEvent.ACTION_MOVE;
			} else if (action == MotionEvent.ACTION_CANCEL) {
				type = MotionEvent.ACTION_UP;
			} else if (i != event.getActionIndex()) {
				continue;
			} else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
				type = MotionEvent.ACTION_DOWN;
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
				type = MotionEvent.ACTION_UP;
			} else {
				continue;
			}
			GL2JNILib.touchEvent(type, event.getPointerId(i), (int) event.getX(i), (int) event.getY(i));
		}
		return true;
	}

	/**
	 * True when context i is one of the engine's extra contexts and this view made it current on
	 * the calling thread.
	 */
	public boolean setCurrentContext(int i) {
		EGLContext[] contexts = extraContexts;
		return i < GL2JNILib.getNumExtraContext() && i < contexts.length
				&& egl.eglMakeCurrent(display, extraSurfaces[i], extraSurfaces[i], contexts[i]);
	}

	/**
	 * Chooses an OpenGL ES 2 config with the depth, stencil and multisampling the engine asked for.
	 */
	private static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
			int[] attributes = { EGL10.EGL_DEPTH_SIZE, GL2JNILib.depthBits, EGL10.EGL_STENCIL_SIZE, GL2JNILib.stencilBits,
					EGL10.EGL_SAMPLE_BUFFERS, GL2JNILib.msaaBuffers, EGL10.EGL_SAMPLES, GL2JNILib.msaaSamples,
					EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE };
			EGLConfig[] configs = new EGLConfig[1];
			int[] count = new int[1];
			if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
				throw new IllegalArgumentException("no EGL config matches the engine's view settings");
			}
			return configs[0];
		}
	}

	/**
	 * Makes the view's context and, sharing with it, the extra contexts the engine asks for.
	 */
	private class ContextFactory implements GLSurfaceView.EGLContextFactory {
		public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
			int[] attributes = GL2JNILib.contextFlags == 0
					? new int[] { EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE }
					: new int[] { EGL_CONTEXT_CLIENT_VERSION, 2, EGL_CONTEXT_FLAGS_KHR, GL2JNILib.contextFlags, EGL10.EGL_NONE };
			EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes);
			int wanted = GL2JNILib.getNumExtraContext();
			EGLContext[] contexts = new EGLContext[wanted];
			EGLSurface[] surfaces = new EGLSurface[wanted];
			int made = 0;
			int[] pbuffer = { EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE };
			while (context != EGL10.EGL_NO_CONTEXT && made < wanted) {
				contexts[made] = egl.eglCreateContext(display, config, context, attributes);
				if (contexts[made] == EGL10.EGL_NO_CONTEXT) {
					break;
				}
				surfaces[made] = egl.eglCreatePbufferSurface(display, config, pbuffer);
				if (surfaces[made] == EGL10.EGL_NO_SURFACE) {
					egl.eglDestroyContext(display, contexts[made]);
					break;
				}
				made++;
			}
			GL2JNIView.this.egl = egl;
			GL2JNIView.this.display = display;
			extraSurfaces = surfaces;
			extraContexts = Arrays.copyOf(contexts, made);
			GL2JNILib.setNumExtraContext(made);
			return context;
		}

		public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
			EGLContext[] contexts = extraContexts;
			extraContexts = new EGLContext[0];
			for (int i = 0; i < contexts.length; i++) {
				egl.eglDestroySurface(display, extraSurfaces[i]);
				egl.eglDestroyContext(display, contexts[i]);
			}
			egl.eglDestroyContext(display, context);
		}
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
