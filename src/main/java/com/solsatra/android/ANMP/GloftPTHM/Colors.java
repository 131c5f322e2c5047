/*
 * Holds six int constants, colorA to colorF, whose values run consecutively from 2131034112 to
 * 2131034117 in listing order.
 */
package com.solsatra.android.ANMP.GloftPTHM;

public final class Colors {
	public static final int colorA = 2131034112;
	public static final int colorB = 2131034113;
	public static final int colorC = 2131034114;
	public static final int colorD = 2131034115;
	public static final int colorE = 2131034116;
	public static final int colorF = 2131034117;
}
