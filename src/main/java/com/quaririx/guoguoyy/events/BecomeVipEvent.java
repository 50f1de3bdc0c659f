package com.quaririx.guoguoyy.events;

/**
 * 两个页面 的传化
 * 1，成为专属客户的时候 ，
 * 2，父页面的 人员变动
 */
public class BecomeVipEvent {
}
