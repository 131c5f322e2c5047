// Stand-in for Google Play services, which are not here: the outcome of a failed connection.
package com.google.android.gms.common;

import android.content.Intent;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SIGN_IN_REQUIRED = 4;
	public static final int SIGN_IN_FAILED = 17;

	private final int code;
	private final Intent resolution;

	public ConnectionResult(int code, Intent resolution) {
		this.code = code;
		this.resolution = resolution;
	}

	/** The screen that can mend the failure (the sign-in screen), or null. */
	public Intent getResolution() {
		return resolution;
	}

	@Override
	public String toString() {
		return code == SIGN_IN_REQUIRED ? "SIGN_IN_REQUIRED" : code == SIGN_IN_FAILED ? "SIGN_IN_FAILED" : "SUCCESS";
	}
}
