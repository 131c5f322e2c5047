package com.solsatra.android.ANMP.GloftPTHM.iab;

import android.app.Activity;

/**
 * Stand-in for the billing service client, which is not here: nothing is bought, every item is
 * unpaid.
 */
public class InAppBilling {

	public static void init(Activity activity) {
	}
}
