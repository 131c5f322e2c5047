/*
 * Static entry points that let native code drive the pop-up web view through the PopUpsManager
 * singleton, plus callbacks that forward pop-up events to native functions. InitBridgeLibrary must
 * run first: it hands the activity and layout to the manager and stores the activity that show,
 * hide, destroy and resize requests are posted to with runOnUiThread. Only ShowPopUpsView waits
 * for its UI-thread work and returns a numeric PopUpsError code; hide, destroy and resize return
 * without waiting.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.concurrent.FutureTask;

public class PopUpsBridgeClass {

	static Activity activity = null;
	
	public PopUpsBridgeClass() {

	}

	public static void InitBridgeLibrary(Activity aAct, RelativeLayout aLayout)
	{
		PopUpsManager.GetInstance().init(aAct, aLayout);
		activity = aAct;
	}
	
	public static boolean InitPopUps()
	{
		return PopUpsManager.GetInstance().createViewComponent();
	}
	
	/**
	 * The calling thread blocks in task.get() until the callable has run on the UI thread; when
	 * called on the UI thread, runOnUiThread runs it at once. Any exception, including a null
	 * activity before InitBridgeLibrary, leaves E_UNDEFINED, so the caller gets -1.
	 */
	public static int ShowPopUpsView(String filePath, String params)
	{
		PopUpsManager.PopUpsError res = PopUpsManager.PopUpsError.E_UNDEFINED;
		try {
			ShowPopUpsViewCallable showCall = new ShowPopUpsViewCallable(filePath, params);
			FutureTask<PopUpsManager.PopUpsError> task = new FutureTask<PopUpsManager.PopUpsError>(showCall);
			PopUpsBridgeClass.activity.runOnUiThread(task);
			res = task.get();
		} catch (Exception e) { /* nothing */ }
		return res.getCode();
	}

	/**
	 * Throws NullPointerException if InitBridgeLibrary has not stored an activity; the same holds
	 * for DestroyPopUps and SetPopUpsViewSize.
	 */
	public static void HidePopUpsView()
	{
		HidePopUpsViewTask task = new HidePopUpsViewTask();
		PopUpsBridgeClass.activity.runOnUiThread(task);
	}
	
	/**
	 * Read on the calling thread, not posted to the UI thread.
	 */
	public static int PopUpsViewState()
	{
		return PopUpsManager.GetInstance().getViewState();
	}
	
	public static void DestroyPopUps()
	{
		DestroyPopUpsTask task = new DestroyPopUpsTask();
		PopUpsBridgeClass.activity.runOnUiThread(task);
	}
	
	public static void SetPopUpsViewSize(int x, int y)
	{
		SetPopUpsViewSizeTask task = new SetPopUpsViewSizeTask(x, y);
		PopUpsBridgeClass.activity.runOnUiThread(task);
	}
	
	/**
	 * Methods that call native
	 */
	public static void OnDownloadState(int state)
	{
		nativeOnDownloadState(state);
	}
	public static void OnErrorMessage(int errorCode)
	{
		nativeOnErrorMessage(errorCode);
	}
	public static void OnViewState(int state)
	{
		nativeOnViewState(state);
	}
	public static void OnAssetTracking(String info)
	{
		nativeOnAssetTracking(info);
	}

	/**
	 * Native (declared, but defined in native code)
	 */
	public static native void nativeOnDownloadState(int downloadState);
	public static native void nativeOnErrorMessage(int errorCode);
	public static native void nativeOnViewState(int viewState);
	public static native void nativeOnAssetTracking(String jsonData);	
}
