package com.quaririx.guoguoyy.events;

/**
 * 修改了一次预产期，在相关的页面，要在次刷新一下个人信息。
 *
 */
public class UserExpectChangeEvent {
}
