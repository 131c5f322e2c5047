/*
 * Builds an ads redirect request carrying the language, country, device model, firmware and device
 * ids. It encrypts the query and fires the request once as a GET. The reply body is never read,
 * and connection failures are swallowed by the catch below.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.os.Build;

import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Encrypter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

final class AdRedirectRunnable implements Runnable {
	final int languageIndex;
	final int source;

	AdRedirectRunnable(int languageIndex, int source) {
		this.languageIndex = languageIndex;
		this.source = source;
	}

	@Override
	public final void run() {
		int index = languageIndex;
		// An index outside Game.languageCodes falls back to 0, so both -1 and 99 send the first
		// language code.
		if ((index < 0) || (index >= Game.languageCodes.length)) {
			index = 0;
		}

		String device = Build.MANUFACTURER + "_" + Build.MODEL;
		String firmware = Build.VERSION.RELEASE;
		String country = Locale.getDefault().getCountry();
		Device.getDeviceId();

		// Source 1 adds the "t" parameter and omits "ctg"; any other source omits "t" and adds
		// "ctg" instead.
		String adURL =
			"http://ingameads.publisher.example/redir/?from=PTHM"
			+ ("&op=ANMP" +
				(source == 1 ? "&t=facebook" : "") +
				"&game=PTHM" +
				"&ver=1.0.1a" +
				"&lg=" + Game.languageCodes[index] +
				"&country=" + country +
				"&d=" + device +
				"&f=" + firmware +
				"&udid=" + Device.getSerial() +
				"&hdidfv=" + Device.getHDIDFV() +
				"&androidid=" + Device.getAndroidId() +
				(source != 1 ? "&ctg=FBOOK" : "") +
				"&decrypted=1");

		// The query string is sent encrypted in the "data" parameter
		String[] splitURL = adURL.split("[?]");
		adURL = splitURL[0] + "?data=" + Encrypter.crypt(splitURL[1]) + "&enc=1";

		try {
			URL url = new URL(adURL);
			HttpURLConnection connection =
				(HttpURLConnection)url.openConnection();
			connection.setConnectTimeout(Game.delayMillis);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Connection", "close");
			// Reading the response code is what makes the connection actually send the request;
			// openConnection alone sends nothing.
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
		}
	}
}
