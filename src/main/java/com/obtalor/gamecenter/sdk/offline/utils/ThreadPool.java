package com.obtalor.gamecenter.sdk.offline.utils;

/**
 * The SDK's one pool (base.utils.ThreadPool) under the name the game-center code uses.
 */
public class ThreadPool extends com.obtalor.sdk.base.utils.ThreadPool {
}
