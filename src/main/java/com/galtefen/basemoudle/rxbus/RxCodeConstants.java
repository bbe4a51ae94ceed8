/*
 * Distinct integer codes that event senders and receivers share to tell event kinds apart.
 */
package com.galtefen.basemoudle.rxbus;

public interface RxCodeConstants {

  int WX_PAY_SUCCESS = 10066;                   // 微信支付成功code
  int WX_LOGIN_SUCCESS = 10067;                 // 微信登录成功
  int UPDATE_USER_INFO_NEW = 10070;             // 更新用户个人资料后
}
