/*
 * Wraps the account and PvP server calls. Each method builds a small JSON body, posts it with
 * HttpClientUtil.postJSON to one Urls constant and returns the response text. Exceptions are
 * printed and turned into an empty string, except in delMailList, which returns null, and
 * getGameParam, which returns nothing and ignores the response. Numbers travel as strings, so
 * get3V3Rank(10) sends limit "10".
 */
package com.obtalor.gamecenter.sdk.p50011.acc;

import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;

import org.json.JSONObject;

public class AccNet {
	public void getGameParam(String gamejson) {
		//对游戏数据通过网络进行验证
    	JSONObject json = new JSONObject();
		try {
			// gamejson is stored as a string value under user_data, not as a nested object.
			json.put("user_data", gamejson);
			// The response is discarded, and failures only reach the log through
			// Log.printStackTrace.
			HttpClientUtil.postJSON(Urls.PVP_VALIDATE, json);
		} catch (Exception e) {
			Log.printStackTrace(e);
		}
	}
	public String gameArchive(String gameData) {
		//上传游戏存档
		try {
			JSONObject json = new JSONObject();
			json.put("data", gameData);
			// gameData is sent as one string under data, so the caller serializes the save before
			// passing it in.
			return HttpClientUtil.postJSON(Urls.SET_ARCHIVE, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public String getgameArchive(String archive_type) {
		//获取游戏存档
		try {
			JSONObject json = new JSONObject();
			json.put("archive_type", archive_type);
			return HttpClientUtil.postJSON(Urls.GET_ARCHIVE, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public String resetgameArchive() {
		//重置、删除游戏存档
		try {
			// null is passed as the body here, as in getPvpUserList, get3V3RandomByRange and
			// get3V3Top10, so these requests carry no parameters of their own.
			return HttpClientUtil.postJSON(Urls.DELETE_ARCHIVE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public String checkHeart() {
		try {
			JSONObject json = new JSONObject();
			try {
				Class.forName("com.obtalor.PaymentSdkV2.model.PlatformVIVO1");
				json.put("missOrder", "1");
			} catch (Exception cle) {
				cle.printStackTrace();
			}
			// The body always ends up carrying missOrder "1".
			json.put("missOrder", "1");
			return HttpClientUtil.postJSON(Urls.HEART, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public String delMailList(String mail_ids) {
		try {
			JSONObject json = new JSONObject();
			json.put("mail_ids", mail_ids);
			return HttpClientUtil.postJSON(Urls.DEL_MAIL, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Failure gives null rather than an empty string, and GameService50011 passes that
		// straight to its caller.
		return null;
	}
	/**
    * 获取附近的对手
    */
	public String getPvpUserList() {
       try {
       	return HttpClientUtil.postJSON(Urls.PVP1_NEAR_FIGHT_USERS, null);
       } catch (Exception e) {
       	e.printStackTrace();
       }
       return "";
  }


    /**
     * 挑战PVP中指定id的玩家
     */
  public String getPvpUserData(String rival_id) {
      try {
          JSONObject json = new JSONObject();
          json.put("rival_id", rival_id);
          return HttpClientUtil.postJSON(Urls.PVP1_GET_RIVAL, json);
      } catch (Exception e) {
          e.printStackTrace();
      }
      return "";
  }

  /**
   * 提交战斗结果
   * @param is_win 战斗胜利为1，失败为0
   * @param rival_score 对手的分数
   * @param max_count 最大连击数
   * @param my_score  自己玩游戏得到的分数
   */
  public String addPvpScore(String is_win, String rival_score, String max_count, String my_score) {
      try {
          JSONObject json = new JSONObject();
          json.put("is_win", is_win);
          json.put("rival_score", rival_score);
          json.put("max_count", max_count);
          json.put("my_score", my_score);
          // All four values are sent as strings exactly as given, for example is_win "1" for a
          // win.
          return HttpClientUtil.postJSON(Urls.PVP1_ADD_SCORE, json);
      } catch (Exception e) {
          e.printStackTrace();
      }
      return "";
  }

  //获取pvp1排行榜数据
  public String getPvpRank(String limit) {
      try {
          JSONObject json = new JSONObject();
          json.put("limit", limit);
          return HttpClientUtil.postJSON(Urls.PVP1_RANK, json);
      } catch (Exception e) {
          e.printStackTrace();
      }
      return "";
  }

	/************************** pvp3部分接口****************************/
	//获取匹配玩家的数据
	public String get3V3RandomByRange() {
	try {
		return HttpClientUtil.postJSON(Urls.PVP3_RIVAL, null);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return "";
	}


    /**
     * 提交战斗结果
     * @param is_win 战斗胜利为1，失败为0
     * @param max_count 最大连击数
     */
    public String save3V3Score(String is_win, String max_count) {
        try {
            JSONObject json = new JSONObject();
            // Only the win flag and the combo count are sent; unlike addPvpScore, no scores are
            // included.
            json.put("is_win", is_win);
            json.put("max_count", max_count);
            return HttpClientUtil.postJSON(Urls.PVP3_WIN, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

	//获取pvp3前十名数据
    public String get3V3Top10() {
       try {
       	return HttpClientUtil.postJSON(Urls.PVP3_TOP10, null);
       } catch (Exception e) {
       	e.printStackTrace();
       }
       return "";
  }

    /**
     * 获取pvp3排行榜
     * @param limit 获取数据的限制
     */
    public String get3V3Rank(int limit) {
        try {
            JSONObject json = new JSONObject();
            json.put("limit", "" + limit);
            return HttpClientUtil.postJSON(Urls.PVP3_WIN_RANKS, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }




    /**
     * 设置排行榜
     */
    public String setAllRanks(String type, String value) {
        try {
            JSONObject json = new JSONObject();
            // getAllRanks posts the same type key to PVP_GET_RANKS to read rankings back.
            json.put("type", type);
            json.put("value", value);
            return HttpClientUtil.postJSON(Urls.PVP_SET_RANKS, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取排行榜
     */
    public String getAllRanks(String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            return HttpClientUtil.postJSON(Urls.PVP_GET_RANKS, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 修改用户的信息，请注意不要修改用户的uid！！！！！
     * @param nickName 修改后的昵称
     * @param phoneNumber 修改后的电话号码
     */
    public String updateUser(String nickName, String phoneNumber) {
        JSONObject param = new JSONObject();
        try {
            param.put("nickname", nickName);
            // phone is sent only when it is non-null and non-empty, so updateUser("nick", "")
            // posts just the nickname. A null nickName leaves no nickname key.
            if(phoneNumber != null && !"".equals(phoneNumber)) {
                param.put("phone", phoneNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Building the body and posting it are in separate tries, so a failure while filling param
        // still posts whatever keys were already added.
        try{
            return HttpClientUtil.postJSON(Urls.UPDATE_NICKNAME, param);
        }catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取PVP战奖励列表数据
     */
    public String getPVPWarRewardList(String type) {
        try {
            JSONObject json = new JSONObject();
            // The concatenation turns a null type into the text "null".
            json.put("type", ""+type);
            return HttpClientUtil.postJSON(Urls.PVP_WARREWARD, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
