package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

/**
 * One call-name choice (爸爸, 奶奶, ...) offered when inviting a family member. checked is the
 * local selection state of the choice list; the server never sends it.
 */
public class CallNameBean {
    private String callName;
    private int type;
    /**
     * Only entries with checkFlag 1 are offered.
     */
    private int checkFlag;
    private boolean checked;

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(int checkFlag) {
        this.checkFlag = checkFlag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
