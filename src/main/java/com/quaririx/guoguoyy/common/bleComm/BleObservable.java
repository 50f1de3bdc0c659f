package com.quaririx.guoguoyy.common.bleComm;

import com.clj.fastble.data.BleDevice;

/**
 * 蓝牙通道变化 Observable
 */
public interface BleObservable {
    /**
     * 添加 观察者
     * @param bleObserver
     */
    void addObserver(BleObserver bleObserver);

    /**
     * 删除 观察者
     * @param bleObserver
     */
    void deleteObserver(BleObserver bleObserver);

    /**
     * 通知观察处理
     * @param device
     */
    void notifyObserver(BleDevice device);
}
