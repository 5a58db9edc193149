/*
 * Each public method wraps one JSON POST to the game server in an anonymous Executor and hands it
 * to execute. execute runs the request on the shared ThreadPool, then passes the response text to
 * the Unity object named by callbackObjectName through its OnResult method. Calls return at once,
 * and results arrive later. When a request throws, the exception is printed and an empty string is
 * sent instead, so a failed request still produces a callback.
 */
package com.obtalor.sdk.bosswar;

import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.offline.utils.ThreadPool;

import org.json.JSONObject;

public class BossWarAPI {

    /**
     * damages is put into the body as a plain string under "damages" and is not parsed, so JSON
     * text passed here is sent as a quoted string value.
     */
    public static void uploadBossDamages(final String damages, final String callbackObjectName) {
        Log.i("UnityGame", "uploadBossDamages=" + damages + "," + callbackObjectName);

        execute(new Executor() {
            @Override
            public String doLogic() {
                JSONObject param = new JSONObject();
                try {
                    param.put("damages", damages);
                    return HttpClientUtil.postJSON("http://gameapi.example/boss_v2/dmgRcv", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, callbackObjectName);
    }

    /**
     * Sends an empty JSON object; the server's reply goes to the callback unchanged.
     */
    public static void getBossStatus(final String callbackObjectName) {
        Log.i("UnityGame", "getBossStatus=," + callbackObjectName);
        execute(new Executor() {
            @Override
            public String doLogic() {
                JSONObject param = new JSONObject();
                try {
                    return HttpClientUtil.postJSON("http://gameapi.example/boss_v2/status", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return "";
            }
        }, callbackObjectName);
    }

    /**
     * Same pattern as getBossStatus, with an empty body and the raw reply forwarded.
     */
    public static void getBossDamagesRnk(final String callbackObjectName) {
        Log.i("UnityGame", "getBossDamagesRnk=," + callbackObjectName);
        execute(new Executor() {
            @Override
            public String doLogic() {
                JSONObject param = new JSONObject();
                try {
                    return HttpClientUtil.postJSON("http://gameapi.example/boss_v2/dmgRnk", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, callbackObjectName);
    }

    /**
     * Sends an empty body to the auction props endpoint, and the reply is forwarded as is.
     */
    public static void getBossProp(final String callbackObjectName) {
        Log.i("UnityGame", "getBossProp=," + callbackObjectName);
        execute(new Executor() {
            @Override
            public String doLogic() {
                JSONObject param = new JSONObject();
                try {
                    return HttpClientUtil.postJSON("http://gameapi.example/auction_v2/props", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, callbackObjectName);
    }

    /**
     * fid and price both go into the body as strings, and nothing here checks that price is
     * numeric.
     */
    public static void auctionBossProp(final String fid, final String price, final String callbackObjectName) {
        Log.i("UnityGame", "auctionBossProp=" + fid + "," + price + "," + callbackObjectName);
        execute(new Executor() {
            @Override
            public String doLogic() {
                JSONObject param = new JSONObject();
                try {
                    param.put("fid", fid);
                    param.put("price", price);
                    return HttpClientUtil.postJSON("http://gameapi.example/auction_v2/offer", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, callbackObjectName);
    }

    /**
     * doLogic runs first on a pool thread, and only its finished result is sent. The Unity message
     * is therefore sent from that pool thread, not from the caller's thread.
     */
    private static void execute(final Executor executor, final String callbackObjectName) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String result = executor.doLogic();
                SingleAPI.sendMessageToUnity(callbackObjectName, "OnResult", result);
            }
        });
    }

    /**
     * Holds one blocking request and returns its response text, or an empty string on failure.
     */
    private static interface Executor {
        String doLogic();
    }
}
