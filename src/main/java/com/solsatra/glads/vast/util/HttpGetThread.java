/*
 * Performs one HTTP GET on its own thread for the URL given at construction. run opens the
 * connection, sets 5-second connect and read timeouts and a close header, and reads only the
 * response code, which it logs. Any exception goes to the warning log and is not rethrown, and the
 * connection is disconnected in all cases.
 */
package com.solsatra.glads.vast.util;

import java.net.HttpURLConnection;
import java.net.URL;

final class HttpGetThread extends Thread {

	/*< the target URL */
	final String url;

	HttpGetThread(String url) {
		super();
		this.url = url;
	}

	@Override
	public final void run() {
		HttpURLConnection urlConnection = null;
		try {
			VASTLog.v(HttpTools.logTag, "connection to URL:" + url);
			URL urlObject = new URL(url);
			// This is a static setting, so it applies to every HttpURLConnection in the process.
			HttpURLConnection.setFollowRedirects(true);
			urlConnection = (HttpURLConnection) urlObject.openConnection();

            urlConnection.setConnectTimeout(5000); // throw IOException if no connection is made in 5 seconds
            urlConnection.setReadTimeout(5000); // nor an answer in 5 more

            urlConnection.setRequestProperty("Connection", "close"); // don't keep the connection alive!
            urlConnection.setRequestMethod("GET");
			int responseCode = urlConnection.getResponseCode();
			VASTLog.v(HttpTools.logTag, "response code:" + responseCode
					+ ", for URL:" + url);
		} catch (Exception ue) {
			
			VASTLog.w(HttpTools.logTag, url + ": " + ue.getMessage()
					+ ":" + ue.toString());
		} finally {
            if(urlConnection != null)
            {
                try
                {
                    urlConnection.disconnect();
                }catch(Exception ex)
                {

                }

            }
        }
	}
}
