/*
 * Holds 29 int constants that cover 2130903040 to 2130903068, one number each. The 26 lower-named
 * fields count up in listing order, and layoutA to layoutC take the three numbers after them even
 * though they are listed first.
 */
package com.solsatra.android.ANMP.GloftPTHM;

public final class Layouts {
	/**
	 * layoutA to layoutC, at 2130903066 to 2130903068, are the top three values, so the first
	 * unused number is 2130903069.
	 */
	public static final int layoutA = 2130903066;
	public static final int layoutB = 2130903067;
	public static final int layoutC = 2130903068;
	/**
	 * layoutLowerA has the lowest value, 2130903040, and each following lower-named field adds
	 * one, so layoutLowerZ, the 26th, is 2130903040 + 25 = 2130903065.
	 */
	public static final int layoutLowerA = 2130903040;
	public static final int layoutLowerB = 2130903041;
	public static final int layoutLowerC = 2130903042;
	public static final int layoutLowerD = 2130903043;
	public static final int layoutLowerE = 2130903044;
	public static final int layoutLowerF = 2130903045;
	public static final int layoutLowerG = 2130903046;
	public static final int layoutLowerH = 2130903047;
	public static final int layoutLowerI = 2130903048;
	public static final int layoutLowerJ = 2130903049;
	public static final int layoutLowerK = 2130903050;
	public static final int layoutLowerL = 2130903051;
	public static final int layoutLowerM = 2130903052;
	public static final int layoutLowerN = 2130903053;
	public static final int layoutLowerO = 2130903054;
	public static final int layoutLowerP = 2130903055;
	public static final int layoutLowerQ = 2130903056;
	public static final int layoutLowerR = 2130903057;
	public static final int layoutLowerS = 2130903058;
	public static final int layoutLowerT = 2130903059;
	public static final int layoutLowerU = 2130903060;
	public static final int layoutLowerV = 2130903061;
	public static final int layoutLowerW = 2130903062;
	public static final int layoutLowerX = 2130903063;
	public static final int layoutLowerY = 2130903064;
	public static final int layoutLowerZ = 2130903065;
}
