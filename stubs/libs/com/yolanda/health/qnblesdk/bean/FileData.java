// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.bean.FileData, which no registry
// serves: the content of the SDK's licence file once QNJsonUtils has read it.
package com.yolanda.health.qnblesdk.bean;

/**
 * The licence file's fields: the appId it is issued to, the package names allowed to use it
 * (comma separated, empty for any), 0 when the licence must also be checked online, and the time
 * the file was issued.
 */
public class FileData {

    private final String appId;
    private final String packageNameArray;
    private final int serverType;
    private final long updateTimeStamp;

    public FileData(String appId, String packageNameArray, int serverType, long updateTimeStamp) {
        this.appId = appId;
        this.packageNameArray = packageNameArray;
        this.serverType = serverType;
        this.updateTimeStamp = updateTimeStamp;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageNameArray() {
        return packageNameArray;
    }

    public int getServerType() {
        return serverType;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    @Override
    public String toString() {
        return "FileData{" +
                "appId='" + appId + '\'' +
                ", packageNameArray='" + packageNameArray + '\'' +
                ", serverType=" + serverType +
                ", updateTimeStamp=" + updateTimeStamp +
                '}';
    }
}
