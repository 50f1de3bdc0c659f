package com.quaririx.guoguoyy.events;

/**
 * 用来刷新 APP 中 userdata 数据 的变化
 */
public class BuildUserfileEvent {
}
