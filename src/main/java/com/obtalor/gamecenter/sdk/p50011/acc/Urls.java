/*
 * Holds the server endpoint addresses as constants. The first block spells each address out in
 * full, while the later blocks compose theirs from ROOT, a controller prefix and a short path.
 * AccNet and AcmBiz each post to one constant per method, so renaming a constant means changing
 * those callers.
 */
package com.obtalor.gamecenter.sdk.p50011.acc;

public class Urls {
	public final static String LOGIN =  "https://account.service.example/user_v2/lg";
	/**
	 * AcmBiz.doLogin posts to LOGIN1 and doGameServerLogin to LOGIN2, in that order for a guest
	 * login.
	 */
	public final static String LOGIN1 = "https://account.service.example/user_v2/lg1";
	public final static String LOGIN2 = "https://account.service.example/user_v2/lg2";
	/**
	 * HEART, DEL_MAIL and UPDATE_NICKNAME serve AccNet.checkHeart, delMailList and updateUser.
	 */
	public final static String HEART = "http://account.service.example/user_v2/ht";
	public final static String DEL_MAIL = "http://account.service.example/user_v2/mlRm";
	public final static String UPDATE_NICKNAME = "http://account.service.example/user_v2/upNck";
	
	/**
	 * PVP_VALIDATE and the three archive addresses serve AccNet.getGameParam, gameArchive,
	 * getgameArchive and resetgameArchive.
	 */
	public final static String PVP_VALIDATE =  "http://account.service.example/pvp_v2/ck";
	public final static String SET_ARCHIVE = "http://account.service.example/pvp_v2/setAr";
	public final static String GET_ARCHIVE = "http://account.service.example/pvp_v2/getAr";
	public final static String DELETE_ARCHIVE = "http://account.service.example/pvp_v2/rmAr";
	
	/**
	 * The PVP1 group serves getPvpUserList, getPvpUserData, addPvpScore and getPvpRank.
	 */
	public final static String PVP1_NEAR_FIGHT_USERS = "http://account.service.example/pvp_v2/p1GetNl";
	public final static String PVP1_GET_RIVAL = "http://account.service.example/pvp_v2/p1GetRv";
	public final static String PVP1_ADD_SCORE = "http://account.service.example/pvp_v2/p1AddSc";
    public final static String PVP1_RANK = "http://account.service.example/pvp_v2/p1Rnk";

    /**
     * The PVP3 group serves get3V3RandomByRange, save3V3Score, get3V3Top10 and get3V3Rank.
     */
    public final static String PVP3_RIVAL = "http://account.service.example/pvp_v2/p3GetRv";
    public final static String PVP3_WIN = "http://account.service.example/pvp_v2/p3AddWn";
    public final static String PVP3_TOP10 = "http://account.service.example/pvp_v2/p3Tp10Last";
    public final static String PVP3_WIN_RANKS = "http://account.service.example/pvp_v2/p3Rnk";

    /**
     * setAllRanks and getAllRanks use these two, passing the ranking type in the body.
     */
    public final static String PVP_SET_RANKS = "http://account.service.example/pvp_v2/stRs";
    public final static String PVP_GET_RANKS = "http://account.service.example/pvp_v2/gtRs";
    
    /**
     * Despite its PVP name, this address sits under the settle/ path, like the PACKS_LIST group
     * below. getPVPWarRewardList posts here.
     */
    public final static String PVP_WARREWARD = "http://account.service.example/settle/rw";
    
    /**
     * These parts are private and must stay declared above the composed constants, because Java
     * rejects a static initializer that reads a static field by simple name before its
     * declaration. Editing ROOT changes only the composed constants; the full literals above
     * repeat the host themselves and must be edited separately.
     */
    private static final String ROOT = "http://account.service.example/";
    private static final String PVP_CONTROL = "pvp_v2/";
    private static final String USER_CONTROL = "user_v2/";
    private static final String PVP_SETTLE = "settle/";

    private static final String ACTIVITY_CONTROL = "activity_v2/";

    /**
     * Each composed value is a constant expression, so SHARE_APP is a fixed string equal to ROOT
     * followed by user_v2/share, exactly as if it were written out in full.
     */
    public final static String SHARE_APP = ROOT + USER_CONTROL + "share";
    public final static String SHARE_INFO = ROOT + USER_CONTROL + "shInfo";
    public final static String SHARE_SUBMIT = ROOT + USER_CONTROL + "shSub";
    public final static String CDKEY = ROOT + USER_CONTROL + "cdk";
    public final static String ALL_PARAM = ROOT + USER_CONTROL + "allPrm";
    public final static String CHECK_CONTENT = ROOT + USER_CONTROL + "ckCtt";
    public final static String MAIL_LIST = ROOT + USER_CONTROL + "ml";
    public final static String LOG_INIT = ROOT + USER_CONTROL + "logInit";
    public final static String RESOURCE_VERSION = ROOT + USER_CONTROL + "resVer";
    public final static String MODEL_CONFIG = ROOT + USER_CONTROL + "mdCfg";
    public final static String COMMON_METHOD = ROOT + USER_CONTROL + "cmMtd";
    public final static String COMMON_DATA = ROOT + USER_CONTROL + "cmDt";
    public final static String COMPLAINT = ROOT + USER_CONTROL + "cpl";

