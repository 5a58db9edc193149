/*
 * Serves the heartbeat and mail-deletion calls of IGameService by forwarding each one to a single
 * PlaneOnLineBiz, created on first use, and returning its string unchanged.
 */
package com.obtalor.gamecenter.sdk.p307;

import com.obtalor.gamecenter.sdk.pbase.IGameService;

public class GameService307 implements IGameService{
	private PlaneOnLineBiz mPlaneOnlineBiz = null;
	
	private PlaneOnLineBiz getPlaneOnLineBiz(){
		if(mPlaneOnlineBiz == null){
			mPlaneOnlineBiz = new PlaneOnLineBiz();
		}
		return mPlaneOnlineBiz;
	}

	@Override
	public String checkHeart() {
		return getPlaneOnLineBiz().checkHeart();
		
	}

	@Override
	public String delMailList(String mail_ids) {
		return getPlaneOnLineBiz().delMailList(mail_ids);
	}
	
}
