/*
 * Collects the game-server requests whose names match the calls the task threads make, and returns
 * each reply as a string or a JSONObject. Requests go one of three ways: through lazily created
 * game-user and game-service objects, through one shared AccNet, or through the private post
 * helper, which builds a JSON body from alternating key/value arguments and posts it to a Urls
 * path. getAllParam is the one method that writes shared state, merging fetched params into
 * ParamManager.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.biz.MailBiz;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.p307.GameService307;
import com.obtalor.gamecenter.sdk.p50011.Game50011User;
import com.obtalor.gamecenter.sdk.p50011.GameService50011;
import com.obtalor.gamecenter.sdk.p50011.acc.AccNet;
import com.obtalor.gamecenter.sdk.p50011.acc.Urls;
import com.obtalor.gamecenter.sdk.pbase.IGameService;
import com.obtalor.gamecenter.sdk.pbase.IGameUser;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.config.GameBaseConfig;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The game-server calls that Unity's tasks make: AccNet's, the game service's and the game user's,
 * and the rest posted as JSON to their path, each answering the server's reply.
 */
public abstract class SDKFunction {

    /**
     * One AccNet serves every call on this object, including calls arriving from several task
     * threads.
     */
    private final AccNet mNet = new AccNet();
    /**
     * Built on first use by getGameUser; read it through that method so it is never seen as null.
     */
    private IGameUser mGameUser;
    private IGameService mGameService;

    /**
     * synchronized, so two threads calling at once still share one user; Game50011User is chosen
     * whatever the app id is.
     */
    public synchronized IGameUser getGameUser() {
        if (mGameUser == null) {
            mGameUser = new Game50011User();
        }
        return mGameUser;
    }

    /**
     * App 50011's own service, the plane game's (307) otherwise.
     */
    protected synchronized IGameService getGameService() {
        // The app id is read only on this first call; the chosen service is then kept for the
        // object's life even if the id changes later.
        if (mGameService == null) {
            mGameService = GameBaseConfig.getInstance().getAppId() == 50011 ? new GameService50011() : new GameService307();
        }
        return mGameService;
    }

