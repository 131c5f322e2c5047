/*
 * Two fixed integer resource ids in the app package's 0x7f range, with consecutive entry numbers.
 */
package com.solsatra.android.ANMP.GloftPTHM;

public final class IntegerResourceIds {
	public static final int integerIdFirst = 0x7f040000;
	public static final int integerIdSecond = 0x7f040001;
}
