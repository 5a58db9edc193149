package com.obtalor.gamecenter.sdk.offline.api;

/**
 * This is a Runnable, not a Thread, so the caller chooses where the clipboard read runs.
 */
class SDKInterface$4 implements Runnable{
	private final String callback;

    SDKInterface$4(String l) {
		callback = l;
	}

	@Override
	public void run() {
		String title = SdkAPI.getClipboardStr();
		SingleAPI.sendMessageToUnity(callback, title);
	}
}
