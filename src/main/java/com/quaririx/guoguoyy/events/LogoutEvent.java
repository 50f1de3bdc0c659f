package com.quaririx.guoguoyy.events;

/**
 *  退出登录 流程 变化
 * 清除 user 用户信息栏  开始展示 登录 界面
 *
 */
public class LogoutEvent {
}
