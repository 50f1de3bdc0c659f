package com.quaririx.guoguoyy.events;

/**
 * 登录成功，刷新 方案和 首页
 */
public class ChangeHomeDataEvents {
}
