package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.offline.utils.ThreadPool;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.AccUserLoginData;
import com.obtalor.gamecenter.sdk.p50011.acc.AccInterface;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.certification.LoginManager;
import com.obtalor.sdk.certification.inf.ILogin;
import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.certification.item.Params;
import com.obtalor.sdk.inf.GAction;

/**
 * Description unity的回调接口整理
 */
public abstract class SDKInterface extends SDKFunction{
	/**
	 * The name lives in a static field, so a later call replaces the earlier one.
	 */
	public static void initAPIT(String callback){
		unityInitCallbackName = callback;
	}

	public static String unityInitCallbackName;
	public static void initData(){
        Log.e("Unity", "initData");
        // Only app id 50011 installs this default login. Other ids leave LoginManager's default
        // login as it was.
        if (50011 == SdkAPI.getAppId()) {
            LoginManager.setDefLogin(new ILogin() {

                @Override
                public LoginResult getLoginStatus(Activity activity, Params params) {
                    LoginResult lr = new LoginResult();
                    // A curLoginType of 0 counts as logged out. The username is filled in only on
                    // success.
                    lr.isSuccess = AccInterface.curLoginType != 0;
                    if (lr.isSuccess) {
                        lr.username = AccUserLoginData.Instance().getPlatUserName();
                    }
                    return lr;
                }

                @Override
                public void showLogin(Activity activity, Params params, GAction<LoginResult> callback) {
                    // showLogin keeps the callback to answer later and only tells Unity "1" now.
                    AccInterface.mLoginCBForRealName = callback;
                    String json="1";
                    com.obtalor.gamecenter.sdk.offline.inner.SingleAPI.sendMessageToUnity("OnGuestPlayTimeLimit", json);
                }
            });
        }
	}

    /**
     * The logged-in user's token, "" before a login.
     */
    public static String getToken() {
        AccUser user = AccMgr.getInstance().getLoginedUser();
        return user == null || user.token == null ? "" : user.token;
    }

    // Unity's calls: each starts its task, which answers through SingleAPI. All but the
    // clipboard (UI thread) and the params (the pool) run on a thread of their own.

    public static void fastLogin(String callback) {
        new SDKInterface$2(callback).start();
    }

    public static void getClipboardStr(String callback) {
        GHandler.runOnMainThread(new SDKInterface$4(callback));
    }

    public static void shareApp(String type, String callback) {
        new SDKInterface$5(SdkAPI.getInf(), type, callback).start();
    }

    public static void pkBaomin(String type, String callback) {
        new SDKInterface$6(SdkAPI.getInf(), type, callback).start();
    }

    public static void addPkScore(String score, String callback) {
        new SDKInterface$7(SdkAPI.getInf(), score, callback).start();
    }

    public static void getCDKey(String cdkey, String callback) {
        new SDKInterface$8(SdkAPI.getInf(), cdkey, callback).start();
    }

    public static void getPacksList(String callback) {
        new SDKInterface$9(SdkAPI.getInf(), callback).start();
    }

    public static void getMonthpaycode(String callback) {
        new SDKInterface$10(SdkAPI.getInf(), callback).start();
    }

    public static void updateMonthChargeEvent(String object, String callback) {
        new SDKInterface$11(SdkAPI.getInf(), object, callback).start();
    }

    public static void updateCUMonthChargeEvent(String object, String callback) {
        new SDKInterface$12(SdkAPI.getInf(), object, callback).start();
    }

    public static void sendMonthChargeEvent(int chargeId, String object, String callback) {
        new SDKInterface$13(SdkAPI.getInf(), chargeId, object, callback).start();
    }

    public static void getGameParamDataT(String gamejson) {
        new SDKInterface$14(SdkAPI.getInf(), gamejson).start();
    }

    public static void getRate(String score, String callback) {
        new SDKInterface$15(SdkAPI.getInf(), score, callback).start();
    }

    public static void addRankData(String score, String callback) {
        new SDKInterface$16(SdkAPI.getInf(), score, callback).start();
    }

    public static void addRankDataNew(String score, String callback) {
        new SDKInterface$17(SdkAPI.getInf(), score, callback).start();
    }

