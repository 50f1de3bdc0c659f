package com.quaririx.guoguoyy.events;

/**
 * 删除家人，要刷新一下家人信息
 *
 */
public class RemoveFamilyPeopleEvents {
}
