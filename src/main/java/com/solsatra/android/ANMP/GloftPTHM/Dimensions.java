/*
 * Holds 321 int constants whose values fill the range 2131165184 to 2131165504 with each number
 * used exactly once, so fields and numbers match one to one. Listing order does not follow value
 * order: fields are grouped by name while their values jump about, and six stretches of 16 values
 * share one repeating layout. The class holds only these fields, with no methods or state. None of
 * its numbers appears in the other constant classes here, whose ranges all lie either below
 * 2131165184 or above 2131165504.
 */
package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Each field is a static final int set from a literal, which makes it a compile-time constant.
 * javac copies the number into every class that names it, so a changed value reaches those callers
 * only after they are recompiled. The fields can also serve as switch case labels, and because no
 * two fields here share a number, a switch over them never fails with a duplicate-label compile
 * error.
 */
public final class Dimensions {
	public static final int dimensionLowerA = 2131165288;
	public static final int dimensionLowerB = 2131165289;
	public static final int dimensionLowerC = 2131165290;
	public static final int dimensionD = 2131165315;
	public static final int dimensionE = 2131165277;
	public static final int dimensionF = 2131165279;
	public static final int dimensionG = 2131165323;
	public static final int dimensionH = 2131165343;
	public static final int dimensionI = 2131165344;
	public static final int dimensionJ = 2131165342;
	public static final int dimensionK = 2131165347;
	/**
	 * dimensionL through dimensionZ climb by one from 2131165373 to 2131165387. The run carries on
	 * into dimensionLowerBa to dimensionLowerBf, 2131165388 to 2131165393, declared further down,
	 * which ends one below the first 16-value block at 2131165394.
	 */
	public static final int dimensionL = 2131165373;
	public static final int dimensionM = 2131165374;
	public static final int dimensionN = 2131165375;
	public static final int dimensionO = 2131165376;
	public static final int dimensionP = 2131165377;
	public static final int dimensionQ = 2131165378;
	public static final int dimensionR = 2131165379;
	public static final int dimensionS = 2131165380;
	public static final int dimensionT = 2131165381;
	public static final int dimensionU = 2131165382;
	public static final int dimensionV = 2131165383;
	public static final int dimensionW = 2131165384;
	public static final int dimensionX = 2131165385;
	public static final int dimensionY = 2131165386;
	public static final int dimensionZ = 2131165387;
	public static final int dimensionLowerD = 2131165276;
	/**
	 * dimensionLowerAA at 2131165345 starts an unbroken stretch up to 2131165393, built from
	 * fields scattered through the listing: AA, then By (2131165346), then K (2131165347), then Bg
	 * to Bx, Bz, AB to AG, L to Z and finally Ba to Bf.
	 */
	public static final int dimensionLowerAA = 2131165345;
	public static final int dimensionLowerAB = 2131165367;
	public static final int dimensionLowerAC = 2131165368;
	public static final int dimensionLowerAD = 2131165369;
	public static final int dimensionLowerAE = 2131165370;
	public static final int dimensionLowerAF = 2131165371;
	public static final int dimensionLowerAG = 2131165372;
	/**
	 * Six blocks of 16 values share one layout, with bases 2131165394, 2131165410, 2131165426,
	 * 2131165442, 2131165458 and 2131165474. The block's fields, in order, get base plus 11, 8, 7,
	 * 2, 0, 1, 13, 3, 5, 6, 9, 4, 12, 10, 14, 15. This first block is dimensionLowerAH to
	 * dimensionLowerAW, so dimensionLowerAH is 2131165394 + 11 = 2131165405, and dimensionLowerAL,
	 * the fifth, is the base itself. Blocks two, three and five are each split into two parts in
	 * the listing, and the blocks together end at 2131165489.
	 */
	public static final int dimensionLowerAH = 2131165405;
	public static final int dimensionLowerAI = 2131165402;
	public static final int dimensionLowerAJ = 2131165401;
	public static final int dimensionLowerAK = 2131165396;
	public static final int dimensionLowerAL = 2131165394;
	public static final int dimensionLowerAM = 2131165395;
	public static final int dimensionLowerAN = 2131165407;
	public static final int dimensionLowerAO = 2131165397;
	public static final int dimensionLowerAP = 2131165399;
	public static final int dimensionLowerAQ = 2131165400;
	public static final int dimensionLowerAR = 2131165403;
	public static final int dimensionLowerAS = 2131165398;
	public static final int dimensionLowerAT = 2131165406;
	public static final int dimensionLowerAU = 2131165404;
	public static final int dimensionLowerAV = 2131165408;
	public static final int dimensionLowerAW = 2131165409;
	/**
	 * dimensionLowerAX to dimensionLowerAZ are positions 1 to 3 of the second block, base
	 * 2131165410 plus 11, 8 and 7, giving 2131165421, 2131165418 and 2131165417. The block's other
	 * 13 positions are dimensionLowerBa2 to dimensionLowerBm2, further down.
	 */
	public static final int dimensionLowerAX = 2131165421;
	public static final int dimensionLowerAY = 2131165418;
	public static final int dimensionLowerAZ = 2131165417;
	public static final int dimensionLowerBa = 2131165388;
	public static final int dimensionLowerBb = 2131165389;
	public static final int dimensionLowerBc = 2131165390;
	public static final int dimensionLowerBd = 2131165391;
	public static final int dimensionLowerBe = 2131165392;
	public static final int dimensionLowerBf = 2131165393;
	/**
	 * dimensionLowerBg through dimensionLowerBx rise one by one from 2131165348 to 2131165365.
	 * dimensionLowerBy then breaks the pattern with 2131165346, and dimensionLowerBz resumes at
	 * 2131165366.
	 */
	public static final int dimensionLowerBg = 2131165348;
	public static final int dimensionLowerBh = 2131165349;
	public static final int dimensionLowerBi = 2131165350;
	public static final int dimensionLowerBj = 2131165351;
	public static final int dimensionLowerBk = 2131165352;
	public static final int dimensionLowerBl = 2131165353;
	public static final int dimensionLowerBm = 2131165354;
	public static final int dimensionLowerBn = 2131165355;
	public static final int dimensionLowerBo = 2131165356;
	public static final int dimensionLowerBp = 2131165357;
	public static final int dimensionLowerBq = 2131165358;
	public static final int dimensionLowerBr = 2131165359;
	public static final int dimensionLowerBs = 2131165360;
	public static final int dimensionLowerBt = 2131165361;
	public static final int dimensionLowerBu = 2131165362;
	public static final int dimensionLowerBv = 2131165363;
	public static final int dimensionLowerBw = 2131165364;
	public static final int dimensionLowerBx = 2131165365;
	public static final int dimensionLowerBy = 2131165346;
	public static final int dimensionLowerBz = 2131165366;
	/**
	 * dimensionLowerB2 takes 2131165494, outside every 16-value block. The numbers just below it,
	 * 2131165490 to 2131165493, belong to dimensionLowerDG, dimensionLowerEZ, dimensionLowerFd and
	 * dimensionLowerFc.
	 */
	public static final int dimensionLowerB2 = 2131165494;
	/**
	 * dimensionLowerBA, dimensionLowerBB and dimensionLowerBC (2131165436, 2131165440, 2131165441)
	 * are base plus 10, 14 and 15 of the third block, whose base is 2131165426. These are that
	 * block's last three positions, even though they are listed before dimensionLowerBn2 to
	 * dimensionLowerBz2, which hold its first 13.
	 */
	public static final int dimensionLowerBA = 2131165436;
	public static final int dimensionLowerBB = 2131165440;
	public static final int dimensionLowerBC = 2131165441;
	/**
	 * dimensionLowerBD to dimensionLowerBS form the fourth block, base 2131165442, listed without
	 * a break. dimensionLowerBD is base plus 11 = 2131165453, and dimensionLowerBH, the fifth
	 * listed, holds the base.
	 */
	public static final int dimensionLowerBD = 2131165453;
	public static final int dimensionLowerBE = 2131165450;
	public static final int dimensionLowerBF = 2131165449;
	public static final int dimensionLowerBG = 2131165444;
	public static final int dimensionLowerBH = 2131165442;
	public static final int dimensionLowerBI = 2131165443;
	public static final int dimensionLowerBJ = 2131165455;
	public static final int dimensionLowerBK = 2131165445;
	public static final int dimensionLowerBL = 2131165447;
	public static final int dimensionLowerBM = 2131165448;
	public static final int dimensionLowerBN = 2131165451;
	public static final int dimensionLowerBO = 2131165446;
	public static final int dimensionLowerBP = 2131165454;
	public static final int dimensionLowerBQ = 2131165452;
	public static final int dimensionLowerBR = 2131165456;
	public static final int dimensionLowerBS = 2131165457;
	/**
	 * dimensionLowerBT to dimensionLowerBZ open the fifth block, base 2131165458, and
	 * dimensionLowerCa to dimensionLowerCi continue it further down. For example,
	 * dimensionLowerBZ, the seventh position, is base plus 13 = 2131165471.
	 */
	public static final int dimensionLowerBT = 2131165469;
	public static final int dimensionLowerBU = 2131165466;
	public static final int dimensionLowerBV = 2131165465;
	public static final int dimensionLowerBW = 2131165460;
	public static final int dimensionLowerBX = 2131165458;
	public static final int dimensionLowerBY = 2131165459;
	public static final int dimensionLowerBZ = 2131165471;	
	/**
	 * dimensionLowerBa2 to dimensionLowerBm2 fill positions 4 to 16 of the second block.
	 * dimensionLowerBb2 holds its base, 2131165410, and dimensionLowerBm2 is base plus 15 =
	 * 2131165425.
	 */
	public static final int dimensionLowerBa2 = 2131165412;
	public static final int dimensionLowerBb2 = 2131165410;
	public static final int dimensionLowerBc2 = 2131165411;
	public static final int dimensionLowerBd2 = 2131165423;
	public static final int dimensionLowerBe2 = 2131165413;
	public static final int dimensionLowerBf2 = 2131165415;
	public static final int dimensionLowerBg2 = 2131165416;
	public static final int dimensionLowerBh2 = 2131165419;
	public static final int dimensionLowerBi2 = 2131165414;
	public static final int dimensionLowerBj2 = 2131165422;
	public static final int dimensionLowerBk2 = 2131165420;
	public static final int dimensionLowerBl2 = 2131165424;
	public static final int dimensionLowerBm2 = 2131165425;
	/**
	 * dimensionLowerBn2 to dimensionLowerBz2 give the first 13 positions of the third block.
	 * dimensionLowerBr2 holds its base, 2131165426, and dimensionLowerBn2 is base plus 11 =
	 * 2131165437.
	 */
	public static final int dimensionLowerBn2 = 2131165437;
	public static final int dimensionLowerBo2 = 2131165434;
	public static final int dimensionLowerBp2 = 2131165433;
	public static final int dimensionLowerBq2 = 2131165428;
	public static final int dimensionLowerBr2 = 2131165426;
	public static final int dimensionLowerBs2 = 2131165427;
	public static final int dimensionLowerBt2 = 2131165439;
	public static final int dimensionLowerBu2 = 2131165429;
	public static final int dimensionLowerBv2 = 2131165431;
	public static final int dimensionLowerBw2 = 2131165432;
	public static final int dimensionLowerBx2 = 2131165435;
	public static final int dimensionLowerBy2 = 2131165430;
	public static final int dimensionLowerBz2 = 2131165438;
	/**
	 * From dimensionLowerC2 at 2131165275 the values drop back into the lower part of the range.
	 * dimensionLowerCG, CH and CI fall lower still, at 2131165272, 2131165270 and 2131165269.
	 */
	public static final int dimensionLowerC2 = 2131165275;
	public static final int dimensionLowerCA = 2131165324;
	public static final int dimensionLowerCB = 2131165325;
	public static final int dimensionLowerCC = 2131165314;
	public static final int dimensionLowerCD = 2131165283;
	public static final int dimensionLowerCE = 2131165322;
	public static final int dimensionLowerCF = 2131165321;
	public static final int dimensionLowerCG = 2131165272;
	public static final int dimensionLowerCH = 2131165270;
	public static final int dimensionLowerCI = 2131165269;
	public static final int dimensionLowerCJ = 2131165281;
	public static final int dimensionLowerCK = 2131165282;
	public static final int dimensionLowerCL = 2131165330;
	public static final int dimensionLowerCM = 2131165299;
	public static final int dimensionLowerCN = 2131165273;
	public static final int dimensionLowerCO = 2131165300;
	public static final int dimensionLowerCP = 2131165274;
	public static final int dimensionLowerCQ = 2131165310;
	public static final int dimensionLowerCR = 2131165312;
	public static final int dimensionLowerCS = 2131165311;
	public static final int dimensionLowerCT = 2131165309;
	public static final int dimensionLowerCU = 2131165308;
	public static final int dimensionLowerCV = 2131165327;
	public static final int dimensionLowerCW = 2131165328;
	public static final int dimensionLowerCX = 2131165329;
	public static final int dimensionLowerCY = 2131165326;
	public static final int dimensionLowerCZ = 2131165318;
	/**
	 * dimensionLowerCa to dimensionLowerCi finish the fifth block, from base plus 3 = 2131165461
	 * up to base plus 15 = 2131165473.
	 */
	public static final int dimensionLowerCa = 2131165461;
	public static final int dimensionLowerCb = 2131165463;
	public static final int dimensionLowerCc = 2131165464;
	public static final int dimensionLowerCd = 2131165467;
	public static final int dimensionLowerCe = 2131165462;
	public static final int dimensionLowerCf = 2131165470;
	public static final int dimensionLowerCg = 2131165468;
	public static final int dimensionLowerCh = 2131165472;
	public static final int dimensionLowerCi = 2131165473;
	/**
	 * dimensionLowerCj to dimensionLowerCy are the sixth and last block, and its base, 2131165474,
	 * is held by dimensionLowerCn. dimensionLowerCy, at base plus 15 = 2131165489, is the highest
	 * number any block uses.
	 */
	public static final int dimensionLowerCj = 2131165485;
	public static final int dimensionLowerCk = 2131165482;
	public static final int dimensionLowerCl = 2131165481;
	public static final int dimensionLowerCm = 2131165476;
	public static final int dimensionLowerCn = 2131165474;
	public static final int dimensionLowerCo = 2131165475;
	public static final int dimensionLowerCp = 2131165487;
	public static final int dimensionLowerCq = 2131165477;
	public static final int dimensionLowerCr = 2131165479;
	public static final int dimensionLowerCs = 2131165480;
	public static final int dimensionLowerCt = 2131165483;
	public static final int dimensionLowerCu = 2131165478;
	public static final int dimensionLowerCv = 2131165486;
	public static final int dimensionLowerCw = 2131165484;
	public static final int dimensionLowerCx = 2131165488;
	public static final int dimensionLowerCy = 2131165489;
	public static final int dimensionLowerCz = 2131165313;
	public static final int dimensionLowerD2 = 2131165320;
	/**
	 * dimensionLowerDA to dimensionLowerDF and dimensionLowerDp to dimensionLowerDz between them
	 * take every number from 2131165220 to 2131165236, interleaved, with dimensionLowerDA holding
	 * the top one.
	 */
	public static final int dimensionLowerDA = 2131165236;
	public static final int dimensionLowerDB = 2131165233;
	public static final int dimensionLowerDC = 2131165226;
	public static final int dimensionLowerDD = 2131165231;
	public static final int dimensionLowerDE = 2131165225;
	public static final int dimensionLowerDF = 2131165224;
	public static final int dimensionLowerDG = 2131165490;
	/**
	 * dimensionLowerDH to dimensionLowerDL count up from 2131165185 to 2131165189.
	 * dimensionLowerDM, listed right after them, takes 2131165184, the lowest value in the class.
	 */
	public static final int dimensionLowerDH = 2131165185; 
	public static final int dimensionLowerDI = 2131165186;
	public static final int dimensionLowerDJ = 2131165187;
	public static final int dimensionLowerDK = 2131165188;
	public static final int dimensionLowerDL = 2131165189;
	public static final int dimensionLowerDM = 2131165184;
	/**
	 * dimensionLowerDN to dimensionLowerDQ are swapped in pairs: DN is 2131165332 and DO
	 * 2131165331, while DP is 2131165334 and DQ 2131165333.
	 */
	public static final int dimensionLowerDN = 2131165332;
	public static final int dimensionLowerDO = 2131165331;
	public static final int dimensionLowerDP = 2131165334;
	public static final int dimensionLowerDQ = 2131165333;
	/**
	 * dimensionLowerDR to dimensionLowerDZ spread over 2131165244 to 2131165263. The numbers
	 * between them belong to the Ea to Ep fields further down; for example, dimensionLowerEa holds
	 * 2131165247.
	 */
	public static final int dimensionLowerDR = 2131165259;
	public static final int dimensionLowerDS = 2131165244;
	public static final int dimensionLowerDT = 2131165263;
	public static final int dimensionLowerDU = 2131165262;
	public static final int dimensionLowerDV = 2131165261;
	public static final int dimensionLowerDW = 2131165250;
	public static final int dimensionLowerDX = 2131165246;
	public static final int dimensionLowerDY = 2131165249;
	public static final int dimensionLowerDZ = 2131165245;
	public static final int dimensionLowerDa = 2131165319;
	public static final int dimensionLowerDb = 2131165317;
	public static final int dimensionLowerDc = 2131165280;
	public static final int dimensionLowerDd = 2131165287;
	/**
	 * dimensionLowerDe to dimensionLowerDn hold the ten numbers 2131165495 to 2131165504 in
	 * shuffled order. dimensionLowerDm, at 2131165504, is the highest value in the class, so the
	 * first number no field uses is 2131165505.
	 */
	public static final int dimensionLowerDe = 2131165497;
	public static final int dimensionLowerDf = 2131165495;
	public static final int dimensionLowerDg = 2131165501;
	public static final int dimensionLowerDh = 2131165496;
	public static final int dimensionLowerDi = 2131165498;
	public static final int dimensionLowerDj = 2131165499;
	public static final int dimensionLowerDk = 2131165500;
	public static final int dimensionLowerDl = 2131165502;
	public static final int dimensionLowerDm = 2131165504;
	public static final int dimensionLowerDn = 2131165503;
	public static final int dimensionLowerDo2 = 2131165271;
	public static final int dimensionLowerDp = 2131165221;
	public static final int dimensionLowerDq = 2131165229;
	public static final int dimensionLowerDr = 2131165228;
	public static final int dimensionLowerDs = 2131165235;
	public static final int dimensionLowerDt = 2131165220;
	public static final int dimensionLowerDu = 2131165222;
	public static final int dimensionLowerDv = 2131165223;
	public static final int dimensionLowerDw = 2131165232;
	public static final int dimensionLowerDx = 2131165234;
	public static final int dimensionLowerDy = 2131165230;
	public static final int dimensionLowerDz = 2131165227;
	public static final int dimensionLowerE = 2131165242;
	/**
	 * dimensionLowerEA to dimensionLowerEO, together with dimensionLowerEq to dimensionLowerEz and
	 * dimensionLowerFi, take exactly the 26 numbers from 2131165190 to 2131165215, directly above
	 * dimensionLowerDL's 2131165189.
	 */
	public static final int dimensionLowerEA = 2131165193;
	public static final int dimensionLowerEB = 2131165205;
	public static final int dimensionLowerEC = 2131165204;
	public static final int dimensionLowerED = 2131165191;
	public static final int dimensionLowerEE = 2131165192;
	public static final int dimensionLowerEF = 2131165190;
	public static final int dimensionLowerEG = 2131165208;
	public static final int dimensionLowerEH = 2131165211;
	public static final int dimensionLowerEI = 2131165210;
	public static final int dimensionLowerEJ = 2131165209;
	public static final int dimensionLowerEK = 2131165212;
	public static final int dimensionLowerEL = 2131165203;
	public static final int dimensionLowerEM = 2131165202;
	public static final int dimensionLowerEN = 2131165213;
	public static final int dimensionLowerEO = 2131165214;
	public static final int dimensionLowerEP = 2131165243;
	public static final int dimensionLowerEQ = 2131165216;
	public static final int dimensionLowerER = 2131165219;
	public static final int dimensionLowerES = 2131165238;
	public static final int dimensionLowerET = 2131165239;
	public static final int dimensionLowerEU = 2131165237;
	public static final int dimensionLowerEV = 2131165240;
	/**
	 * dimensionLowerEW, EX and EY (2131165340, 2131165341, 2131165339) join dimensionLowerFe to
	 * dimensionLowerFh (2131165335 to 2131165338) in one unbroken stretch, which ends with
	 * dimensionJ at 2131165342.
	 */
	public static final int dimensionLowerEW = 2131165340;
	public static final int dimensionLowerEX = 2131165341;
	public static final int dimensionLowerEY = 2131165339;
	public static final int dimensionLowerEZ = 2131165491; 
	public static final int dimensionLowerEa = 2131165247;
	public static final int dimensionLowerEb = 2131165248;
	public static final int dimensionLowerEc = 2131165251;
	public static final int dimensionLowerEd = 2131165260;
	public static final int dimensionLowerEe = 2131165258;
	public static final int dimensionLowerEf = 2131165256;
	public static final int dimensionLowerEg = 2131165255;
	public static final int dimensionLowerEh = 2131165257;
	public static final int dimensionLowerEi = 2131165266;
	public static final int dimensionLowerEj = 2131165268;
	public static final int dimensionLowerEk = 2131165267;
	public static final int dimensionLowerEl = 2131165265;
	public static final int dimensionLowerEm = 2131165264;
	public static final int dimensionLowerEn = 2131165252;
	public static final int dimensionLowerEo = 2131165253;
	public static final int dimensionLowerEp = 2131165254;
	public static final int dimensionLowerEq = 2131165201;
	public static final int dimensionLowerEr = 2131165200;
	public static final int dimensionLowerEs = 2131165199;
	public static final int dimensionLowerEt = 2131165194;
	public static final int dimensionLowerEu = 2131165198;
	public static final int dimensionLowerEv = 2131165196;
	public static final int dimensionLowerEw = 2131165197;
	public static final int dimensionLowerEx = 2131165195;
	public static final int dimensionLowerEy = 2131165207;
	public static final int dimensionLowerEz = 2131165206;
	public static final int dimensionLowerF = 2131165241;
	public static final int dimensionLowerFa = 2131165217;
	public static final int dimensionLowerFb = 2131165218;
	/**
	 * dimensionLowerFc and dimensionLowerFd run against listing order: Fc is 2131165493 and Fd is
	 * 2131165492.
	 */
	public static final int dimensionLowerFc = 2131165493;
	public static final int dimensionLowerFd = 2131165492;
	public static final int dimensionLowerFe = 2131165336;
	public static final int dimensionLowerFf = 2131165337;
	public static final int dimensionLowerFg = 2131165338;
	public static final int dimensionLowerFh = 2131165335;
	public static final int dimensionLowerFi = 2131165215;
	/**
	 * dimensionLowerG to dimensionLowerZ lie within 2131165278 to 2131165316, but not in letter
	 * order. dimensionLowerK is the lowest of them at 2131165278 and dimensionLowerO the highest
	 * at 2131165316, so a field's place in this run says nothing about its number.
	 */
	public static final int dimensionLowerG = 2131165297;
	public static final int dimensionLowerH = 2131165301;
	public static final int dimensionLowerI = 2131165303;
	public static final int dimensionLowerJ = 2131165302;
	public static final int dimensionLowerK = 2131165278;
	public static final int dimensionLowerL = 2131165298;
	public static final int dimensionLowerM = 2131165295;
	public static final int dimensionLowerN = 2131165296;
	public static final int dimensionLowerO = 2131165316;
	public static final int dimensionLowerP = 2131165306;
	public static final int dimensionLowerQ = 2131165285;
	public static final int dimensionLowerR = 2131165286;
	public static final int dimensionLowerS = 2131165284;
	public static final int dimensionLowerT = 2131165293;
	public static final int dimensionLowerU = 2131165291;
	public static final int dimensionLowerV = 2131165292;
	public static final int dimensionLowerW = 2131165307;
	public static final int dimensionLowerX = 2131165304;
	public static final int dimensionLowerY = 2131165305;
	public static final int dimensionLowerZ = 2131165294;
}
