/*
 * Immutable leaf node holding one measurement record: it has no setters, and getChildNode returns
 * null, so it has no children in the tree. MoreAdpter reads its type to choose the provider that
 * renders it.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class SecondNode extends BaseNode {
    //type 2 体温
    //type 3 血压
    //type 5 体重
    //type 8 心率
    private String dsp;
    private String recordTime;
    private int timeType;
    private String time;
    private String bsType;
    /**
     * Selects the row layout: 1 goes to B_SecondProvider, and 2, 3, 5 and 8 go to
     * A_SecondProvider.
     */
    private int type;
    private String quality;
    private String sp;
    private String value;

    /**
     * In this argument order quality comes last, even though its field is declared before sp and
     * value.
     */
    public SecondNode(String dsp, String recordTime, int timeType, String time, String bsType, int type, String sp, String value, String quality) {
        this.dsp = dsp;
        this.recordTime = recordTime;
        this.timeType = timeType;
        this.time = time;
        this.bsType = bsType;
        this.type = type;
        this.sp = sp;
        this.value = value;
        this.quality = quality;
    }

    public String getDsp() {
        return dsp;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getTime() {
        return time;
    }

    public String getBsType() {
        return bsType;
    }

    public int getType() {
        return type;
    }

    public String getSp() {
        return sp;
    }

    public String getValue() {
        return value;
    }

    public String getQuality() {
        return quality;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
