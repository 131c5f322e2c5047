/*
 * Holds six int constants from 2131361792 to 2131361797, each number used once. integerD takes the
 * top value, so integerE and integerF sit below it.
 */
package com.solsatra.android.ANMP.GloftPTHM;

public final class Integers {
	public static final int integerA = 2131361792;
	public static final int integerB = 2131361793;
	public static final int integerC = 2131361794;
	public static final int integerD = 2131361797;
	public static final int integerE = 2131361795;
	public static final int integerF = 2131361796;
}
