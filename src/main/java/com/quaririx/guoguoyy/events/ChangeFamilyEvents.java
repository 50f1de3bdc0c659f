package com.quaririx.guoguoyy.events;

/**
 * 切换家庭完成
 */
public class ChangeFamilyEvents {
}
