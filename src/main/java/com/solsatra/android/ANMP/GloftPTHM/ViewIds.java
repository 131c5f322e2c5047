/*
 * Holds 122 int constants covering 2131296256 to 2131296377, each number used exactly once. Names
 * run through the alphabet while values jump across the whole range, so neither a free number nor
 * the field for a given number can be read off the listing position. The class holds only these
 * fields, with no methods or state.
 */
package com.solsatra.android.ANMP.GloftPTHM;

/**
 * As literal-initialised static final ints, the fields are compile-time constants that javac
 * inlines into the code that names them, so callers see a new value only after recompiling. Every
 * value lies above Dimensions' top of 2131165504 and below Integers' lowest of 2131361792, so none
 * repeats a number from another class here.
 */
public final class ViewIds {
	/**
	 * viewIdA to viewIdW sit between 2131296287 and 2131296324, while viewIdX to viewIdZ, at the
	 * end of that run, take the three highest values in the class, 2131296375 to 2131296377.
	 */
	public static final int viewIdA = 2131296290;
	public static final int viewIdB = 2131296287;
	public static final int viewIdC = 2131296301;
	public static final int viewIdD = 2131296291;
	public static final int viewIdE = 2131296298;
	public static final int viewIdF = 2131296297;
	public static final int viewIdG = 2131296294;
	public static final int viewIdH = 2131296300;
	public static final int viewIdI = 2131296304;
	public static final int viewIdJ = 2131296302;
	public static final int viewIdK = 2131296303;
	public static final int viewIdL = 2131296316;
	public static final int viewIdM = 2131296315;
	public static final int viewIdN = 2131296319;
	public static final int viewIdO = 2131296318;
	public static final int viewIdP = 2131296323;
	public static final int viewIdQ = 2131296307;
	public static final int viewIdR = 2131296322;
	public static final int viewIdS = 2131296309;
	public static final int viewIdT = 2131296314;
	public static final int viewIdU = 2131296313;
	public static final int viewIdV = 2131296324;
	public static final int viewIdW = 2131296320;
	public static final int viewIdX = 2131296375;
	public static final int viewIdY = 2131296376;
	public static final int viewIdZ = 2131296377;
	public static final int viewIdLowerA = 2131296330;
	public static final int viewIdLowerAA = 2131296364;
	public static final int viewIdLowerAB = 2131296357;
	public static final int viewIdLowerAC = 2131296361;
	public static final int viewIdLowerAD = 2131296359;
	public static final int viewIdLowerAE = 2131296354;
	public static final int viewIdLowerAF = 2131296355;
	public static final int viewIdLowerAG = 2131296368;
	public static final int viewIdLowerAH = 2131296352;
	public static final int viewIdLowerAI = 2131296369;
	public static final int viewIdLowerAJ = 2131296353;
	public static final int viewIdLowerAK = 2131296356;
	public static final int viewIdLowerAL = 2131296268;
	public static final int viewIdLowerAM = 2131296275;
	/**
	 * viewIdLowerAN holds 2131296256, the lowest value in the class, and viewIdLowerAO holds the
	 * next one, 2131296257.
	 */
	public static final int viewIdLowerAN = 2131296256;
	public static final int viewIdLowerAO = 2131296257;
	public static final int viewIdLowerAP = 2131296351;
	public static final int viewIdLowerAQ = 2131296362;
	public static final int viewIdLowerAR = 2131296299;
	public static final int viewIdLowerAS = 2131296305;
	public static final int viewIdLowerAT = 2131296306;
	public static final int viewIdLowerAU = 2131296263;
	public static final int viewIdLowerAV = 2131296264;
	public static final int viewIdLowerAW = 2131296258;
	public static final int viewIdLowerAX = 2131296360;
	public static final int viewIdLowerAY = 2131296267;
	public static final int viewIdLowerAZ = 2131296276;
	public static final int viewIdLowerB = 2131296329;
	public static final int viewIdLowerBa = 2131296328;
	public static final int viewIdLowerBb = 2131296321;
	public static final int viewIdLowerBc = 2131296312;
	public static final int viewIdLowerBd = 2131296311;
	public static final int viewIdLowerBe = 2131296371;
	public static final int viewIdLowerBf = 2131296373;
	public static final int viewIdLowerBg = 2131296331;
	public static final int viewIdLowerBh = 2131296274;
	public static final int viewIdLowerBi = 2131296261;
	public static final int viewIdLowerBj = 2131296262;
	public static final int viewIdLowerBk = 2131296260;
	public static final int viewIdLowerBl = 2131296327;
	public static final int viewIdLowerBm = 2131296326;
	public static final int viewIdLowerBn = 2131296281;
	public static final int viewIdLowerBo = 2131296279;
	public static final int viewIdLowerBp = 2131296282;
	public static final int viewIdLowerBq = 2131296278;
	public static final int viewIdLowerBr = 2131296283;
	public static final int viewIdLowerBs = 2131296280;
	public static final int viewIdLowerBt = 2131296277;
	/**
	 * viewIdLowerBu to viewIdLowerBy step by three from 2131296332 to 2131296344. viewIdLowerBF to
	 * viewIdLowerBJ step by three from 2131296333 to 2131296345, and viewIdI2 to viewIdK2 step by
	 * three from 2131296334 to 2131296340. The groups therefore interleave: 2131296332, 2131296333
	 * and 2131296334 are Bu, BF and I2.
	 */
	public static final int viewIdLowerBu = 2131296332;
	public static final int viewIdLowerBv = 2131296335;
	public static final int viewIdLowerBw = 2131296338;
	public static final int viewIdLowerBx = 2131296341;
	public static final int viewIdLowerBy = 2131296344;
	public static final int viewIdLowerBz = 2131296348;
	public static final int viewIdLowerBA = 2131296347;
	public static final int viewIdLowerBB = 2131296343;
	public static final int viewIdLowerBC = 2131296265;
	public static final int viewIdLowerBD = 2131296259;
	public static final int viewIdLowerBE = 2131296308;
	public static final int viewIdLowerBF = 2131296333;
	public static final int viewIdLowerBG = 2131296336;
	public static final int viewIdLowerBH = 2131296339;
	public static final int viewIdLowerBI = 2131296342;
	public static final int viewIdLowerBJ = 2131296345;
	public static final int viewIdLowerBK = 2131296317;
	public static final int viewIdLowerBL = 2131296349;
	public static final int viewIdLowerBM = 2131296325;
	public static final int viewIdLowerBN = 2131296358;
	public static final int viewIdLowerBO = 2131296363;
	public static final int viewIdLowerBP = 2131296350;
	public static final int viewIdLowerBQ = 2131296372;
	public static final int viewIdLowerBR = 2131296269;
	/**
	 * viewIdF2 to viewIdH2 are consecutive at 2131296365 to 2131296367. viewIdE2, listed just
	 * before them, drops to 2131296272 near the bottom of the range.
	 */
	public static final int viewIdC2 = 2131296370;
	public static final int viewIdD2 = 2131296374;
	public static final int viewIdE2 = 2131296272;
	public static final int viewIdF2 = 2131296365;
	public static final int viewIdG2 = 2131296366;
	public static final int viewIdH2 = 2131296367;
	public static final int viewIdI2 = 2131296334;
	public static final int viewIdJ2 = 2131296337;
	public static final int viewIdK2 = 2131296340;
	public static final int viewIdL2 = 2131296310;
	public static final int viewIdM2 = 2131296266;
	public static final int viewIdN2 = 2131296271;
	public static final int viewIdO2 = 2131296270;
	public static final int viewIdP2 = 2131296346;
	public static final int viewIdQ2 = 2131296273;
	/**
	 * viewIdR2 to viewIdZ2, together with viewIdA, viewIdB, viewIdD and viewIdG, take every number
	 * from 2131296284 to 2131296296. viewIdZ2, the last field listed, is the lowest of them.
	 */
	public static final int viewIdR2 = 2131296286;
	public static final int viewIdS2 = 2131296285;
	public static final int viewIdT2 = 2131296288;
	public static final int viewIdU2 = 2131296292;
	public static final int viewIdV2 = 2131296296;
	public static final int viewIdW2 = 2131296295;
	public static final int viewIdX2 = 2131296289;
	public static final int viewIdY2 = 2131296293;
	public static final int viewIdZ2 = 2131296284;
}
