package com.quaririx.guoguoyy.module.user.borncheck.event;

/**
 * 通知刷新母婴检测接口
 */
public class UserBornAddSuccessEvent {

}
