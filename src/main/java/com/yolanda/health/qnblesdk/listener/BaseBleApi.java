/*
 * Declares the SDK's entry points: setup with credentials or a service URI, building user and
 * device models, scanning, connecting and disconnecting, protocol handling, Wi-Fi setup, listener
 * registration, weight formatting and config access. Of the 25 methods, 19 take a QNResultCallback
 * that receives the outcome code and message. The six that take none are the four listener
 * setters, convertWeightWithTargetUnit and getConfig.
 */
package com.yolanda.health.qnblesdk.listener;

import android.bluetooth.BluetoothDevice;

import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;
import com.yolanda.health.qnblesdk.out.QNBleBroadcastDevice;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNBleKitchenDevice;
import com.yolanda.health.qnblesdk.out.QNBleProtocolHandler;
import com.yolanda.health.qnblesdk.out.QNConfig;
import com.yolanda.health.qnblesdk.out.QNUser;
import com.yolanda.health.qnblesdk.out.QNWiFiConfig;

import java.net.URI;
import java.util.Date;

public interface BaseBleApi {

    /**
     * Same setup as the URI overload, but it is given a secret string instead of a service
     * address.
     */
    void initSdk(String appId, String secret, QNResultCallback callback);

    void initSdk(String appId, URI serviceUri, QNResultCallback callback);

    void setNotificationInfo(String title, String content, QNResultCallback callback);

    /**
     * The fullest of the five buildUser overloads; the others drop sex, shape, goal or weight as
     * their comments state, and all report problems through the callback.
     */
    QNUser buildUser(String clientUserId, int height, String nickName, Date birthday,
                     int sex, UserShape userShape, UserGoal userGoal, double weight, QNResultCallback callback);

    // 不带身材、目标、体重
    QNUser buildUser(String clientUserId, int height, String nickName, Date birthday, int sex, QNResultCallback callback);

    // 不带体重
    QNUser buildUser(String clientUserId, int height, String nickName, Date birthday,
                     int sex, UserShape bodyType, UserGoal goal, QNResultCallback callback);

    // 不带性别、体重
    QNUser buildUser(String clientUserId, int height, String nickName, Date birthday,
                     UserShape bodyType, UserGoal goal, QNResultCallback callback);

    // 不带性别、身材、目标、体重
    QNUser buildUser(String clientUserId, int height, String nickName, Date birthday, QNResultCallback callback);

    /**
     * Stores the receiver for scan results; it is separate from starting the scan below.
     */
    void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener);

    void startBleDeviceDiscovery(QNResultCallback callback);

    void stopBleDeviceDiscovery(QNResultCallback callback);

    /**
     * This and the next two builders take the same raw scan triple (device, signal strength,
     * advertisement bytes). They differ only in which device model they return: kitchen,
     * connectable or broadcast.
     */
    QNBleKitchenDevice buildKitchenDevice(BluetoothDevice device, int rssi, byte[] scanRecord, QNResultCallback callback);

    QNBleDevice buildDevice(BluetoothDevice device, int rssi, byte[] scanRecord, QNResultCallback callback);

    QNBleBroadcastDevice buildBroadcastDevice(BluetoothDevice device, int rssi, byte[] scanRecord, QNResultCallback callback);

    void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback);

    /**
     * Two overloads: this one names the scale by MAC text alone, while the next takes a device
     * model.
     */
    void disconnectDevice(String macAddress, QNResultCallback callback);

    void disconnectDevice(QNBleDevice device, QNResultCallback callback);

    /**
     * Unlike connectDevice, this returns a handler bound to a device, a user and a delegate.
     */
    QNBleProtocolHandler buildProtocolHandler(QNBleDevice qnBleDevice, QNUser qnUser,
                                              QNBleProtocolDelegate delegate, QNResultCallback callback);

    void setDataListener(QNScaleDataListener listener);

    void setLogListener(QNLogListener listener);

    /**
     * Wi-Fi has two calls: one registers a device, the other connects and sends a Wi-Fi
     * configuration together with the user.
     */
    void registerWiFiBleDevice(QNBleDevice device, QNResultCallback callback);

    void connectDeviceSetWiFi(QNBleDevice device, QNUser user, QNWiFiConfig wifiConfig, QNResultCallback callback);


    void setBleConnectionChangeListener(QNBleConnectionChangeListener listener);

    /**
     * Returns the converted weight as text rather than a number.
     */
    String convertWeightWithTargetUnit(double weight, int unit);

    QNConfig getConfig();
}
