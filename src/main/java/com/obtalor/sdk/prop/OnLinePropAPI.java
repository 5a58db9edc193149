/*
 * Exposes item-count, purchase and item-list requests as static calls that return at once: each
 * logs its arguments, wraps one PropNet call in an Executor, and hands it to execute, which runs
 * it on the shared thread pool and sends the returned string to the named Unity object's OnResult
 * method. Every call shares one lazily created PropNet, and all replies arrive at the same
 * OnResult method in whatever order the requests finish, so the Unity side must tell them apart
 * itself.
 */
package com.obtalor.sdk.prop;

import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.offline.utils.ThreadPool;

public class OnLinePropAPI {
    /**
     * Created on first use by getPropNet and then reused for every request.
     */
    private static PropNet propNet = null;

    private static interface Executor {
        public String doLogic();
    }

    private static PropNet getPropNet() {
        if (propNet == null) {
            propNet = new PropNet();
        }
        return propNet;
    }

    /**
     * 在线程池中执行请求，并把结果回调给unity3d
     *
     * @param executor           具体的请求逻辑
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    private static void execute(final Executor executor,
                                final String callbackObjectName) {
        // Runs the request off the calling thread, so the public methods never wait on the
        // network; the reply reaches Unity later.
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // PropNet returns an empty string when a request fails, and that empty string is
                // still forwarded, so OnResult gets a reply for every call.
                String result = executor.doLogic();
                // 在此设置回调
                SingleAPI.sendMessageToUnity(callbackObjectName, "OnResult",
                        result);
            }

        });
    }

    /**
     * @param point_type         类型
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    public static void getPropNum(final String point_type,
                                  String callbackObjectName) {
        Log.i("UnityGame", "getPropNum=" + point_type + ","
                + callbackObjectName);
        execute(new Executor() {

            @Override
            public String doLogic() {
                return getPropNet().getPropNum(point_type);
            }

        }, callbackObjectName);
    }

    /**
     * 购买道具
     *
     * @param prop_id            道具索引
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    public static void buyProp(final String prop_id,
                               String callbackObjectName) {
        Log.i("UnityGame", "buyProp=" + prop_id + "," + callbackObjectName);
        execute(new Executor() {

            @Override
            public String doLogic() {
                return getPropNet().buyProp(prop_id);
            }

        }, callbackObjectName);
    }

    /**
     * 获取道具列表
     *
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    public static void getPropList(String callbackObjectName) {
        Log.i("UnityGame", "getPropList=" + callbackObjectName);
        execute(new Executor() {

            @Override
            public String doLogic() {
                return getPropNet().getPropList();
            }

        }, callbackObjectName);
    }

}
