// Stand-in for Google Play services, which are not here: a result made later, on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class PendingResult<R> {
	private final Supplier<R> maker;

	public PendingResult(Supplier<R> maker) {
		this.maker = maker;
	}

	public void a(final ResultCallback<R> callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(maker.get()));
	}
}