    public static void uploadRankData(String callback) {
        new SDKInterface$18(SdkAPI.getInf(), callback).start();
    }

    public static void getAddRank(String type, String callback) {
        new SDKInterface$19(SdkAPI.getInf(), type, callback).start();
    }

    public static void getGameResourceVersion(String resName, String resourceVersion, String callback) {
        new SDKInterface$20(SdkAPI.getInf(), resName, resourceVersion, callback).start();
    }

    public static void getPuzzlePieces(String callback) {
        new SDKInterface$21(SdkAPI.getInf(), callback).start();
    }

    public static void addRechargeLog(String data, String callback) {
        new SDKInterface$22(SdkAPI.getInf(), data, callback).start();
    }

    public static void getLogInit(String callback) {
        new SDKInterface$23(SdkAPI.getInf(), callback).start();
    }

    public static void getZhengBaiSaiData(String type, String callback) {
        new SDKInterface$24(SdkAPI.getInf(), type, callback).start();
    }

    public static void addZhengBaiSaiScore(String data, String type, String callback) {
        new SDKInterface$25(SdkAPI.getInf(), data, type, callback).start();
    }

    public static void updateNickName(String nickname, String callback) {
        new SDKInterface$26(SdkAPI.getInf(), nickname, callback).start();
    }

    public static void updateUser(String nickName, String phoneNumber, String callback) {
        new SDKInterface$27(SdkAPI.getInf(), nickName, phoneNumber, callback).start();
    }

    public static void checkInvalidContentT(String content, String callback) {
        new SDKInterface$28(SdkAPI.getInf(), content, callback).start();
    }

    public static void getJingJiConfig(String callback) {
        new SDKInterface$29(SdkAPI.getInf(), callback).start();
    }

    public static void addJingJiScore(String data, String callback) {
        new SDKInterface$30(SdkAPI.getInf(), data, callback).start();
    }

    public static void getJingJiRank(String limit, String callback) {
        new SDKInterface$31(SdkAPI.getInf(), limit, callback).start();
    }

    public static void getJingJiReward(String callback) {
        new SDKInterface$32(SdkAPI.getInf(), callback).start();
    }

    public static void gameArchive(String gameData, String callback) {
        new SDKInterface$33(SdkAPI.getInf(), gameData, callback).start();
    }

    public static void getgameArchive(String archiveType, String callback) {
        new SDKInterface$34(SdkAPI.getInf(), archiveType, callback).start();
    }

    public static void resetgameArchive(String callback) {
        new SDKInterface$35(SdkAPI.getInf(), callback).start();
    }

    public static void getAllParamT() {
        ThreadPool.getThreadPool().execute(new SDKInterface$36(SdkAPI.getInf()));
    }

    public static void checkHeart(String callback) {
        new SDKInterface$37(SdkAPI.getInf(), callback).start();
    }

    public static void uploadGameArchiveFile(String file, int vipLevel, String callback) {
        new SDKInterface$38(SdkAPI.getInf(), file, vipLevel, callback).start();
    }

    public static void downloadGameArchiveFile(String key, String callback) {
        new SDKInterface$39(SdkAPI.getInf(), key, callback).start();
    }

    public static void notifyGameArchiveFile(String key, String callback) {
        new SDKInterface$40(SdkAPI.getInf(), key, callback).start();
    }

    public static void getArchiveStatus(int type, String callback) {
        new SDKInterface$41(SdkAPI.getInf(), type, callback).start();
    }

    public static void getPvpUserList(String callback) {
        new SDKInterface$42(SdkAPI.getInf(), callback).start();
    }

    public static void getPvpUserData(String rivalId, String callback) {
        new SDKInterface$43(SdkAPI.getInf(), rivalId, callback).start();
    }

    public static void addPvpScore(String isWin, String rivalScore, String maxCount, String myScore, String callback) {
        new SDKInterface$44(SdkAPI.getInf(), isWin, rivalScore, maxCount, myScore, callback).start();
    }

    public static void getPvpRank(String limit, String callback) {
        new SDKInterface$45(SdkAPI.getInf(), limit, callback).start();
    }

    public static void save3V3Archive(String data, String callback) {
        new SDKInterface$46(SdkAPI.getInf(), data, callback).start();
    }

