package com.quaririx.guoguoyy.events;

/**
 * 某个页面 跟 user 相关的 信息 有变化，重新获取一次user 数据
 */
public class UserMsgChangeEvent {
}