    /**
     * This group shares the settle/ prefix with PVP_WARREWARD.
     */
    public final static String PACKS_LIST = ROOT + PVP_SETTLE + "pkLst";
    public final static String MONTH_PAYCODE = ROOT + PVP_SETTLE + "mthCode";
    public final static String MONTH_CHARGE_UPDATE = ROOT + PVP_SETTLE + "mthUp";
    public final static String CU_MONTH_CHARGE_UPDATE = ROOT + PVP_SETTLE + "cuMthUp";
    public final static String MONTH_CHARGE_SEND = ROOT + PVP_SETTLE + "mthSd";
    public final static String RECHARGE_LOG = ROOT + PVP_SETTLE + "rcLog";
    public final static String RECHARGE_GOODS = ROOT + PVP_SETTLE + "rcGds";
    public final static String TOTAL_PRICE = ROOT + PVP_SETTLE + "ttPrc";
    public final static String ADD_REWARDS = ROOT + PVP_SETTLE + "addRw";

    /**
     * This group shares the pvp_v2/ prefix used by the PvP literals above.
     */
    public final static String PK_BAOMIN = ROOT + PVP_CONTROL + "pkBm";
    public final static String PK_ADD_SCORE = ROOT + PVP_CONTROL + "pkAddSc";
    public final static String PK_USER_COUNT = ROOT + PVP_CONTROL + "pkCnt";
    public final static String RATE = ROOT + PVP_CONTROL + "rate";
    public final static String RANK_ADD = ROOT + PVP_CONTROL + "rnkAdd";
    public final static String RANK_ADD_NEW = ROOT + PVP_CONTROL + "rnkAddNew";
    public final static String RANK_UPLOAD = ROOT + PVP_CONTROL + "rnkUp";
    public final static String RANK_GET_ADD = ROOT + PVP_CONTROL + "rnkGtAdd";
    public final static String ZBS_DATA = ROOT + PVP_CONTROL + "zbsDt";
    public final static String ZBS_ADD_SCORE = ROOT + PVP_CONTROL + "zbsAddSc";
    public final static String JJ_CONFIG = ROOT + PVP_CONTROL + "jjCfg";
    public final static String JJ_ADD_SCORE = ROOT + PVP_CONTROL + "jjAddSc";
    public final static String JJ_RANK = ROOT + PVP_CONTROL + "jjRnk";
    public final static String JJ_REWARD = ROOT + PVP_CONTROL + "jjRw";
    public final static String ARENA_LIST = ROOT + PVP_CONTROL + "arnLst";
    public final static String ARENA_RIVAL = ROOT + PVP_CONTROL + "arnRv";
    public final static String ARENA_RESULT = ROOT + PVP_CONTROL + "arnRs";
    public final static String PVP3_SET_ARCHIVE = ROOT + PVP_CONTROL + "p3SetAr";
    public final static String ARCHIVE_FILE_UPLOAD = ROOT + PVP_CONTROL + "arFlUp";
    public final static String ARCHIVE_FILE_DOWNLOAD = ROOT + PVP_CONTROL + "arFlDn";
    public final static String ARCHIVE_FILE_NOTIFY = ROOT + PVP_CONTROL + "arFlNt";
    public final static String ARCHIVE_STATUS = ROOT + PVP_CONTROL + "arSt";
    public final static String SCORE_LIST = ROOT + PVP_CONTROL + "scLst";
    public final static String PUZZLE_PIECES = ROOT + PVP_CONTROL + "pzl";
    public final static String COLLECTION = ROOT + PVP_CONTROL + "clt";
    public final static String CHENJIU_ADD = ROOT + PVP_CONTROL + "cjAdd";
    public final static String CHENJIU_DATA = ROOT + PVP_CONTROL + "cjDt";

    /**
     * ACTIVITY_CONTROL is private, so these three are the only addresses built on it.
     */
    public final static String ACTIVITY_CONFIG = ROOT + ACTIVITY_CONTROL + "actCfg";
    public final static String LUCKY_WHEEL = ROOT + ACTIVITY_CONTROL + "lkWhl";
    public final static String SEND_SHIWU = ROOT + ACTIVITY_CONTROL + "swSd";
}
