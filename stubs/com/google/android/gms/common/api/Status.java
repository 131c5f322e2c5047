// Stand-in for Google Play services, which are not here: the status of a request.
package com.google.android.gms.common.api;

public class Status {
	private final boolean success;
	private final String text;

	public Status(boolean success, String text) {
		this.success = success;
		this.text = text;
	}

	public boolean e() {
		return success;
	}

	@Override
	public String toString() {
		return "Status{" + text + "}";
	}
}
