package com.obtalor.gamecenter.sdk.offline.api;

/**
 * inner.SingleAPI under the name the api package uses.
 */
public class SingleAPI extends com.obtalor.gamecenter.sdk.offline.inner.SingleAPI {
}
