package com.obtalor.gamecenter.sdk.p50011.acc;

public class Urls {
	public final static String LOGIN =  "http://account.service.example/user_v2/lg";
	public final static String LOGIN1 = "http://account.service.example/user_v2/lg1";
	public final static String LOGIN2 = "http://account.service.example/user_v2/lg2";
	public final static String HEART = "http://account.service.example/user_v2/ht";
	public final static String DEL_MAIL = "http://account.service.example/user_v2/mlRm";
	public final static String UPDATE_NICKNAME = "http://account.service.example/user_v2/upNck";
	
	public final static String PVP_VALIDATE =  "http://account.service.example/pvp_v2/ck";
	public final static String SET_ARCHIEVE = "http://account.service.example/pvp_v2/setAr";
	public final static String GET_ARCHIEVE = "http://account.service.example/pvp_v2/getAr";
	public final static String DELETE_ARCHIEVE = "http://account.service.example/pvp_v2/rmAr";
	
	public final static String PVP1_NEAR_FIGHT_USERS = "http://account.service.example/pvp_v2/p1GetNl";
	public final static String PVP1_GET_RIVAL = "http://account.service.example/pvp_v2/p1GetRv";
	public final static String PVP1_ADD_SCORE = "http://account.service.example/pvp_v2/p1AddSc";
    public final static String PVP1_RANK = "http://account.service.example/pvp_v2/p1Rnk";

    public final static String PVP3_RIVAL = "http://account.service.example/pvp_v2/p3GetRv";
    public final static String PVP3_WIN = "http://account.service.example/pvp_v2/p3AddWn";
    public final static String PVP3_TOP10 = "http://account.service.example/pvp_v2/p3Tp10Last";
    public final static String PVP3_WIN_RANKS = "http://account.service.example/pvp_v2/p3Rnk";

    public final static String PVP_SET_RANKS = "http://account.service.example/pvp_v2/stRs";
    public final static String PVP_GET_RANKS = "http://account.service.example/pvp_v2/gtRs";
    
    public final static String PVP_WARREWARD = "http://account.service.example/settle/rw";
    
    private static final String ROOT = "http://account.service.example/";
    private static final String PVP_CONTROL = "pvp_v2/";
    private static final String USER_CONTROL = "user_v2/";
    private static final String PVP_SETTLE = "settle/";
}
