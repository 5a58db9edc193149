/*
 * Builds the JSON body for each red-packet request, posts it to its fixed endpoint through
 * HttpClientUtil and returns the reply text; on any exception it prints the trace and returns an
 * empty string instead.
 */
package com.obtalor.sdk.redpacket;

import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;

import org.json.JSONObject;

class RedPacketNet {

	 /**
	  * 创建红包
	  * @param type            类型
	  * @param total           积分总数
	  * @param num             个数
	  * @param valid_time      有效时间
	  * @param get_packet_uid  指定领取人
	  * @param alliance_id     联盟id
	  */
	 public String sendRedPacket(String type,String total,String num,String valid_time,String get_packet_uid,String alliance_id){
		    JSONObject json=new JSONObject();
			try {
				// Each argument becomes a key of the same name; JSONObject.put with a null value
				// leaves the key out, so a null get_packet_uid, for example, is simply absent from
				// the body.
				json.put("type", type);
				json.put("total", total);
				json.put("num", num);
				json.put("valid_time", valid_time);
				json.put("get_packet_uid", get_packet_uid);
				json.put("alliance_id", alliance_id);
				
				return HttpClientUtil.postJSON("http://api.example/redpacket/create", json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
	 }
	 
	 /**
	  * 接收红包
	  * @param alliance_id      红包发放对应的联盟id
	  * @param red_packet_id    红包id 
	  */
	 public String receiveRedPacket(String alliance_id,String red_packet_id){
		    JSONObject json=new JSONObject();
			try {
				// Claiming needs both ids: the alliance the packet was issued in and the packet
				// itself.
				json.put("alliance_id", alliance_id);
				json.put("red_packet_id", red_packet_id);
				return HttpClientUtil.postJSON("http://api.example/redpacket/get", json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
	 }
	 
	 /**
	  * 获取联盟红包列表
	  * @param alliance_id  联盟id
	  */
	 public String getRedPacketList(String alliance_id){
		    JSONObject json=new JSONObject();
			try {
				json.put("alliance_id", alliance_id);
				return HttpClientUtil.postJSON("http://api.example/redpacket/getList", json);
			} catch (Exception e) {

				e.printStackTrace();
			}
			return "";
	 }

}
