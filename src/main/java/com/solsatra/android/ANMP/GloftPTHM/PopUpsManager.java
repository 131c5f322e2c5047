/*
 * Holds the shared pop-up state. A lazily created singleton keeps the activity and layout from
 * init, the requested view size, and the one PopUpsViewComponent made by createViewComponent.
 * loadPopUp, getViewState and hideView delegate to that component, while openMarket and openUrl
 * start external activities for links the component passes up. The component reads size, layout
 * and activity from here whenever it rebuilds its web view, so init and setViewSize must precede
 * loadPopUp. destroy drops the component, activity and layout, so init and createViewComponent are
 * needed again afterwards.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RelativeLayout;

import java.util.List;

public class PopUpsManager {

	/**
	 * These codes reach native code through getCode: E_UNDEFINED is -1 and the rest run from 0 to
	 * 6.
	 */
	public enum PopUpsError{
		E_UNDEFINED(-1),
		E_SUCCESSFUL(0),
		E_FILE_NOT_VALID(1),
		E_FILE_DOWNLONDING(2),
		E_FILE_DOWNLOND_FAILED(3),
		E_BRIDGE_CLASS_NEVER_INIT(4),
		E_UNZIP_FAILED(5),
		E_FAILED_TO_CREATE_WEBVIEW(6);

		private final int code;
		private PopUpsError(int newCode){
			this.code = newCode;
		}
		public final int getCode(){
			return this.code;
		}
	}

	/**
	 * The same -1 to 2 codes are what PopUpsViewComponent.getViewState returns.
	 */
	public enum ViewState{
		E_VS_UNDEFINED(-1),
		E_VS_NOT_DOWNLOAD(0),
		E_VS_INVISIBLE(1),
		E_VS_VISIBLE(2);

		private final int code;

		private ViewState(int code) {
			this.code = code;
		}

		public final int getCode() {
			return this.code;
		}
	}

	protected PopUpsViewComponent viewComponent;
	private int viewWidth = 0;
	private int viewHeight = 0;
	Activity activity;
	RelativeLayout layout;
	static PopUpsManager instance;
	private PopUpsManager(){};
	ProgressDialog progressDialog;
	final String marketUrl = "http://market.android.com/";
	/**
	 * The instance is made on the first call and never reset, so after destroy the same object is
	 * reinitialized.
	 */
	public static PopUpsManager GetInstance(){
		if(null == instance){
			instance = new PopUpsManager();
			instance.viewComponent = null;
		}
		return instance;
	}
	
	private static void OnDownloadState(int state){
		PopUpsBridgeClass.OnDownloadState(state);
	}
	private static void OnErrorMessage(int errorCode){
		PopUpsBridgeClass.OnErrorMessage(errorCode);
	}
	private static void OnViewState(int state){
		PopUpsBridgeClass.OnViewState(state);
	}
	// the task is always posted as hidden, whatever is requested
	private void postVisibility(String filePath, boolean show){
		PopUpsVisibilityTask visibilityTask = new PopUpsVisibilityTask(this, false, filePath);
		activity.runOnUiThread(visibilityTask);
	}
	private void releaseView(){
	}
	
	private void detachView(){
	}

	private PopUpsViewComponent getViewComponent(){
		return viewComponent;
	}
	// the pop-up is always requested as shown, whatever is passed
	public final PopUpsError loadPopUp(boolean show, String filePath, String marketId){
		PopUpsError err = PopUpsError.E_UNDEFINED;
		// With no component, either before createViewComponent or after destroy, the error is both
		// sent to native code and returned.
		if (viewComponent == null){
			err = PopUpsError.E_FAILED_TO_CREATE_WEBVIEW;
			PopUpsBridgeClass.OnErrorMessage(err.getCode());
		} else {
			err = viewComponent.show(true, filePath, marketId);
		}
		return err;
	}
	public final void setViewSize(int width, int height){
		this.viewWidth = width;
		this.viewHeight = height;
	}

	public final void init(Activity activ, RelativeLayout windowLayout){
		if(activ != null && windowLayout != null) {
			this.activity = activ;
			this.layout = windowLayout;
		} else {
			// With a null argument the earlier activity and layout are kept.
			PopUpsBridgeClass.OnErrorMessage(PopUpsError.E_UNDEFINED.getCode());
		}
	}

	public final void openMarket(String url){
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(marketIntent,PackageManager.MATCH_DEFAULT_ONLY);
		if(list.isEmpty()){
			marketIntent = new Intent(Intent.ACTION_VIEW, Uri
			        .parse(marketUrl + url.replace("market://", "")));
		}
		activity.startActivity(marketIntent);
	}
	/**
	 * Replaces any existing component and always returns true, since new never yields null.
	 */
	public final boolean createViewComponent(){
		this.viewComponent = new PopUpsViewComponent(this);
		return viewComponent!=null;
	}
	/**
	 * Throws NullPointerException when no component exists.
	 */
	public final void hideView(){
		viewComponent.hide();
	}
	public final void openUrl(String url){
		// Null or empty URLs are ignored, and a failed start, such as no activity handling the
		// URL, is swallowed.
		if (url != null && !url.isEmpty()){
			try{
				Intent externalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(externalIntent);
			} catch (Exception e) { /* nothing */ }
		}
	}
	public final int getViewState(){
		if (viewComponent == null)
			return ViewState.E_VS_UNDEFINED.getCode();
		else
			return viewComponent.getViewState();
	}
	public final void destroy() {
		// postVisibility needs activity, so activity is cleared only after it runs.
		viewComponent.close();
		postVisibility("", false);
		viewComponent = null;
		layout = null;
		activity = null;
	}
	public final int getViewWidth() {
		return viewWidth;
	}
	public final int getViewHeight() {
		return viewHeight;
	}
	public final RelativeLayout getLayout(){
		return layout;
	}
	public final Activity getActivity(){
		return activity;
	}

}
