/*
 * Turns each item request into a small JSON body, posts it to a fixed endpoint through
 * HttpClientUtil, and returns the server's reply text unchanged.
 */
package com.obtalor.sdk.prop;

import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;

import org.json.JSONObject;

class PropNet {
	 /**
	  * 获取数量
	  * @param point_type 类型
	  * @return 服务端返回结果，失败返回空字符串
	  */
	 public String getPropNum(String point_type){
		    JSONObject json=new JSONObject();
			try {
				json.put("point_type", point_type);
				// Any exception from building the body or posting it is printed and swallowed, so
				// callers get an empty string instead of an error.
				return HttpClientUtil.postJSON("http://api.example/prop_v2/getNum", json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
	 }
	 
	 /**
	  * 购买道具
	  * @param prop_id 商品id号 
	  */
	 public String buyProp(String prop_id){
		    JSONObject json=new JSONObject();
			try {
				json.put("prop_id", prop_id);
				return HttpClientUtil.postJSON("http://api.example/prop_v2/buy", json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
	 }
	 
	 /**
	  * 获取道具列表
	  */
	 public String getPropList(){
		 JSONObject json=new JSONObject();
		 try {
			// The list request sends an empty JSON object as its body.
			return HttpClientUtil.postJSON("http://api.example/prop_v2/propList", json);
		} catch (Exception e) {

			e.printStackTrace();
		}
		 return "";
	 }

}
