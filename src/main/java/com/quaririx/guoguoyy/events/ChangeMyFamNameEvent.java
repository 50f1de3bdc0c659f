package com.quaririx.guoguoyy.events;

/**
 * 修改孕养 家人 信息
 */
public class ChangeMyFamNameEvent {
}
