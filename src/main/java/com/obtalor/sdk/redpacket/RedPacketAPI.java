/*
 * Offers red-packet creation, claiming and alliance listing as non-blocking static calls: each
 * logs its arguments, wraps one RedPacketNet call in an Executor, and passes it to execute, which
 * runs it on the shared thread pool and delivers the reply string to the named Unity object's
 * OnResult method. One RedPacketNet is created on first use and shared by all calls. Every reply
 * goes to the same OnResult method, so a caller that sends several requests to one object cannot
 * tell them apart by method name.
 */
package com.obtalor.sdk.redpacket;

import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.offline.utils.ThreadPool;

public class RedPacketAPI {
    /**
     * Filled lazily by getRedPacketNet; stays null until the first request runs.
     */
    private static RedPacketNet redPacketNet = null;

    private static interface Executor {
        public String doLogic();
    }

    private static RedPacketNet getRedPacketNet() {
        if (redPacketNet == null) {
            redPacketNet = new RedPacketNet();
        }
        return redPacketNet;
    }

    /**
     * 在线程池中执行请求，并把结果回调给unity3d
     *
     * @param executor           具体的请求逻辑
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    private static void execute(final Executor executor,
                                final String callbackObjectName) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; the reply is an empty string when RedPacketNet caught an
                // error, and it is forwarded to Unity all the same.
                String result = executor.doLogic();
                // 在此设置回调
                SingleAPI.sendMessageToUnity(callbackObjectName, "OnResult",
                        result);
            }

        });
    }

    /**
     * 创建红包
     *
     * @param type               类型
     * @param total              积分总数
     * @param num                个数
     * @param valid_time         有效时间
     * @param get_packet_uid     指定领取人
     * @param alliance_id        联盟id
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    public static void sendRedPacket(final String type, final String total,
                                     final String num, final String valid_time,
                                     final String get_packet_uid, final String alliance_id,
                                     String callbackObjectName) {
        // All six values arrive as strings and are passed on unparsed, so nothing here checks that
        // total, num or valid_time are numbers.
        Log.i("UnityGame", "sendRedPacket=" + type + "," + total + "," + num + "," + valid_time + "," + get_packet_uid + "," + alliance_id + "," + callbackObjectName);
        execute(new Executor() {

            @Override
            public String doLogic() {
                return getRedPacketNet().sendRedPacket(type, total, num, valid_time, get_packet_uid,
                        alliance_id);
            }

        }, callbackObjectName);

    }

    /**
     * 接收红包
     *
     * @param alliance_id        红包发放对应的联盟id
     * @param red_packet_id      红包id
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    public static void receiveRedPacket(String alliance_id,
                                        String red_packet_id,
                                        String callbackObjectName) {
        Log.i("UnityGame", "receiveRedPacket=" + alliance_id + "," + red_packet_id + "," + callbackObjectName);
        execute(new Executor() {

            @Override
            public String doLogic() {
                // The anonymous Executor may capture alliance_id and red_packet_id because neither
                // parameter is ever reassigned, which Java requires for captured locals.
                return getRedPacketNet().receiveRedPacket(alliance_id,
                        red_packet_id);
            }

        }, callbackObjectName);
    }

    /**
     * 获取联盟红包列表
     *
     * @param alliance_id        联盟id
     * @param callbackObjectName unity3d回调绑定的控件名
     */
    public static void getRedPacketList(String alliance_id,
                                        String callbackObjectName) {
        Log.i("UnityGame", "getRedPacketList=" + alliance_id + "," + callbackObjectName);
        execute(new Executor() {

            @Override
            public String doLogic() {
                return getRedPacketNet().getRedPacketList(alliance_id);
            }

        }, callbackObjectName);
    }

}
