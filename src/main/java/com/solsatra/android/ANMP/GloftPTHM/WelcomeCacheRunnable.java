/*
 * Makes sure the welcome screen for one id and language is on external storage, asking
 * SplashScreenActivity to download it when it is not ready. It then opens the splash activity on
 * the cached welcome.html, or clears welcomeScreenActive. It waits on the shared isDownloading
 * flag and clears cacheLaunchPending when it finishes normally.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.ANMP.GloftPTHM.GLUtils.SUtils;

import java.io.File;

final class WelcomeCacheRunnable implements Runnable {
	final String welcomeId;
	final int language;

	WelcomeCacheRunnable(String welcomeId, int language) {
		this.welcomeId = welcomeId;
		this.language = language;
	}

	@Override
	public final void run() {
		// Waits in 50 ms steps for any download already running before asking isWSReady, so that
		// check sees the finished files.
		if (SplashScreenActivity.isDownloading) {
			while (SplashScreenActivity.isDownloading) {
				try {
					Thread.sleep(50L);
				} catch (Exception e) {
				}
			}
		}

		if (SplashScreenActivity.isWSReady(welcomeId, language) == 0) {
			SplashScreenActivity.downloadWS(welcomeId, language);
			// The do-while sleeps at least once for 100 ms before reading isDownloading, so a
			// download that sets the flag within that time is waited for.
			do {
				try {
					Thread.sleep(100L);
				} catch (Exception e) {
				}
			} while (SplashScreenActivity.isDownloading);
		}

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String downloadLocation = "";

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				downloadLocation = SUtils.getContext().getExternalFilesDir(null)
						+ "/WelcomeScreens/" + welcomeId + "/" + SplashScreenActivity.languageCodes[language];
			} else {
				downloadLocation = Environment.getDownloadCacheDirectory()
						+ "/WelcomeScreens/PTHM/" + welcomeId + "/" + SplashScreenActivity.languageCodes[language];
			}

			File f = new File(downloadLocation + "/welcome.html");
			if (f.exists()) {
				Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
				intent.putExtra("language", SplashScreenActivity.currentLanguage);
				intent.putExtra("filePath", downloadLocation + "/welcome.html");
				intent.putExtra("wasCached", true);

				SUtils.getContext().startActivity(intent);
			} else {
				SplashScreenActivity.welcomeScreenActive = false;
			}
		} else {
			SplashScreenActivity.welcomeScreenActive = false;
		}

		SplashScreenActivity.cacheLaunchPending = false;
	}
}
