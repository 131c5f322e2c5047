package com.solsatra.glads.vast.util;

import android.text.TextUtils;

/**
 * Useful tool for making HTTP Get Requests
 * @category Utils
 */
public class HttpTools {
    static final String logTag = HttpTools.class.getName();

    /**
     * It spawns a new thread for making a GET Request
     *
     * @param url the target URL
     */
    public static void httpGetURL(String url) {
        // Null and empty URLs are dropped here, so no thread is started for them.
        if (TextUtils.isEmpty(url)) {
            VASTLog.w(logTag, "url is null or empty");
            return;
        }
        // Fire and forget: the caller never sees the response or any failure.
        new HttpGetThread(url).start();
    }
}
