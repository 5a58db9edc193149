/*
 * Runnable that reads clipboard text through SdkAPI.getClipboardStr and sends it to the named
 * callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

/**
 * This is a Runnable, not a Thread, so the caller chooses where the clipboard read runs.
 */
class GetClipboardStrTask implements Runnable{
	private final String callback;

    GetClipboardStrTask(String callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		String title = SdkAPI.getClipboardStr();
		SingleAPI.sendMessageToUnity(callback, title);
	}
}
