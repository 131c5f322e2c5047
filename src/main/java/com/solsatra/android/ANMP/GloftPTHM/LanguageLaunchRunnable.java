/*
 * Opens the splash screen activity for a chosen language. When external storage is mounted, it
 * first downloads the welcome page there.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.ANMP.GloftPTHM.GLUtils.SUtils;

final class LanguageLaunchRunnable implements Runnable {
	final int language;

	LanguageLaunchRunnable(int language) {
		this.language = language;
	}

	@Override
	public final void run() {
		boolean isSDCardPresent =
			Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
		intent.putExtra("language", language);
		// Without mounted storage, the activity starts with only the language extra and no file
		// path.
		if (isSDCardPresent) {
			String downloadLocation;

			// Froyo and later use the app's external files directory; older releases use the
			// download cache directory.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				downloadLocation = SUtils.getContext().getExternalFilesDir(null) + ("/welcome");
			} else {
				downloadLocation =
					Environment.getDownloadCacheDirectory() + ("/welcome");
			}

			HTMLResourceDownloader downloader =
				new HTMLResourceDownloader(SplashScreenActivity.welcomeUrl, downloadLocation, "welcome.html");

			downloader.download();
			// After a failed download, no activity starts and welcomeScreenActive is cleared; on
			// success, the extras point at the cached welcome.html.
			if (!downloader.getHasError()) {
				intent.putExtra("filePath", downloadLocation + "/welcome.html");
				intent.putExtra("wasCached", true);

				SUtils.getContext().startActivity(intent);
			} else {
				SplashScreenActivity.welcomeScreenActive = false;
			}
		} else {
			SUtils.getContext().startActivity(intent);
		}
	}
}
