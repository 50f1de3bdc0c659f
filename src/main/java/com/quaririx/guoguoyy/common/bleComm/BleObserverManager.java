package com.quaririx.guoguoyy.common.bleComm;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The one BleObservable of the app: the measuring screens register here and are told when a
 * device disconnects.
 */
public class BleObserverManager implements BleObservable {
    private static final BleObserverManager INSTANCE = new BleObserverManager();

    private final List<BleObserver> observers = new ArrayList<>();

    private BleObserverManager() {
    }

    public static BleObserverManager getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void addObserver(BleObserver bleObserver) {
        if (bleObserver != null && !observers.contains(bleObserver)) {
            observers.add(bleObserver);
        }
    }

    @Override
    public synchronized void deleteObserver(BleObserver bleObserver) {
        observers.remove(bleObserver);
    }

    @Override
    public void notifyObserver(BleDevice device) {
        List<BleObserver> current;
        synchronized (this) {
            // A copy, so an observer may delete itself while being notified.
            current = new ArrayList<>(observers);
        }
        for (BleObserver observer : current) {
            observer.disConnected(device);
        }
    }
}
