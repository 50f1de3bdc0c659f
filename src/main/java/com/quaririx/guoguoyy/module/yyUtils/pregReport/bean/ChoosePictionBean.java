package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

/**
 * EventBus event type of the report upload screens. It carries nothing; their handlers for it are
 * empty.
 */
public class ChoosePictionBean {
}
