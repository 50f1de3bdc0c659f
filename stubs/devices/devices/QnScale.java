/*
 * Stand-in for the body scale the app weighs with (a QN BLE scale): it plays the peripheral through
 * Robolectric's Bluetooth shadows, in the advertisement and frame format of the QN SDK stand-in (stubs/libs:
 * ScaleBleUtils, QNDecoderImpl). It advertises QN manufacturer data (company 0x4E51, scale type 100, screen on) to
 * the phone's LE scanner, accepts the GATT connection and offers service ffe0 (notify ffe1, write ffe3). Once the phone
 * has switched notifications on it says hello (frame 10); when the phone answers with the user frame (01) it sends
 * unsteady weights (frame 11) rising to the weight it was given, the steady weight (frame 11, bit0) and the result
 * (frame 12). It can drop the link in the middle of a weighing instead. While not connected it advertises every
 * 500 ms to the scans running then (an empty filter list matches every device, as on a phone), until switched off.
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class QnScale {
    static final UUID SERVICE = uuid16("ffe0");
    static final UUID NOTIFY = uuid16("ffe1");
    static final UUID WRITE = uuid16("ffe3");
    static final UUID CCCD = uuid16("2902");
    static final long FRAME_MS = 30;

    /** The weight (kg) the next weighing settles on, and the body resistance (ohm) it reports. */
    public double weight = 60.0;
    public int resistance = 500;
    /** When true, the next weighing drops the link after its first unsteady weights (then it is false again). */
    public boolean dropDuringWeighing;
    /** The frames the phone wrote, as hex; the weights sent during the last weighing. */
    public final List<String> writes = Collections.synchronizedList(new ArrayList<>());
    public final List<Double> sent = Collections.synchronizedList(new ArrayList<>());

    private final BluetoothDevice device;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "qn-scale");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean advertPending = new AtomicBoolean();
    private ScanResult advert;
    /** The phone's latest link to the scale (a new connection takes the scale over). */
    private volatile Link link;

    private QnScale(BluetoothDevice device) {
        this.device = device;
    }

    /** Whether the phone holds a link to the scale. */
    public boolean isConnected() {
        Link l = link;
        return l != null && l.up();
    }

    private static UUID uuid16(String s) {
        return UUID.fromString("0000" + s + "-0000-1000-8000-00805f9b34fb");
    }

    /** Someone steps near the scale: it wakes and advertises until the phone connects. */
    public static QnScale switchOn(Context context) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            throw new IllegalStateException("the phone's Bluetooth is off");
        }
        QnScale scale = new QnScale(adapter.getRemoteDevice("C0:00:00:00:0A:39"));
        shadowOf(scale.device).setName("QN-Scale");
        shadowOf(scale.device).setGattConnectionInterceptor(g -> scale.new Link(g));
        // manufacturer data 0x4E51: measure code, weight, resistance, reserved, status, model 0001, type 100, screen on
        byte[] adv = {14, (byte) 0xFF, 0x51, 0x4E, 0, 0, 0, 0, 0, 0, 0, 0, 1, 100, 1,
                9, 0x09, 'Q', 'N', '-', 'S', 'c', 'a', 'l', 'e'};
        scale.advert = new ScanResult(scale.device, ScanRecord.parseFromBytes(adv), -50, System.nanoTime());
        scale.clock.scheduleWithFixedDelay(() -> {
            if (!scale.advertPending.getAndSet(true)) {
                scale.main.post(() -> scale.advertise(scanner));
            }
        }, 0, 500, TimeUnit.MILLISECONDS);
        return scale;
    }

    /** The scale goes to sleep: no more advertising or frames. */
    public void switchOff() {
        clock.shutdownNow();
    }

    private void advertise(BluetoothLeScanner scanner) {
        advertPending.set(false);
        if (isConnected() || clock.isShutdown()) {
            return;
        }
        for (ShadowBluetoothLeScanner.ScanParams p : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
            if (p.scanCallback() != null && (p.scanFilters() == null || p.scanFilters().isEmpty()
                    || p.scanFilters().stream().anyMatch(f -> f.matches(advert)))) {
                p.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
            }
        }
    }

    /** A frame the phone wrote on a link: the user frame (01) starts a weighing on that link. */
    private synchronized void written(Link on, byte[] frame) {
        writes.add(hex(frame));
        if (frame.length == 0 || frame[0] != 0x01) {
            return; // 02: the body-fat levels the phone sends back; nothing to answer
        }
        sent.clear();
        boolean drop = dropDuringWeighing;
        dropDuringWeighing = false;
        int target = (int) Math.round(weight * 100);
        int[] steps = {target * 3 / 10, target * 6 / 10, target * 9 / 10, target - 30, target};
        long t = FRAME_MS;
        for (int i = 0; i < steps.length; i++) {
            int w = steps[i];
            if (drop && i == 2) {
                clock.schedule(on::drop, t, TimeUnit.MILLISECONDS);
                return;
            }
            clock.schedule(() -> on.weigh(w, false), t += FRAME_MS, TimeUnit.MILLISECONDS);
        }
        clock.schedule(() -> on.weigh(target, true), t += FRAME_MS, TimeUnit.MILLISECONDS);
        clock.schedule(() -> on.send(0x12, target >> 8, target, resistance >> 8, resistance, 0, 0), t + FRAME_MS,
                TimeUnit.MILLISECONDS);
    }

    /**
     * One GATT connection from the phone: the scale offers its service on it, and as the connection's callback it
     * reads what the phone writes and passes every callback on to the phone.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;
        private final BluetoothGattCharacteristic notify;
        private volatile boolean connected = true;

        Link(BluetoothGatt g) {
            gatt = g;
            ShadowBluetoothGatt shadow = shadowOf(g);
            app = shadow.getGattCallback();
            shadow.setGattCallback(this);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(notify);
            link = this;
            shadow.notifyConnection(device.getAddress());
        }

        boolean up() {
            return connected && link == this && !shadowOf(gatt).isClosed();
        }

        void weigh(int hundredths, boolean steady) {
            if (send(0x11, hundredths >> 8, hundredths, steady ? 1 : 0)) {
                sent.add(hundredths / 100.0);
            }
        }

        /** The link is lost (e.g. the user walked off with the phone): the phone hears a disconnection with an error. */
        synchronized void drop() {
            if (up()) {
                connected = false;
                app.onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED);
            }
        }

        synchronized boolean send(int... bytes) {
            if (!up()) {
                return false;
            }
            byte[] frame = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                frame[i] = (byte) bytes[i];
            }
            notify.setValue(frame);
            app.onCharacteristicChanged(gatt, notify, frame.clone());
            return true;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
            if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                clock.schedule(() -> send(0x10, 0x01, 0x00), FRAME_MS, TimeUnit.MILLISECONDS); // hello, no heart rate
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (c.getUuid().equals(WRITE)) {
                written(this, c.getValue());
            }
            app.onCharacteristicWrite(g, c, status);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02X", x & 0xff));
        }
        return s.toString();
    }
}
