// Stand-in for Google Play services, which are not here: the +1 button. A click hands the +1
// screen's intent for its URL to its listener.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class PlusOneButton extends View {
	public static final String ACTION_PLUS_ONE = "com.google.android.gms.plus.action.PLUS_ONE";

	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	private String url;
	private OnPlusOneClickListener listener;

	public PlusOneButton(Context context) {
		super(context);
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onPlusOneClick(new Intent(ACTION_PLUS_ONE).putExtra("url", url));
				}
			}
		});
	}

	public void a(OnPlusOneClickListener listener) {
		this.listener = listener;
	}

	public void a(String url, OnPlusOneClickListener listener) {
		this.url = url;
		this.listener = listener;
	}
}
