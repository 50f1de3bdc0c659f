// Stand-in for the QN scale SDK class com.dravanex.qnble.utils.QNExternalLogManager, which no
// registry serves: holds the external log listener QNLogUtils writes to.
package com.dravanex.qnble.utils;

public class QNExternalLogManager {

    private static final QNExternalLogManager INSTANCE = new QNExternalLogManager();

    private volatile QNExternalLogListener qnExternalLogListener;

    private QNExternalLogManager() {
    }

    public static QNExternalLogManager getInstance() {
        return INSTANCE;
    }

    public void setQnExternalLogListener(QNExternalLogListener listener) {
        this.qnExternalLogListener = listener;
    }

    public QNExternalLogListener getQnExternalLogListener() {
        return qnExternalLogListener;
    }
}
