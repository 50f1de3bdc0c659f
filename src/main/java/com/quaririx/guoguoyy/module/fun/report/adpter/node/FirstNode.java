package com.quaririx.guoguoyy.module.fun.report.adpter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Day header of the record list: the day's date and its pregnancy-day label, with that day's
 * readings as children. Its fields are set only in the constructor.
 */
public class FirstNode extends BaseNode {
    private List<BaseNode> childNode;
    private String pregnancyDate;
    private String date;

    public FirstNode(List<BaseNode> childNode, String pregnancyDate, String date) {
        this.childNode = childNode;
        this.pregnancyDate = pregnancyDate;
        this.date = date;
    }

    public String getPregnancyDate() {
        return pregnancyDate;
    }

    public String getDate() {
        return date;
    }

    /**
     * BaseNodeAdapter places these rows right after the header.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
