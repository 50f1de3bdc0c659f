package com.quaririx.guoguoyy.events;

/**
 * 检测结束之后，发送建议
 */
public class CheckEndEvent {
}
