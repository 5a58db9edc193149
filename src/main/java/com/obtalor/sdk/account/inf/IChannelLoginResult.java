/*
 * Plain mutable holder for a login outcome; hasImpl starts true.
 */
package com.obtalor.sdk.account.inf;

public class IChannelLoginResult {

  public String username;
  public boolean isSuccess;
  public String msg;
  public String code;
  public boolean hasImpl = true;

}
