/*
 * Downloads the welcome page for each id in a comma-separated list into per-id, per-language
 * folders on external storage. It waits for the shared SplashScreenActivity.isDownloading flag,
 * then holds it, and fixes currentLanguage. For each id it records screen and view sizes, fills
 * the URL template, appends size and id parameters, encrypts the query and saves welcome.html.
 * welcomeUrl ends up holding the last id's encrypted URL.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.SUtils;

import java.net.MalformedURLException;
import java.util.Locale;

final class WelcomeDownloadRunnable implements Runnable {
	final int language;
	final String idList;

	WelcomeDownloadRunnable(int language, String idList) {
		this.language = language;
		this.idList = idList;
	}

	@Override
	public final void run() {
		if (SplashScreenActivity.isDownloading) {
			while (SplashScreenActivity.isDownloading) {
				try {
					Thread.sleep(100L);
				} catch (Exception e) {
				}
			}
		}

		// WelcomeCacheRunnable polls this flag, so it stays set while the ids are processed and is
		// cleared after the loop.
		SplashScreenActivity.isDownloading = true;
		SplashScreenActivity.currentLanguage = language;
		// Out-of-range languages fall back to index 0, so -1 selects the first language code.
		if ((SplashScreenActivity.currentLanguage < 0)
				|| (SplashScreenActivity.currentLanguage >= SplashScreenActivity.languageCodes.length)) {
			SplashScreenActivity.currentLanguage = 0;
		}

		// Spaces are removed before splitting, so "12, 34" gives "12" and "34"; an empty list
		// still gives one empty id and one pass.
		String[] ids = idList.replaceAll(" ", "").split(",");
		for (int index = 0; index < ids.length; index++) {
			String welcomeId = ids[index];

			Device.getDeviceId();

			String country = Locale.getDefault().getCountry();
			String device = Build.MANUFACTURER + "_" + Build.MODEL;
			String firmware = Build.VERSION.RELEASE;

			Display display = ((WindowManager)SUtils.getContext().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

			SplashScreenActivity.screenHeight = display.getHeight();

			SplashScreenActivity.screenWidth = display.getWidth();

			// The view size is 80% of the width and 83.5% of the height, truncated, so a 1280x720
			// display gives 1024x601.
			SplashScreenActivity.viewWidth = ((int)(SplashScreenActivity.screenWidth * 0.8D));
			SplashScreenActivity.viewHeight = ((int)(SplashScreenActivity.screenHeight * 0.835D));

			// Each placeholder is replaced wherever it appears, and then every space is removed
			// from the result, including any in the device or firmware values.
			SplashScreenActivity.welcomeUrl = SplashScreenActivity.urlTemplate
					.replace("VERSION", "1.0.1a")
					.replace("LANG", SplashScreenActivity.languageCodes[SplashScreenActivity.currentLanguage])
					.replace("COUNTRY", country)
					.replace("FROM", "PTHM")
					.replace("DEVICE", device)
					.replace("FIRMWARE", firmware)
					.replace("ANDROIDID", Device.getAndroidId())
					.replace("UDIDPHONE", Device.getSerial())
					.replace("HDIDFV", Device.getHDIDFV())
					.replaceAll(" ", "");

			SplashScreenActivity.welcomeUrl = (SplashScreenActivity.welcomeUrl + "&width=" + SplashScreenActivity.viewWidth);
			SplashScreenActivity.welcomeUrl = (SplashScreenActivity.welcomeUrl + "&height=" + SplashScreenActivity.viewHeight);
			SplashScreenActivity.welcomeUrl = (SplashScreenActivity.welcomeUrl + "&id=" + welcomeId);
			SplashScreenActivity.welcomeUrl = (SplashScreenActivity.welcomeUrl + "&dl=1");
			SplashScreenActivity.welcomeUrl = (SplashScreenActivity.welcomeUrl + "&ingamebrowser=1");
			SplashScreenActivity.welcomeUrl = (SplashScreenActivity.welcomeUrl
					+ (SplashScreenActivity.isPau ? "&is_pau=1" : "&is_pau=0"));

			// The query string is sent encrypted in the "data" parameter
			String[] splitURL = SplashScreenActivity.welcomeUrl.split("[?]");
			SplashScreenActivity.welcomeUrl = (splitURL[0] + "?data=" + Encrypter.crypt(splitURL[1]) + "&enc=1");

			// Without mounted storage, the URL is still built, but nothing is downloaded for that
			// id.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String downloadLoc = "";

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					downloadLoc = SUtils.getContext().getExternalFilesDir(null)
							+ "/WelcomeScreens/" + welcomeId + "/"
							+ SplashScreenActivity.languageCodes[SplashScreenActivity.currentLanguage];
				} else {
					downloadLoc = Environment.getDownloadCacheDirectory()
							+ "/WelcomeScreens/PTHM/" + welcomeId + "/"
							+ SplashScreenActivity.languageCodes[SplashScreenActivity.currentLanguage];
				}

				// A failed download for one id is ignored, and the loop continues with the next
				// id.
				try {
					SplashScreenActivity.downloadFile(SplashScreenActivity.welcomeUrl, downloadLoc,
							"welcome.html");
				} catch (MalformedURLException e) {
				} catch (Exception e) {
				}
			}
		}

		SplashScreenActivity.isDownloading = false;
	}
}
