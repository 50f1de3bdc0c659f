// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.constant.CheckStatus, which no
// registry serves: the result codes the SDK reports through QNResultCallback.
package com.yolanda.health.qnblesdk.constant;

/**
 * Result of an SDK call: a numeric code and a readable message. OK is 0; 1101 (Bluetooth closed)
 * is the code the weighing screen answers with a dialog.
 */
public enum CheckStatus {

    OK(0, "成功"),

    ERROR_INVALIDATE_APP_ID(1001, "appId不合法"),
    ERROR_PACKAGE_NAME(1002, "包名不合法"),
    ERROR_INIT_FILE(1003, "初始化文件内容异常"),
    ERROR_FIRST_DATA_FILE_URI(1004, "初始化文件地址错误"),
    ERROR_NOT_INIT_SDK(1005, "SDK未初始化"),
    ERROR_ILLEGAL_ARGUMENT(1006, "参数错误"),

    ERROR_BLUETOOTH_UNSUPPORTED(1100, "手机不支持蓝牙BLE"),
    ERROR_BLUETOOTH_CLOSED(1101, "蓝牙未开启"),
    ERROR_LOCATION_PERMISSION(1102, "没有定位权限"),
    ERROR_MISS_DISCOVERY_LISTENER(1103, "没有设置扫描监听"),
    ERROR_MISS_DATA_LISTENER(1104, "没有设置数据监听"),
    ERROR_CONNECT_WHEN_CONNECTING(1105, "设备正在连接中"),
    ERROR_CONNECT_WHEN_HAS_CONNECTED(1106, "设备已连接"),
    ERROR_BLE_CONNECT_OVERTIME(1107, "连接超时"),
    ERROR_DEVICE_TYPE(1108, "设备类型不支持此操作"),
    ERROR_REGISTER_DEVICE(1109, "注册设备失败"),
    ERROR_WIFI_PARAMS(1110, "WiFi参数错误"),
    ERROR_NOCOMPLETE_MEASURE(1111, "未完成测量"),
    ERROR_NOSUPPORT_MODIFY(1112, "不支持修改"),

    ERROR_USER_ID_EMPTY(1200, "用户id为空"),
    ERROR_USER_HEIGHT(1201, "用户身高异常"),
    ERROR_USER_GENDER(1202, "用户性别异常"),
    ERROR_USER_BIRTHDAY(1203, "用户生日异常"),
    ERROR_USER_ATHLETE_TYPE(1204, "用户运动员类型异常"),
    ERROR_USER_SHAPE_GOAL_TYPE(1205, "用户身材与目标不匹配");

    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
