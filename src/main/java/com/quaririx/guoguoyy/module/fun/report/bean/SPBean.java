package com.quaririx.guoguoyy.module.fun.report.bean;

/**
 * One selectable option: its label, whether it is selected and the type code it stands for.
 */
public class SPBean {
    private String txt;
    private boolean select;
    private int type;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
