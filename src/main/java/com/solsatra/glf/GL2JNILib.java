/*
 * Bridges Java and the native game library. It declares the native entry points, keeps the view
 * settings, and resolves the resource, files and cache directories, passing them to native code
 * through setPaths. It also reads class-path resources into byte arrays and builds the content
 * view. Several static methods reach the activity through GL2JNIActivity.instance, so they need
 * it, and for some its render view, to be set.
 */
package com.solsatra.glf;

import android.os.Environment;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftPTHM.Game;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GL2JNILib {

	public static native void init();

	public static native void stateChanged(boolean visible);

	public static native void orientationChanged(int orientation);

	public static native void destroy();

	public static native void initGL();

	public static native void step();

	public static native void resize(int width, int height);

	public static native void accelerometerEvent(float x, float y, float z);

	public static native void touchEvent(int action, int identifier, int x, int y);

	public static native void getViewSettings();

	public static native void setPaths(String resourcePath, String filePath, String cachePath);

	public static native void setNumExtraContext(int num_contexts);

	public static native int getDriverType();

	public static native int getNumExtraContext();

	public static native void setRendererType(int type);

	static String resourcePath;

	public static boolean setCurrentContext(int i) {
		return GL2JNIActivity.instance.renderView.setCurrentContext(i);
	}

	/**
	 * The defaults of 16 depth bits, 16 stencil bits and no multisampling hold until
	 * setViewSettings overwrites them.
	 */
	public static int depthBits = 16;
	public static int stencilBits = 16;
	public static int msaaBuffers = 0;
	public static int msaaSamples = 0;
	public static int contextFlags = 0;

	public static void setViewSettings(int depth, int stencil, int msaabuff, int msaasamp, int ctxflags) {
		depthBits = depth;
		stencilBits = stencil;
		msaaBuffers = msaabuff;
		msaaSamples = msaasamp;
		contextFlags = ctxflags;
	}

	public static void setResourcePath(String path) {
		resourcePath = path;
	}

	public static void setupPaths() {
		File sdcard = Environment.getExternalStorageDirectory();
		String res = null;
		// With no path set, the default is on external storage. For example, a local class name
		// "Game" gives "<sdcard>/solsatra/games/Game".
		if (resourcePath == null) {
			res = sdcard.getAbsolutePath() + "/solsatra/games/" + GL2JNIActivity.instance.getLocalClassName();
		} else {
			res = resourcePath;
		}

		String file = GL2JNIActivity.instance.getFilesDir().getAbsolutePath();
		String cache = GL2JNIActivity.instance.getCacheDir().getAbsolutePath();

		// mkdirs creates missing parent directories and returns false for an existing one; that
		// result is ignored, so existing directories pass.
		ensurePathExists(res);
		ensurePathExists(file);
		ensurePathExists(cache);

		setPaths(res, file, cache);

	}

	private static void ensurePathExists(String path) {
		try {
			File file = new File(path);
			file.mkdirs();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Trims one leading dot, so a name like ./data/x becomes /data/x, which getResourceAsStream
	 * resolves from the class-path root. A name without a leading slash resolves relative to this
	 * class's package. Only IOException is caught, so a null name throws.
	 */
	public static byte[] getResource(String res) {
		DataInputStream is;
		byte[] result = null;

		try {
			if (res.startsWith("."))
				res = res.substring(1);

			InputStream stream = GL2JNILib.class.getResourceAsStream(res);
			// A missing resource gives null, as an I/O failure does.
			if (stream == null)
				return null;
			is = new DataInputStream(stream);

			// Read to the end: available() need not give the full size.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 only at end of stream, so the loop copies everything in chunks of up
			// to 8192 bytes.
			for (int n; (n = is.read(buffer)) != -1;)
				bytes.write(buffer, 0, n);
			result = bytes.toByteArray();
			is.close();
			is = null;
		} catch (IOException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Stacks the render view and Game.rootLayout in one RelativeLayout; the later child,
	 * rootLayout, is drawn above the render view. This needs setup to have registered the instance
	 * first.
	 */
	public static void createView() {
		RelativeLayout layout = new RelativeLayout(GL2JNIActivity.instance.getApplication());
		GL2JNIActivity.instance.renderView = new GL2JNIView(GL2JNIActivity.instance.getApplication(), false);
		layout.addView(GL2JNIActivity.instance.renderView);
		layout.addView(Game.rootLayout);
		GL2JNIActivity.instance.setContentView(layout);
	}

	public static void enableAccelerometer(boolean enable, float update) {

	}

}
