/*
 * Constant string resource ids of the app package. They cover entries 0x00 through 0x33 of one
 * resource type with no gaps, 52 in all. Each name ends in its entry number in hex, so stringId1b
 * holds 0x7f06001b, and the declarations are not sorted by value.
 */
package com.solsatra.android.ANMP.GloftPTHM;

public final class StringResourceIds {
	/**
	 * As static final ints, these values are inlined into every class that reads them, so changing
	 * one means recompiling its users as well as this class.
	 */
	public static final int stringId1b = 0x7f06001b;
	public static final int stringId0d = 0x7f06000d;
	public static final int stringId1e = 0x7f06001e;
	public static final int stringId1f = 0x7f06001f;
	public static final int stringId1d = 0x7f06001d;
	public static final int stringId0e = 0x7f06000e;
	public static final int stringId10 = 0x7f060010;
	public static final int stringId13 = 0x7f060013;
	public static final int stringId0f = 0x7f06000f;
	public static final int stringId11 = 0x7f060011;
	public static final int stringId0b = 0x7f06000b;
	public static final int stringId12 = 0x7f060012;
	public static final int stringId20 = 0x7f060020;
	public static final int stringId21 = 0x7f060021;
	public static final int stringId22 = 0x7f060022;
	public static final int stringId23 = 0x7f060023;
	public static final int stringId24 = 0x7f060024;
	public static final int stringId2c = 0x7f06002c;
	public static final int stringId27 = 0x7f060027;
	public static final int stringId2d = 0x7f06002d;
	public static final int stringId29 = 0x7f060029;
	public static final int stringId28 = 0x7f060028;
	public static final int stringId2b = 0x7f06002b;
	public static final int stringId2e = 0x7f06002e;
	public static final int stringId2f = 0x7f06002f;
	public static final int stringId2a = 0x7f06002a;
	public static final int stringId31 = 0x7f060031;
	public static final int stringId25 = 0x7f060025;
	public static final int stringId26 = 0x7f060026;
	public static final int stringId30 = 0x7f060030;
	/**
	 * The lowest entry, 0x7f060000, sits mid-list, so find an id by its name suffix rather than by
	 * its position.
	 */
	public static final int stringId00 = 0x7f060000;
	public static final int stringId08 = 0x7f060008;
	public static final int stringId07 = 0x7f060007;
	public static final int stringId0a = 0x7f06000a;
	public static final int stringId09 = 0x7f060009;
	public static final int stringId05 = 0x7f060005;
	public static final int stringId06 = 0x7f060006;
	public static final int stringId03 = 0x7f060003;
	public static final int stringId02 = 0x7f060002;
	public static final int stringId01 = 0x7f060001;
	public static final int stringId04 = 0x7f060004;
	public static final int stringId32 = 0x7f060032;
	public static final int stringId33 = 0x7f060033;
	public static final int stringId15 = 0x7f060015;
	public static final int stringId0c = 0x7f06000c;
	public static final int stringId18 = 0x7f060018;
	public static final int stringId17 = 0x7f060017;
	public static final int stringId14 = 0x7f060014;
	public static final int stringId16 = 0x7f060016;
	public static final int stringId19 = 0x7f060019;
	public static final int stringId1c = 0x7f06001c;
	public static final int stringId1a = 0x7f06001a;
}
