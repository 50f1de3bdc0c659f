package com.quaririx.guoguoyy.events;

/**
 * 登录 user 后的流程变化
 */
public class LoginEvent {
}