    public static void get3V3RandomByRange(String callback) {
        new SDKInterface$47(SdkAPI.getInf(), callback).start();
    }

    public static void save3V3Score(String isWin, String maxCount, String callback) {
        new SDKInterface$48(SdkAPI.getInf(), isWin, maxCount, callback).start();
    }

    public static void get3V3Top10(String callback) {
        new SDKInterface$49(SdkAPI.getInf(), callback).start();
    }

    public static void get3V3Rank(int limit, String callback) {
        new SDKInterface$50(SdkAPI.getInf(), limit, callback).start();
    }

    public static void getPVPWarRewardList(String type, String callback) {
        new SDKInterface$51(SdkAPI.getInf(), type, callback).start();
    }

    public static void setAllRanks(String type, String value, String callback) {
        new SDKInterface$52(SdkAPI.getInf(), type, value, callback).start();
    }

    public static void getAllRanks(String type, String callback) {
        new SDKInterface$53(SdkAPI.getInf(), type, callback).start();
    }

    public static void getUserMailList(String callback) {
        new SDKInterface$54(SdkAPI.getInf(), callback).start();
    }

    public static void delMailList(String mailIds, String callback) {
        new SDKInterface$55(SdkAPI.getInf(), mailIds, callback).start();
    }

    public static void getArenaList(String callback) {
        new SDKInterface$56(SdkAPI.getInf(), callback).start();
    }

    public static void getArenaRival(String callback) {
        new SDKInterface$57(SdkAPI.getInf(), callback).start();
    }

    public static void submitArenaResult(String rivalUid, String isWin, String myScore, String rivalScore, String callback) {
        new SDKInterface$58(SdkAPI.getInf(), rivalUid, isWin, myScore, rivalScore, callback).start();
    }

    public static void getShareInfo(String callback) {
        new SDKInterface$59(SdkAPI.getInf(), callback).start();
    }

    public static void submitShareInfo(String inviteCode, String callback) {
        new SDKInterface$60(SdkAPI.getInf(), inviteCode, callback).start();
    }

    public static void activityConfig(String data, String payLimit, String callback) {
        new SDKInterface$61(SdkAPI.getInf(), data, payLimit, callback).start();
    }

    public static void luckyWheelResult(String data, String payLimit, String callback) {
        new SDKInterface$62(SdkAPI.getInf(), data, payLimit, callback).start();
    }

    public static void getPkUserCount(String callback) {
        new SDKInterface$63(SdkAPI.getInf(), callback).start();
    }

    public static void getModelConfig(String type, String callback) {
        new SDKInterface$64(SdkAPI.getInf(), type, callback).start();
    }

    public static void isSendShiWu(String gid, String data, String payLimit, int type, String callback) {
        new SDKInterface$65(SdkAPI.getInf(), gid, data, payLimit, type, callback).start();
    }

    public static void getScoreList(String type, String callback) {
        new SDKInterface$66(SdkAPI.getInf(), type, callback).start();
    }

    public static void addRewards(String type, String callback) {
        new SDKInterface$67(SdkAPI.getInf(), type, callback).start();
    }

    public static void getCollectionData(String callback) {
        new SDKInterface$68(SdkAPI.getInf(), callback).start();
    }

    public static void rechargeGoods(String phone, String data, String callback) {
        new SDKInterface$69(SdkAPI.getInf(), phone, data, callback).start();
    }

    public static void addChenJiuScoreT(int score) {
        new SDKInterface$70(SdkAPI.getInf(), score).start();
    }

    public static void getChenJiuDataT() {
        new SDKInterface$71(SdkAPI.getInf()).start();
    }

    public static void getTotelPrice(String startTime, String endTime, String callback) {
        new SDKInterface$72(SdkAPI.getInf(), startTime, endTime, callback).start();
    }

    public static void commonMethod(String methodKey, String methodValue, String callback) {
        new SDKInterface$73(SdkAPI.getInf(), methodKey, methodValue, callback).start();
    }

    public static void getCommonData(String data, String callback) {
        new SDKInterface$74(SdkAPI.getInf(), data, callback).start();
    }
}
