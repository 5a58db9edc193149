/*
 * Static entry points that Unity calls into, plus login hooks for the 50011 app. Most calls wrap
 * their arguments, usually with the interface object from SdkAPI.getInf(), in a task object and
 * start it, then return at once; the result comes back later without blocking the caller. initAPIT
 * and initData set shared static state: a callback name kept here, and a default ILogin registered
 * with LoginManager that reads AccInterface.curLoginType and stores pending callbacks in
 * AccInterface.mLoginCBForRealName. getToken reads the current user from AccMgr.
 */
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
	 * Stores the name in the shared static field below, overwriting any earlier value; the name is
	 * not checked, so null or "" is stored as given.
	 */
	public static void initAPIT(String callback){
		unityInitCallbackName = callback;
	}

	/**
	 * Public and static, so every caller in the process sees one value; it stays null until
	 * initAPIT runs.
	 */
	public static String unityInitCallbackName;
	/**
	 * Does nothing besides logging unless SdkAPI.getAppId() is 50011. For that id, it registers an
	 * anonymous ILogin as LoginManager's default, and each call registers a fresh instance.
	 */
	public static void initData(){
        Log.e("Unity", "initData");
        // Any other app id skips the block, so this code leaves LoginManager's default login as it
        // was.
        if (50011 == SdkAPI.getAppId()) {
            LoginManager.setDefLogin(new ILogin() {

                @Override
                public LoginResult getLoginStatus(Activity activity, Params params) {
                    // The status comes only from AccInterface.curLoginType, and the activity and
                    // params arguments are ignored.
                    LoginResult lr = new LoginResult();
                    // Zero means not logged in. For example, curLoginType 0 gives isSuccess false,
                    // and username keeps whatever LoginResult starts with. Any other value, such
                    // as 1, gives success and fills the name.
                    lr.isSuccess = AccInterface.curLoginType != 0;
                    if (lr.isSuccess) {
                        lr.username = AccUserLoginData.Instance().getPlatUserName();
                    }
                    return lr;
                }

                @Override
                public void showLogin(Activity activity, Params params, GAction<LoginResult> callback) {
                    // No login screen is shown here. The callback is kept in a static AccInterface
                    // field so other code can answer it later. A second showLogin before that
                    // answer replaces the first callback in the field.
                    AccInterface.mLoginCBForRealName = callback;
                    String json="1";
                    // Tells Unity with the fixed message name "OnGuestPlayTimeLimit" and the
                    // payload "1"; the Unity side is expected to react to that message.
                    SingleAPI.sendMessageToUnity("OnGuestPlayTimeLimit", json);
                }
            });
        }
	}

    /**
     * The logged-in user's token, "" before a login.
     */
    public static String getToken() {
        // Null is possible when nobody is logged in, so both the user and its token are checked
        // before use.
        AccUser user = AccMgr.getInstance().getLoginedUser();
        // The result is never null. No user, or a user whose token is null, gives "", and
        // otherwise the stored token string is returned as is.
        return user == null || user.token == null ? "" : user.token;
    }

    // Unity's calls: each starts its task, which answers through SingleAPI. All but the
    // clipboard (UI thread) and the params (the pool) run on a thread of their own.

    public static void fastLogin(String callback) {
        // Unlike most calls below, the task gets only the callback name, not SdkAPI.getInf().
        new FastLoginTask(callback).start();
    }

    public static void getClipboardStr(String callback) {
        // The task is posted, not run here, so this method returns before the clipboard is read
        // and the answer arrives later.
        GHandler.runOnMainThread(new GetClipboardStrTask(callback));
    }

    public static void shareApp(String type, String callback) {
        // Each call creates and starts a new thread, so calls made back to back run at the same
        // time. Their replies may reach Unity in any order.
        new ShareAppTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void pkBaomin(String type, String callback) {
        new PkBaominTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void addPkScore(String score, String callback) {
        new AddPkScoreTask(SdkAPI.getInf(), score, callback).start();
    }

    public static void getCDKey(String cdkey, String callback) {
        new GetCDKeyTask(SdkAPI.getInf(), cdkey, callback).start();
    }

    public static void getPacksList(String callback) {
        new GetPacksListTask(SdkAPI.getInf(), callback).start();
    }

    public static void getMonthpaycode(String callback) {
        new GetMonthpaycodeTask(SdkAPI.getInf(), callback).start();
    }

    public static void updateMonthChargeEvent(String object, String callback) {
        // The same pattern as the next method with a different task class; the object string is
        // handed over unparsed.
        new UpdateMonthChargeEventTask(SdkAPI.getInf(), object, callback).start();
    }

    public static void updateCUMonthChargeEvent(String object, String callback) {
        new UpdateCUMonthChargeEventTask(SdkAPI.getInf(), object, callback).start();
    }

    public static void sendMonthChargeEvent(int chargeId, String object, String callback) {
        // chargeId arrives as an int from Unity, while the other values stay strings.
        new SendMonthChargeEventTask(SdkAPI.getInf(), chargeId, object, callback).start();
    }

    public static void getGameParamDataT(String gamejson) {
        // There is no callback parameter, so the task gets no per-call callback name from this
        // method.
        new GetGameParamDataTask(SdkAPI.getInf(), gamejson).start();
    }

    public static void getRate(String score, String callback) {
        new GetRateTask(SdkAPI.getInf(), score, callback).start();
    }

    public static void addRankData(String score, String callback) {
        new AddRankDataTask(SdkAPI.getInf(), score, callback).start();
    }

    public static void addRankDataNew(String score, String callback) {
        new AddRankDataNewTask(SdkAPI.getInf(), score, callback).start();
    }

    public static void uploadRankData(String callback) {
        new UploadRankDataTask(SdkAPI.getInf(), callback).start();
    }

    public static void getAddRank(String type, String callback) {
        new GetAddRankTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void getGameResourceVersion(String resName, String resourceVersion, String callback) {
        // The resource name and the version Unity currently has are passed unchanged; any
        // comparison is left to the task.
        new GetGameResourceVersionTask(SdkAPI.getInf(), resName, resourceVersion, callback).start();
    }

    public static void getPuzzlePieces(String callback) {
        new GetPuzzlePiecesTask(SdkAPI.getInf(), callback).start();
    }

    public static void addRechargeLog(String data, String callback) {
        new AddRechargeLogTask(SdkAPI.getInf(), data, callback).start();
    }

    public static void getLogInit(String callback) {
        new GetLogInitTask(SdkAPI.getInf(), callback).start();
    }

    public static void getZhengBaiSaiData(String type, String callback) {
        new GetZhengBaiSaiDataTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void addZhengBaiSaiScore(String data, String type, String callback) {
        new AddZhengBaiSaiScoreTask(SdkAPI.getInf(), data, type, callback).start();
    }

    public static void updateNickName(String nickname, String callback) {
        new UpdateNickNameTask(SdkAPI.getInf(), nickname, callback).start();
    }

    public static void updateUser(String nickName, String phoneNumber, String callback) {
        new UpdateUserTask(SdkAPI.getInf(), nickName, phoneNumber, callback).start();
    }

    public static void checkInvalidContentT(String content, String callback) {
        new CheckInvalidContentTask(SdkAPI.getInf(), content, callback).start();
    }

    public static void getJingJiConfig(String callback) {
        new GetJingJiConfigTask(SdkAPI.getInf(), callback).start();
    }

    public static void addJingJiScore(String data, String callback) {
        new AddJingJiScoreTask(SdkAPI.getInf(), data, callback).start();
    }

    public static void getJingJiRank(String limit, String callback) {
        new GetJingJiRankTask(SdkAPI.getInf(), limit, callback).start();
    }

    public static void getJingJiReward(String callback) {
        new GetJingJiRewardTask(SdkAPI.getInf(), callback).start();
    }

    public static void gameArchive(String gameData, String callback) {
        // The game data string is passed as given, and no size or format check happens here.
        new GameArchiveTask(SdkAPI.getInf(), gameData, callback).start();
    }

    public static void getgameArchive(String archiveType, String callback) {
        new GetGameArchiveTask(SdkAPI.getInf(), archiveType, callback).start();
    }

    public static void resetgameArchive(String callback) {
        new ResetGameArchiveTask(SdkAPI.getInf(), callback).start();
    }

    public static void getAllParamT() {
        // This is the one call that runs on the shared ThreadPool instead of a new thread, and it
        // takes no callback name.
        ThreadPool.getThreadPool().execute(new GetAllParamTask(SdkAPI.getInf()));
    }

    public static void checkHeart(String callback) {
        new CheckHeartTask(SdkAPI.getInf(), callback).start();
    }

    public static void uploadGameArchiveFile(String file, int vipLevel, String callback) {
        // vipLevel arrives as an int next to the file string, and both go to the task unchecked.
        new UploadGameArchiveFileTask(SdkAPI.getInf(), file, vipLevel, callback).start();
    }

    public static void downloadGameArchiveFile(String key, String callback) {
        new DownloadGameArchiveFileTask(SdkAPI.getInf(), key, callback).start();
    }

    public static void notifyGameArchiveFile(String key, String callback) {
        new NotifyGameArchiveFileTask(SdkAPI.getInf(), key, callback).start();
    }

    public static void getArchiveStatus(int type, String callback) {
        new GetArchiveStatusTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void getPvpUserList(String callback) {
        new GetPvpUserListTask(SdkAPI.getInf(), callback).start();
    }

    public static void getPvpUserData(String rivalId, String callback) {
        new GetPvpUserDataTask(SdkAPI.getInf(), rivalId, callback).start();
    }

    public static void addPvpScore(String isWin, String rivalScore, String maxCount, String myScore, String callback) {
        // All four match values arrive as strings, for example "1" for isWin, and are not parsed
        // here; turning them into numbers is left to the task.
        new AddPvpScoreTask(SdkAPI.getInf(), isWin, rivalScore, maxCount, myScore, callback).start();
    }

    public static void getPvpRank(String limit, String callback) {
        new GetPvpRankTask(SdkAPI.getInf(), limit, callback).start();
    }

    public static void save3V3Archive(String data, String callback) {
        new Save3V3ArchiveTask(SdkAPI.getInf(), data, callback).start();
    }

    public static void get3V3RandomByRange(String callback) {
        new Get3V3RandomByRangeTask(SdkAPI.getInf(), callback).start();
    }

    public static void save3V3Score(String isWin, String maxCount, String callback) {
        new Save3V3ScoreTask(SdkAPI.getInf(), isWin, maxCount, callback).start();
    }

    public static void get3V3Top10(String callback) {
        new Get3V3Top10Task(SdkAPI.getInf(), callback).start();
    }

    public static void get3V3Rank(int limit, String callback) {
        // limit is an int here, while getPvpRank and getJingJiRank take their limit as a string.
        new Get3V3RankTask(SdkAPI.getInf(), limit, callback).start();
    }

    public static void getPVPWarRewardList(String type, String callback) {
        new GetPVPWarRewardListTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void setAllRanks(String type, String value, String callback) {
        new SetAllRanksTask(SdkAPI.getInf(), type, value, callback).start();
    }

    public static void getAllRanks(String type, String callback) {
        new GetAllRanksTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void getUserMailList(String callback) {
        new GetUserMailListTask(SdkAPI.getInf(), callback).start();
    }

    public static void delMailList(String mailIds, String callback) {
        // mailIds is one string handed over whole; splitting it into separate ids, if needed,
        // happens in the task.
        new DelMailListTask(SdkAPI.getInf(), mailIds, callback).start();
    }

    public static void getArenaList(String callback) {
        new GetArenaListTask(SdkAPI.getInf(), callback).start();
    }

    public static void getArenaRival(String callback) {
        new GetArenaRivalTask(SdkAPI.getInf(), callback).start();
    }

    public static void submitArenaResult(String rivalUid, String isWin, String myScore, String rivalScore, String callback) {
        // The order of the arguments must match the task constructor: rival uid, win flag, own
        // score, rival score.
        new SubmitArenaResultTask(SdkAPI.getInf(), rivalUid, isWin, myScore, rivalScore, callback).start();
    }

    public static void getShareInfo(String callback) {
        new GetShareInfoTask(SdkAPI.getInf(), callback).start();
    }

    public static void submitShareInfo(String inviteCode, String callback) {
        new SubmitShareInfoTask(SdkAPI.getInf(), inviteCode, callback).start();
    }

    public static void activityConfig(String data, String payLimit, String callback) {
        new ActivityConfigTask(SdkAPI.getInf(), data, payLimit, callback).start();
    }

    public static void luckyWheelResult(String data, String payLimit, String callback) {
        new LuckyWheelResultTask(SdkAPI.getInf(), data, payLimit, callback).start();
    }

    public static void getPkUserCount(String callback) {
        new GetPkUserCountTask(SdkAPI.getInf(), callback).start();
    }

    public static void getModelConfig(String type, String callback) {
        new GetModelConfigTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void isSendShiWu(String gid, String data, String payLimit, int type, String callback) {
        // Carries five values, including the int type; payLimit is passed as a string just as in
        // activityConfig and luckyWheelResult.
        new IsSendShiWuTask(SdkAPI.getInf(), gid, data, payLimit, type, callback).start();
    }

    public static void getScoreList(String type, String callback) {
        new GetScoreListTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void addRewards(String type, String callback) {
        new AddRewardsTask(SdkAPI.getInf(), type, callback).start();
    }

    public static void getCollectionData(String callback) {
        new GetCollectionDataTask(SdkAPI.getInf(), callback).start();
    }

    public static void rechargeGoods(String phone, String data, String callback) {
        new RechargeGoodsTask(SdkAPI.getInf(), phone, data, callback).start();
    }

    public static void addChenJiuScoreT(int score) {
        // Like getChenJiuDataT below, it takes no callback name, and the int score goes straight
        // to the task.
        new AddChenJiuScoreTask(SdkAPI.getInf(), score).start();
    }

    public static void getChenJiuDataT() {
        new GetChenJiuDataTask(SdkAPI.getInf()).start();
    }

    public static void getTotelPrice(String startTime, String endTime, String callback) {
        // The start and end times are passed as strings with no parsing or range check, so an end
        // before the start reaches the task unchanged.
        new GetTotalPriceTask(SdkAPI.getInf(), startTime, endTime, callback).start();
    }

    public static void commonMethod(String methodKey, String methodValue, String callback) {
        // A general-purpose call: the key chooses the action and the value carries its data, both
        // passed unchanged to CommonMethodTask.
        new CommonMethodTask(SdkAPI.getInf(), methodKey, methodValue, callback).start();
    }

    public static void getCommonData(String data, String callback) {
        // The data string goes unchanged to GetCommonDataTask, and like most calls here it starts
        // a new thread per call.
        new GetCommonDataTask(SdkAPI.getInf(), data, callback).start();
    }
}
