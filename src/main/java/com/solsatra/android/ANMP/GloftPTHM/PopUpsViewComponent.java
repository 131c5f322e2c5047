/*
 * Owns the WebView that shows a local pop-up HTML page inside the manager's layout and tracks its
 * lifecycle in flags. show(true, ...) tears down and rebuilds the web view, loads the file with
 * size and optional market id as query parameters, and posts a PopUpsViewStateTask. The page only
 * becomes visible later, in onPageFinished, if shouldShow is still set. shouldOverrideUrl reports
 * each tapped URL to native code and either hides the pop-up or passes the link to the manager.
 * hide calls show(false, ...), which rebuilds an empty hidden web view instead of removing it;
 * only close removes it.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.io.File;

public final class PopUpsViewComponent {

	protected PopUpsManager manager;

	protected WebView webView;

	protected PopUpsWebViewClient webViewClient;

	/**
	 * Last value given to show; onPageFinished uses it to pick visibility, and getViewState
	 * reports visible as soon as a web view exists with it set.
	 */
	protected boolean shouldShow = false;

	/**
	 * Set only in onPageFinished; onPageError hides the view only when it is true.
	 */
	protected boolean isVisible = false;

	/**
	 * Set whenever a page starts loading and never cleared here, so after the first load
	 * getViewState gives invisible rather than undefined.
	 */
	protected boolean wasReset = false;

	protected boolean pageLoaded = false;

	protected boolean pageDone = false;

	protected boolean viewReady = false;
	
	RelativeLayout.LayoutParams layoutParams;
	
	public static void OnResume() {
	}
	public static void OnPause() {
	}

	public PopUpsViewComponent(PopUpsManager manager) {
		this.manager = manager;
	}

	/**
	 * Copied from the manager on each rebuild and sent to the page as URL parameters.
	 */
	int width = 0;
	int height = 0;
	private void setSize(int w, int h) {
		this.width = w;
		this.height = h;
	}

	// webview content padding
	int paddingLeft = 0;
	int paddingRight = 0;
	int paddingTop = 0;
	int paddingBottom = 0;

	/**
	 * The view starts GONE with a transparent background and is shown only from onPageFinished.
	 * createWebView must assign webViewClient before calling this, or the view gets a null client.
	 */
	private void configureWebView(WebView newWebView){
		newWebView.getSettings().setJavaScriptEnabled(true);
        newWebView.getSettings().setAppCacheEnabled(false);
        newWebView.getSettings().setSupportZoom(false);
        newWebView.getSettings().setDefaultTextEncodingName("utf-8");
        newWebView.getSettings().setLightTouchEnabled(true);
        newWebView.getSettings().setLoadsImagesAutomatically(true);
        newWebView.setWebViewClient(webViewClient);
        newWebView.setWebChromeClient(new PopUpsChromeClient(this));
        newWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        newWebView.setHorizontalScrollBarEnabled(false);
		newWebView.setVerticalScrollBarEnabled(false);
        newWebView.setBackgroundColor(0);
        newWebView.setVisibility(View.GONE);

        newWebView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	private void removeWebView(){
		if (webView != null){
			webView.setVisibility(View.GONE);
			manager.getLayout().removeView(webView);
			webView.destroy();
			webView = null;
		}
		if (webViewClient != null){
			webViewClient = null;
		}
	}
	/**
	 * Needs init and setViewSize to have run. The layout is stretched to the root view's current
	 * size, and the web view is centered in it; e.g. a 480 by 320 setting gives a 480 by 320 view
	 * in the middle of the screen.
	 */
	private void createWebView(){
		webViewClient = new PopUpsWebViewClient(this);
		webView = new WebView(manager.getActivity());
        configureWebView(webView);
        int width = manager.getViewWidth();
        int height = manager.getViewHeight();
        this.setSize(width, height);
        this.layoutParams = new RelativeLayout.LayoutParams(width, height);
        this.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        manager.getLayout().getLayoutParams().height = manager.getLayout().getRootView().getHeight();
        manager.getLayout().getLayoutParams().width  = manager.getLayout().getRootView().getWidth();
        manager.getLayout().addView(webView, layoutParams);
	}
	/**
	 * Checks run in order: a web view with shouldShow is visible even before loading ends; a
	 * loaded hidden page, any earlier page start, or a page not yet loaded is invisible. Undefined
	 * remains only for a page marked loaded with wasReset never set.
	 */
	public final int getViewState(){
		if (this.webView != null && shouldShow)
			return PopUpsManager.ViewState.E_VS_VISIBLE.getCode();
		else if (this.webView != null && !this.isVisible && this.pageLoaded)
			return PopUpsManager.ViewState.E_VS_INVISIBLE.getCode();
		else if (this.wasReset)
			return PopUpsManager.ViewState.E_VS_INVISIBLE.getCode();
		else if (!this.pageLoaded)
			return PopUpsManager.ViewState.E_VS_INVISIBLE.getCode();
		return PopUpsManager.ViewState.E_VS_UNDEFINED.getCode();
	}
	public final PopUpsManager.PopUpsError show(boolean show, String filePath, String marketId) {
		this.shouldShow = show;
		PopUpsManager.PopUpsError res = PopUpsManager.PopUpsError.E_UNDEFINED;
		// With show false and no web view there is nothing to hide, and E_UNDEFINED is returned
		// unchanged.
		if(show || webView != null) {
			if(show) {
				// recreate the view for the new page
				removeWebView();
				createWebView();
				if(new File(filePath).exists()) {
					// our popUps content is in place so we can show
					// our view
					if (webView != null) {
						if (manager != null) {
							String fileString = "file:///" + filePath + "?OS=android&width="
										+ Integer.toString(width)+ "&height="
										+ Integer.toString(height);
							if(marketId!=null && !marketId.isEmpty()){
								fileString += "&" + marketId;
							}

							webView.loadUrl(fileString);
							res = PopUpsManager.PopUpsError.E_SUCCESSFUL;
							// if everything goes ok, we wait for the
							// pageFinished call to show the view
						}
					} else {
						// if someone made a mistake and we couldn't create
						// our view in time.
						res = PopUpsManager.PopUpsError.E_FAILED_TO_CREATE_WEBVIEW;
					}
				} else {
					// if orders given to download html but the file
					// is not in place
					PopUpsBridgeClass.OnErrorMessage(PopUpsManager.PopUpsError.E_FILE_NOT_VALID.getCode());
					// Clearing show sends control into the hidden branch below, so the view is
					// rebuilt once more and posted as hidden.
					show = shouldShow = false;
					res = PopUpsManager.PopUpsError.E_FILE_NOT_VALID;
				}
			}
			// After a successful show this reads the newly built view, which configureWebView left
			// GONE, and passes it to the posted task.
			int currentVis = webView.getVisibility();
			if (!show){
				// Hiding swaps in a fresh hidden web view, so webView stays non-null after a hide.
				this.removeWebView();
				this.createWebView();
			}
			manager.getActivity().runOnUiThread(new PopUpsViewStateTask(this, show, currentVis));
		}
		return res;
	}

	/**
	 * Marks loading as done but failed, sends E_UNDEFINED (-1) to native code, and hides only a
	 * view that had been shown.
	 */
	protected final void onPageError(PopUpsWebViewClient client){
		client.errored = true;
		this.pageLoaded = false;
		this.viewReady = false;
		this.pageDone = true;
		
		PopUpsBridgeClass.OnErrorMessage(PopUpsManager.PopUpsError.E_UNDEFINED.getCode());
		
		if (isVisible) {
			this.hide();
		}
	}
	
	protected final void onPageStarted(PopUpsWebViewClient client){
		client.errored = false;
		client.exited  = false;
		this.wasReset = true;
	}
	
	/**
	 * Every URL is reported to native code first, and each branch returns true, so the web view
	 * never loads a tapped link itself. exit: also marks the client so a later onPageFinished
	 * leaves visibility alone. xpromo:market: goes to openMarket and xpromo:amzn: to openUrl, both
	 * with the prefix removed. http and https links open externally without hiding the pop-up.
	 */
	protected final boolean shouldOverrideUrl(PopUpsWebViewClient client, String url){
		PopUpsBridgeClass.OnAssetTracking(url);
		if (url.startsWith("goto:")) {
			this.hide();
			return true;
		} else if (url.startsWith("exit:")) {
			client.exited = true;
			this.hide();
			return true;
		} else if (url.startsWith("xpromo:")){
			this.hide();
			if (url.startsWith("xpromo:market:")){
				manager.openMarket(url.replace("xpromo:", ""));
				return true;
			} else if (url.startsWith("xpromo:amzn:")){
				manager.openUrl(url.replace("xpromo:", ""));
			}
			return true;
		} else if (url.startsWith("http:") || url.startsWith("https:"))
		{
			manager.openUrl(url);
			return true;
		}
		// any other url closes the pop-up
		this.hide();
		return true;
	}
	
	/**
	 * Skipped once exit: was seen. Otherwise visibility follows shouldShow as it stands when
	 * loading ends, not when loading began.
	 */
	protected final void onPageFinished(PopUpsWebViewClient client, WebView view){
		if (!client.exited) {
			int currentVis = view.getVisibility();
			if(!this.shouldShow){
				currentVis = View.GONE;
				this.isVisible = false;
			} else {
				this.isVisible = true;
				currentVis = View.VISIBLE;
			}
			
			this.pageLoaded = true;
			view.setVisibility(currentVis);
			this.viewReady = true;
			this.pageDone = true;
		}
	}
	
	/**
	 * Rebuilds the web view hidden through show; does nothing when there is no web view.
	 */
	public final void hide() {
		show(false, "", "");
	}

	/**
	 * Unlike hide, this leaves webView null, so after it getViewState depends only on the flags.
	 */
	public final void close() {
		// release the web view and its client
		if (webView != null){
			webView.setVisibility(View.GONE);
			manager.getLayout().removeView(webView);
			webView.destroy();
			webView = null;
		}
		if (webViewClient != null){
			webViewClient = null;
		}

	}
}