    /**
     * Posts the key/value pairs to url; the reply, "" on failure.
     */
    private static String post(String url, Object... keyValues) {
        try {
            JSONObject json = new JSONObject();
            // keyValues must alternate key and value. Example: post(u, "key", k, "vip_level", 3)
            // builds {"key":k,"vip_level":3}, and no pairs gives {}. An odd count makes
            // keyValues[i + 1] throw and a non-String key fails the cast; both end in the catch
            // and yield "".
            for (int i = 0; i < keyValues.length; i += 2) {
                // A null value leaves that key out of the body, since JSONObject.put removes a key
                // given null.
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
            return HttpClientUtil.postJSON(url, json);
        } catch (Exception e) {
            Log.printStackTrace(e);
            // Callers get "" instead of an exception, so a task built on one of these methods
            // forwards "" to Unity when the request fails.
            return "";
        }
    }

    /**
     * Fetches the game's params and adds them to the SDK's (ParamManager).
     */
    public void getAllParam() {
        try {
            // A failed post returns "", which the JSONObject constructor rejects; the catch logs
            // it and ParamManager keeps its old params.
            JSONObject param = new JSONObject(post(Urls.ALL_PARAM)).optJSONObject("param");
            if (param == null) {
                return;
            }
            JSONObject all = new JSONObject(ParamManager.getAll());
            // Server keys overwrite local keys of the same name and the rest stay. Example: local
            // {a:1,b:2} and server {a:9,c:3} give {a:9,b:2,c:3}.
            JSONObject merged = all.optJSONObject("param") == null ? new JSONObject() : all.getJSONObject("param");
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.put(key, param.get(key));
            }
            // put returns the same object, so the whole document is stored again, not just the
            // param part.
            ParamManager.set(all.put("param", merged));
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
    }

    public String checkHeart() {
        return getGameService().checkHeart();
    }

    public String delMailList(String mail_ids) {
        return getGameService().delMailList(mail_ids);
    }

    public JSONObject getUserMailList() {
        // Same MailBiz call that IsSendShiWuTask and LuckyWheelResultTask make to refresh mail;
        // the token is read from SDKInterface on every call.
        return MailBiz.getInstance().getMailList(SDKInterface.getToken());
    }

    public String updateUser(String nickName, String phoneNumber) {
        return getGameUser().updateUserInfo(nickName, phoneNumber);
    }

    /**
     * A nickname the server took is kept on the logged-in user too.
     */
    public String updateNickName(String nickname) {
        String ret = getGameUser().updateUserInfo(nickname, "");
        try {
            // Syncs only on status 1. A missing status reads as 0, and a reply that isn't JSON is
            // logged; either way ret is returned unchanged.
            if (new JSONObject(ret).optInt("status", 0) == 1) {
                getGameUser().syncLocalNickName(nickname);
            }
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        return ret;
    }

    public void getGameParamData(String gamejson) {
        mNet.getGameParam(gamejson);
    }

    /**
     * This method and the others down to getAllRanks delegate to the shared AccNet, so what they
     * return on failure is AccNet's doing, not post's "" rule.
     */
    public String gameArchive(String gameData) {
        return mNet.gameArchive(gameData);
    }

    public String getgameArchive(String archive_type) {
        return mNet.getgameArchive(archive_type);
    }

    public String resetgameArchive() {
        return mNet.resetgameArchive();
    }

    public String getPvpUserList() {
        return mNet.getPvpUserList();
    }

    public String getPvpUserData(String rival_id) {
        return mNet.getPvpUserData(rival_id);
    }

    public String addPvpScore(String is_win, String rival_score, String max_count, String my_score) {
        return mNet.addPvpScore(is_win, rival_score, max_count, my_score);
    }

    public String getPvpRank(String limit) {
        return mNet.getPvpRank(limit);
    }

    public String get3V3RandomByRange() {
        return mNet.get3V3RandomByRange();
    }

    public String save3V3Score(String is_win, String max_count) {
        return mNet.save3V3Score(is_win, max_count);
    }

    public String get3V3Top10() {
        return mNet.get3V3Top10();
    }

    public String get3V3Rank(int limit) {
        return mNet.get3V3Rank(limit);
    }

    public String getPVPWarRewardList(String type) {
        return mNet.getPVPWarRewardList(type);
    }

    public String setAllRanks(String type, String value) {
        return mNet.setAllRanks(type, value);
    }

    public String getAllRanks(String type) {
        return mNet.getAllRanks(type);
    }

    /**
     * From here on every method posts to a Urls path; the string literals are the JSON body keys,
     * so renaming a Java parameter changes nothing sent but changing a literal changes the
     * request.
     */
    public String save3V3Archive(String data) {
        return post(Urls.PVP3_SET_ARCHIVE, "data", data);
    }

    /**
     * vipLevel is put as a number, so the body holds "vip_level":3 rather than the string "3".
     */
    public String uploadGameArchiveFile(String file, int vipLevel) {
        return post(Urls.ARCHIVE_FILE_UPLOAD, "file", file, "vip_level", vipLevel);
    }

    public String downloadGameArchiveFile(String key) {
        return post(Urls.ARCHIVE_FILE_DOWNLOAD, "key", key);
    }

    public String notifyGameArchiveFile(String key) {
        return post(Urls.ARCHIVE_FILE_NOTIFY, "key", key);
    }

    public String getArchiveStatus(int type) {
        return post(Urls.ARCHIVE_STATUS, "type", type);
    }

    public String shareApp(String type) {
        return post(Urls.SHARE_APP, "type", type);
    }

    public String getShareInfo() {
        return post(Urls.SHARE_INFO);
    }

    public String submitShareInfo(String invite_code) {
        return post(Urls.SHARE_SUBMIT, "invite_code", invite_code);
    }

    public String pkBaomin(String type) {
        return post(Urls.PK_BAOMIN, "type", type);
    }

    public String addPkScore(String score) {
        return post(Urls.PK_ADD_SCORE, "score", score);
    }

    public String getPkUserCount() {
        return post(Urls.PK_USER_COUNT);
    }

    public String getCDKey(String cdkey) {
        return post(Urls.CDKEY, "cdkey", cdkey);
    }

    public String getPacksList() {
        // GetPacksListTask stores this reply through SDKUtils before it forwards the same text to
        // Unity.
        return post(Urls.PACKS_LIST);
    }

    public String getMonthpaycode() {
        return post(Urls.MONTH_PAYCODE);
    }

    public String updateMonthChargeEvent() {
        return post(Urls.MONTH_CHARGE_UPDATE);
    }

    public String updateCUMonthChargeEvent() {
        return post(Urls.CU_MONTH_CHARGE_UPDATE);
    }

    public String sendMonthChargeEvent(int chargeId) {
        return post(Urls.MONTH_CHARGE_SEND, "charge_id", chargeId);
    }

    public String getRate(String score) {
        return post(Urls.RATE, "score", score);
    }

    public String addRankData(String score) {
        return post(Urls.RANK_ADD, "score", score);
    }

    public String addRankDataNew(String score) {
        return post(Urls.RANK_ADD_NEW, "score", score);
    }

    public String uploadRankData() {
        return post(Urls.RANK_UPLOAD);
    }

    public String getAddRank(String type) {
        return post(Urls.RANK_GET_ADD, "type", type);
    }

    public String getGameResourceVersion(String resName, String resource_version) {
        return post(Urls.RESOURCE_VERSION, "res_name", resName, "resource_version", resource_version);
    }

    public String getPuzzlePieces() {
        return post(Urls.PUZZLE_PIECES);
    }

    public String addRechargeLog(String data) {
        return post(Urls.RECHARGE_LOG, "data", data);
    }

    public String getLogInit() {
        return post(Urls.LOG_INIT);
    }

    public String getZhengBaiSaiData(String type) {
        return post(Urls.ZBS_DATA, "type", type);
    }

    public String addZhengBaiSaiScore(String data, String type) {
        return post(Urls.ZBS_ADD_SCORE, "data", data, "type", type);
    }

    public String checkInvalidContentT(String content) {
        return post(Urls.CHECK_CONTENT, "content", content);
    }

    public String getJingJiConfig() {
        return post(Urls.JJ_CONFIG);
    }

    public String addJingJiScore(String data) {
        return post(Urls.JJ_ADD_SCORE, "data", data);
    }

    public String getJingJiRank(String limit) {
        return post(Urls.JJ_RANK, "limit", limit);
    }

    public String getJingJiReward() {
        return post(Urls.JJ_REWARD);
    }

    public String getArenaList() {
        return post(Urls.ARENA_LIST);
    }

    public String getArenaRival() {
        return post(Urls.ARENA_RIVAL);
    }

    public String submitArenaResult(String rival_uid, String is_win, String my_score, String rival_score) {
        return post(Urls.ARENA_RESULT, "rival_uid", rival_uid, "is_win", is_win, "my_score", my_score, "rival_score", rival_score);
    }

    public String activityConfig(String data, String payLimit) {
        return post(Urls.ACTIVITY_CONFIG, "data", data, "pay_limit", payLimit);
    }

    /**
     * LuckyWheelResultTask parses this raw reply; the "" of a failed post makes that task send ""
     * to Unity and skip the mail refresh.
     */
    public String luckyWheelResult(String data, String payLimit) {
        return post(Urls.LUCKY_WHEEL, "data", data, "pay_limit", payLimit);
    }

    /**
     * type is sent as an int; IsSendShiWuTask also uses type 1 to refresh the mail list before
     * replying.
     */
    public String isSendShiWu(String gid, String data, String payLimit, int type) {
        return post(Urls.SEND_SHIWU, "gid", gid, "data", data, "pay_limit", payLimit, "type", type);
    }

    public String getModelConfig(String type) {
        return post(Urls.MODEL_CONFIG, "type", type);
    }

    public String getScoreList(String type) {
        return post(Urls.SCORE_LIST, "type", type);
    }

    public String addRewards(String type) {
        return post(Urls.ADD_REWARDS, "type", type);
    }

    public String getCollectionData() {
        return post(Urls.COLLECTION);
    }

    public String rechargeGoods(String phone, String data) {
        return post(Urls.RECHARGE_GOODS, "phone", phone, "data", data);
    }

    public String addChenJiuScore(int score) {
        return post(Urls.CHENJIU_ADD, "score", score);
    }

    public String getChenJiuData() {
        return post(Urls.CHENJIU_DATA);
    }

    public String getTotelPrice(String starttime, String endtime) {
        return post(Urls.TOTAL_PRICE, "start_time", starttime, "end_time", endtime);
    }

    /**
     * methodKey goes out as the method field and methodValue as the value field of a single
     * request to COMMON_METHOD.
     */
    public String commonMethod(String methodKey, String methodValue) {
        return post(Urls.COMMON_METHOD, "method", methodKey, "value", methodValue);
    }

    public String getCommonData(String data) {
        return post(Urls.COMMON_DATA, "data", data);
    }
}
