/*
 * Holds 148 int constants whose values fill 2130837504 to 2130837651, each number used once.
 * Values rise by one per field in listing order, from drawableLowerA at 2130837504 to
 * drawableLowerBR at 2130837650. The one exception is drawableR, which takes the top value,
 * 2130837651, instead of the next number in sequence. The class holds only these fields, with no
 * methods or state.
 */
package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Each field is a literal-initialised static final int and therefore a compile-time constant:
 * javac copies its number into every class that names it, so a changed value reaches callers only
 * once they are recompiled. All the numbers here lie below 2130903040, the lowest value in
 * Layouts, so none collides with that class.
 */
public final class Drawables {
	/**
	 * drawableLowerA and drawableLowerB (2130837504, 2130837505) come before drawableC at
	 * 2130837506. Java names are case-sensitive, so drawableLowerA and drawableA (2130837529) are
	 * separate fields with different numbers.
	 */
	public static final int drawableLowerA = 2130837504;
	public static final int drawableLowerB = 2130837505;
	public static final int drawableC = 2130837506;
	public static final int drawableD = 2130837507;
	public static final int drawableE = 2130837508;
	public static final int drawableF = 2130837509;
	public static final int drawableG = 2130837510;
	public static final int drawableH = 2130837511;
	public static final int drawableI = 2130837512;
	public static final int drawableJ = 2130837513;
	public static final int drawableK = 2130837514;
	public static final int drawableL = 2130837515;
	public static final int drawableM = 2130837516;
	public static final int drawableN = 2130837517;
	public static final int drawableO = 2130837518;
	public static final int drawableP = 2130837519;
	/**
	 * drawableQ at 2130837520 is followed in value by drawableS at 2130837521, not by drawableR.
	 */
	public static final int drawableQ = 2130837520;
	/**
	 * drawableR holds 2130837651, one above drawableLowerBR's 2130837650, so every field listed
	 * after it sits one lower than its position alone would give. For example, drawableS, the 19th
	 * field, is 2130837504 + 19 - 2 = 2130837521.
	 */
	public static final int drawableR = 2130837651;
	public static final int drawableS = 2130837521;
	public static final int drawableT = 2130837522;
	public static final int drawableU = 2130837523;
	public static final int drawableV = 2130837524;
	public static final int drawableW = 2130837525;
	public static final int drawableX = 2130837526;
	public static final int drawableY = 2130837527;
	public static final int drawableZ = 2130837528;
	/**
	 * drawableA (2130837529) and drawableB (2130837530) follow drawableZ (2130837528) and lead
	 * straight into drawableC2 at 2130837531, so drawableC and drawableC2 are distinct fields 25
	 * apart.
	 */
	public static final int drawableA = 2130837529;
	public static final int drawableB = 2130837530;
	public static final int drawableC2 = 2130837531;
	public static final int drawableD2 = 2130837532;
	public static final int drawableE2 = 2130837533;
	public static final int drawableF2 = 2130837534;
	public static final int drawableG2 = 2130837535;
	public static final int drawableH2 = 2130837536;
	public static final int drawableI2 = 2130837537;
	public static final int drawableJ2 = 2130837538;
	public static final int drawableK2 = 2130837539;
	public static final int drawableL2 = 2130837540;
	public static final int drawableM2 = 2130837541;
	public static final int drawableN2 = 2130837542;
	public static final int drawableO2 = 2130837543;
	public static final int drawableP2 = 2130837544;
	public static final int drawableQ2 = 2130837545;
	public static final int drawableR2 = 2130837546;
	public static final int drawableS2 = 2130837547;
	public static final int drawableT2 = 2130837548;
	public static final int drawableU2 = 2130837549;
	public static final int drawableV2 = 2130837550;
	public static final int drawableW2 = 2130837551;
	public static final int drawableX2 = 2130837552;
	public static final int drawableY2 = 2130837553;
	public static final int drawableZ2 = 2130837554;
	/**
	 * drawableLowerAa to drawableLowerAz take 2130837555 to 2130837580, and drawableLowerAA to
	 * drawableLowerAZ follow at 2130837581 to 2130837606. Because the names differ only in letter
	 * case, drawableLowerAa and drawableLowerAA are distinct fields 26 apart.
	 */
	public static final int drawableLowerAa = 2130837555;
	public static final int drawableLowerAb = 2130837556;
	public static final int drawableLowerAc = 2130837557;
	public static final int drawableLowerAd = 2130837558;
	public static final int drawableLowerAe = 2130837559;
	public static final int drawableLowerAf = 2130837560;
	public static final int drawableLowerAg = 2130837561;
	public static final int drawableLowerAh = 2130837562;
	public static final int drawableLowerAi = 2130837563;
	public static final int drawableLowerAj = 2130837564;
	public static final int drawableLowerAk = 2130837565;
	public static final int drawableLowerAl = 2130837566;
	public static final int drawableLowerAm = 2130837567;
	public static final int drawableLowerAn = 2130837568;
	public static final int drawableLowerAo = 2130837569;
	public static final int drawableLowerAp = 2130837570;
	public static final int drawableLowerAq = 2130837571;
	public static final int drawableLowerAr = 2130837572;
	public static final int drawableLowerAs = 2130837573;
	public static final int drawableLowerAt = 2130837574;
	public static final int drawableLowerAu = 2130837575;
	public static final int drawableLowerAv = 2130837576;
	public static final int drawableLowerAw = 2130837577;
	public static final int drawableLowerAx = 2130837578;
	public static final int drawableLowerAy = 2130837579;
	public static final int drawableLowerAz = 2130837580;
	public static final int drawableLowerAA = 2130837581;
	public static final int drawableLowerAB = 2130837582;
	public static final int drawableLowerAC = 2130837583;
	public static final int drawableLowerAD = 2130837584;
	public static final int drawableLowerAE = 2130837585;
	public static final int drawableLowerAF = 2130837586;
	public static final int drawableLowerAG = 2130837587;
	public static final int drawableLowerAH = 2130837588;
	public static final int drawableLowerAI = 2130837589;
	public static final int drawableLowerAJ = 2130837590;
	public static final int drawableLowerAK = 2130837591;
	public static final int drawableLowerAL = 2130837592;
	public static final int drawableLowerAM = 2130837593;
	public static final int drawableLowerAN = 2130837594;
	public static final int drawableLowerAO = 2130837595;
	public static final int drawableLowerAP = 2130837596;
	public static final int drawableLowerAQ = 2130837597;
	public static final int drawableLowerAR = 2130837598;
	public static final int drawableLowerAS = 2130837599;
	public static final int drawableLowerAT = 2130837600;
	public static final int drawableLowerAU = 2130837601;
	public static final int drawableLowerAV = 2130837602;
	public static final int drawableLowerAW = 2130837603;
	public static final int drawableLowerAX = 2130837604;
	public static final int drawableLowerAY = 2130837605;
	public static final int drawableLowerAZ = 2130837606;
	/**
	 * drawableLowerBa to drawableLowerBz continue the sequence at 2130837607 to 2130837632.
	 */
	public static final int drawableLowerBa = 2130837607;
	public static final int drawableLowerBb = 2130837608;
	public static final int drawableLowerBc = 2130837609;
	public static final int drawableLowerBd = 2130837610;
	public static final int drawableLowerBe = 2130837611;
	public static final int drawableLowerBf = 2130837612;
	public static final int drawableLowerBg = 2130837613;
	public static final int drawableLowerBh = 2130837614;
	public static final int drawableLowerBi = 2130837615;
	public static final int drawableLowerBj = 2130837616;
	public static final int drawableLowerBk = 2130837617;
	public static final int drawableLowerBl = 2130837618;
	public static final int drawableLowerBm = 2130837619;
	public static final int drawableLowerBn = 2130837620;
	public static final int drawableLowerBo = 2130837621;
	public static final int drawableLowerBp = 2130837622;
	public static final int drawableLowerBq = 2130837623;
	public static final int drawableLowerBr = 2130837624;
	public static final int drawableLowerBs = 2130837625;
	public static final int drawableLowerBt = 2130837626;
	public static final int drawableLowerBu = 2130837627;
	public static final int drawableLowerBv = 2130837628;
	public static final int drawableLowerBw = 2130837629;
	public static final int drawableLowerBx = 2130837630;
	public static final int drawableLowerBy = 2130837631;
	public static final int drawableLowerBz = 2130837632;
	/**
	 * drawableLowerBA to drawableLowerBR run from 2130837633 to 2130837650. A field appended after
	 * them without reusing a number would need 2130837652, because 2130837651 already belongs to
	 * drawableR.
	 */
	public static final int drawableLowerBA = 2130837633;
	public static final int drawableLowerBB = 2130837634;
	public static final int drawableLowerBC = 2130837635;
	public static final int drawableLowerBD = 2130837636;
	public static final int drawableLowerBE = 2130837637;
	public static final int drawableLowerBF = 2130837638;
	public static final int drawableLowerBG = 2130837639;
	public static final int drawableLowerBH = 2130837640;
	public static final int drawableLowerBI = 2130837641;
	public static final int drawableLowerBJ = 2130837642;
	public static final int drawableLowerBK = 2130837643;
	public static final int drawableLowerBL = 2130837644;
	public static final int drawableLowerBM = 2130837645;
	public static final int drawableLowerBN = 2130837646;
	public static final int drawableLowerBO = 2130837647;
	public static final int drawableLowerBP = 2130837648;
	public static final int drawableLowerBQ = 2130837649;
	public static final int drawableLowerBR = 2130837650;
}
