package com.quaririx.guoguoyy.module.home.bean;

import java.util.List;

/**
 * Request body that marks messages as read. relateType may be null, and is then left out of the
 * body.
 */
public class SetMsgAlreadyBean {
    private List<Integer> ids;
    private Integer relateType;

    public SetMsgAlreadyBean(List<Integer> ids, Integer relateType) {
        this.ids = ids;
        this.relateType = relateType;
    }
}
