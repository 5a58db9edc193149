/*
 * Forwards IGameService heartbeat and mail deletion to a single AccNet, created on first use, so
 * they post to Urls.HEART and Urls.DEL_MAIL.
 */
package com.obtalor.gamecenter.sdk.p50011;

import com.obtalor.gamecenter.sdk.p50011.acc.AccNet;
import com.obtalor.gamecenter.sdk.pbase.IGameService;

public class GameService50011 implements IGameService{
	private AccNet _net = null;
	private AccNet getNet(){
		if(_net == null){
			_net = new AccNet();
		}
		return _net;
	}

	@Override
	public String checkHeart() {
		return getNet().checkHeart();
		
	}

	@Override
	public String delMailList(String mail_ids) {
		return getNet().delMailList(mail_ids);
	}
	
}
