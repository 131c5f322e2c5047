/*
 * Hosts the native GL game as the single registered activity. onCreate records the screen
 * orientation and finishes any duplicate launch. Otherwise it either starts an installer activity
 * found by reflection or calls setup, which registers the static instance and initializes the
 * native library once. The lifecycle callbacks pause and resume the render view, deferring both
 * while a splash or freemium activity is launching. onDestroy ends the whole process unless the
 * activity finished as a duplicate.
 */
package com.solsatra.glf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.solsatra.android.ANMP.GloftPTHM.GLUtils.LowProfileListener;
import com.solsatra.android.ANMP.GloftPTHM.IGPFreemiumActivity;
import com.solsatra.android.ANMP.GloftPTHM.InGameBrowser;
import com.solsatra.android.ANMP.GloftPTHM.SplashScreenActivity;

import java.lang.reflect.Field;

public class GL2JNIActivity extends Activity {

	public static GL2JNIActivity instance = null;
	/**
	 * Marks that this activity finished as a duplicate, so onDestroy skips killing the process and
	 * clears the flag.
	 */
	public static boolean relaunching = false;
	/**
	 * This is static, so the installer is launched at most once per process even if the activity
	 * is recreated.
	 */
	public static boolean installerStarted = false;
	public static int screenOrientation;// 2 when the device's natural orientation is landscape, else 1

	public GL2JNIView renderView;

	public boolean nativeInitialized = false;

	String libraryName = "gl2jni";

	/**
	 * True while pauseView has been called without a matching resumeView; the callbacks check it
	 * so the view is not paused or resumed twice in a row.
	 */
	private boolean viewPaused = false;
	/**
	 * Set in onPause while a splash or freemium activity launches; the view is then paused in
	 * onStop instead of onPause and resumed in onRestart.
	 */
	protected boolean suspended = false;

	public SensorEventListener sensorListener;

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private boolean accelerometerEnabled;

	private OrientationEventListener orientationListener;

	private void setLibraryName(String libraryName) {
		this.libraryName = libraryName;
	}

	/**
	 * Gives the value onCreate stores in screenOrientation. For example, rotation 90 with a
	 * portrait configuration means a naturally landscape device, giving 2; rotation 0 with
	 * portrait gives 1.
	 */
	private int computeOrientation() {
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Configuration config = getResources().getConfiguration();
		int rotation = window.getDefaultDisplay().getRotation();

		boolean isLandscapeDevice = ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE);
		boolean isTurnedLandscapeDevice = ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT);

		return (isLandscapeDevice || isTurnedLandscapeDevice) ? 2 : 1;
	}

	private static void updateAccelerometer() {

	}

	private static void enableAccelerometer() {
	}

	private static void suspendResumeSensors() {

	}

	public static void newThread(Runnable runnable) {
		instance.renderView.startThread(runnable);
	}

	public static void setResourcePath(String path) {
		GL2JNILib.setResourcePath(path);
	}
	protected void setup()
	{

		instance = this;

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		orientationListener = new RotationListener(this, this);
		if (nativeInitialized == false) {
			GL2JNILib.init();
			nativeInitialized = true;
		}



	}
	/**
	 * Returns true when the installer was started now or earlier. It returns false when its class
	 * is missing, its sbStarted field is true, or loading fails; onCreate calls setup only on
	 * false.
	 */
	public final boolean startInstaller(){
		boolean started = true;
		if (!installerStarted) {
			try {
				String name = getPackageName() + ".installer.GameInstaller";

				Class<?> clazz = Class.forName(name);

				boolean sbStarted = false;

				try {
					Field field = clazz.getField("sbStarted");
					// Reads a static field, hence the null receiver; if the field is absent,
					// sbStarted stays false.
					sbStarted = field.getBoolean(null);
				} catch (Exception e) {
					// the installer may not declare this field
				}

				if (!sbStarted) {
					Intent intent = new Intent();
					intent.setClassName(getPackageName(), name);

					installerStarted = true;

					startActivityForResult(intent, 100);
					return started;
				}
			} catch (ClassNotFoundException e) {

			} catch (Throwable t) {
				t.printStackTrace();
			}

			started = false;
		}
		return started;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Initializes the native library for this activity object if it has not yet done so while
		// some instance is registered.
		if (!nativeInitialized && instance != null) {
			GL2JNILib.init();
			nativeInitialized = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Configuration config = getResources().getConfiguration();
		int rotation = window.getDefaultDisplay().getRotation();

		boolean isLandscapeDevice = ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE);
		boolean isTurnedLandscapeDevice = ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT);

		screenOrientation = (isLandscapeDevice || isTurnedLandscapeDevice) ? 2 : 1;

		super.onCreate(savedInstanceState);

		LowProfileListener.makeActivityImmersive(this);
		LowProfileListener.registerListener(this);

		// A launcher MAIN intent arriving on a task that already has activities below this one
		// counts as a relaunch, so this copy finishes at once.
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String action = intent.getAction();

			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
					&& action.equals(Intent.ACTION_MAIN)) {
				relaunching = true;

				finish();
				return;
			}
		}

		// An earlier activity object is still registered, so this one finishes and leaves it in
		// place.
		if(instance != null)
		{
			relaunching = true;

			finish();
		}else{
			if(!startInstaller())
				setup();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// For example, a duplicate sets relaunching and finishes, and its onDestroy only clears
		// the flag. A later destroy of the registered activity then kills the process.
		if (!relaunching) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0); // kill the whole process and its threads
		} else {
			relaunching = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LowProfileListener.onKeyDown(this, keyCode);

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (renderView != null) {
			// suspend the app when the splash screen or the freemium activity requires it
			if(SplashScreenActivity.isLaunching == true || IGPFreemiumActivity.isLaunching == true)
			{
				suspended = true;
			}
			if (!suspended && !viewPaused) { // a suspended app leaves the view as it is
				renderView.pauseView();
				viewPaused = true;
			}
			if (IGPFreemiumActivity.isLaunching || InGameBrowser.browserShowing)
				renderView.overlayActive = true;
			renderView.requestFocus();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		LowProfileListener.makeActivityImmersive(this);
		LowProfileListener.registerListener(this);

		// resume the view of a suspended app
		if (renderView != null && suspended) {
			// Order for a suspended app: onPause sets suspended and skips the pause, and onStop
			// pauses the view. onRestart then resumes it here, and onResume clears suspended once
			// neither the splash nor the freemium activity is showing.
			renderView.resumeView();
			viewPaused = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		LowProfileListener.makeActivityImmersive(this);
		LowProfileListener.registerListener(this);

		if (renderView != null) {
			// if we (the app) weren't suspended between pause and resume,
			// resume the view
			if (!suspended && viewPaused) {
				renderView.resumeView();
				viewPaused = false;
			}

			// if we were previously suspended, but neither the splash screen
			// nor the freemium activity is shown any more, unsuspend the app
			if (suspended && !(SplashScreenActivity.isShowing)&& ! IGPFreemiumActivity.isShowing)
				suspended = false;

			renderView.requestFocus();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		LowProfileListener.unRegisterListener(this);

		if (renderView != null && suspended && !viewPaused) { // pause the view of a suspended app
			renderView.pauseView();
			viewPaused = true;
		}
	}
}
