/*
 * Stand-in for the blood-pressure cuff the app measures with (BLE name "LD"): it plays the
 * peripheral through Robolectric's Bluetooth shadows. It advertises to the phone's LE scanner, accepts the GATT
 * connection, offers its service (notify 02000000-…, write 05000000-…) and answers the commands written to it:
 * "FFFF0501FA" starts a measurement (live cuff-pressure frames "0a02", then one result frame "4903" for the reading
 * it was given, or the error frame "0607" with the error code it was given), "FFFF0504F7" stops it (frame "0505").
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
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowBluetoothGatt;

public final class BpCuff {
    public static final String NAME = "LD";
    static final UUID SERVICE = UUID.fromString("01000000-0000-0000-0000-000000000080");
    static final UUID NOTIFY = UUID.fromString("02000000-0000-0000-0000-000000000080");
    static final UUID WRITE = UUID.fromString("05000000-0000-0000-0000-000000000080");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final String START = "FFFF0501FA";
    static final String STOP = "FFFF0504F7";
    /** Time between two frames of a measurement. */
    static final long FRAME_MS = 100;

    /** The reading the next measurement ends with: systolic, diastolic (mmHg), heart rate (bpm), irregular beat (0/1). */
    public int sp = 120, dsp = 80, heartRate = 75, ihb;
    /** When not null, the next measurement ends with the error frame of this code (00 no inflation, 01 error, 02 battery). */
    public Integer error;
    /** The commands the app wrote, as hex; the live pressures sent during the last measurement. */
    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    public final List<Integer> pressures = Collections.synchronizedList(new ArrayList<>());

    private final BluetoothDevice device;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "bp-cuff");
        t.setDaemon(true);
        return t;
    });
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private volatile boolean notifying;
    private int measurement;

    private BpCuff(BluetoothDevice device) {
        this.device = device;
    }

    /** Switches the cuff on near the phone: it advertises under its name until the phone connects. */
    public static BpCuff switchOn(Context context) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            throw new IllegalStateException("the phone's Bluetooth is off");
        }
        BpCuff cuff = new BpCuff(adapter.getRemoteDevice("C0:00:00:00:0B:01"));
        shadowOf(cuff.device).setName(NAME);
        shadowOf(cuff.device).setGattConnectionInterceptor(cuff::connected);
        shadowOf(scanner).addScanResult(new ScanResult(cuff.device, null, -50, System.nanoTime()));
        return cuff;
    }

    /** The phone connected: the cuff offers its service and takes the GATT callbacks' first look (to see the writes). */
    private void connected(BluetoothGatt g) {
        gatt = g;
        ShadowBluetoothGatt link = shadowOf(g);
        app = link.getGattCallback();
        link.setGattCallback(new Peripheral());
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(notify);
        link.notifyConnection(device.getAddress());
    }

    private synchronized void command(String hex) {
        commands.add(hex);
        if (hex.equals(START)) {
            int run = ++measurement;
            pressures.clear();
            List<Runnable> frames = new ArrayList<>();
            int top = sp + 30;
            for (int p = 20; p < top; p += 40) {
                frames.add(live(run, p));
            }
            if (error != null) {
                int code = error;
                frames.add(() -> send(run, 0x06, 0x07, code));
            } else {
                for (int p = top; p > dsp; p -= 30) {
                    frames.add(live(run, p));
                }
                frames.add(() -> send(run, 0x49, 0x03, heartRate, sp - 30, dsp - 30, ihb));
            }
            for (int i = 0; i < frames.size(); i++) {
                clock.schedule(frames.get(i), FRAME_MS * (i + 1), TimeUnit.MILLISECONDS);
            }
        } else if (hex.equals(STOP)) {
            int run = ++measurement;
            clock.execute(() -> send(run, 0x05, 0x05));
        }
    }

    /** A live frame: cuff pressure in bytes 6-7, low byte first. */
    private Runnable live(int run, int pressure) {
        return () -> {
            if (send(run, 0x0a, 0x02, 0x00, pressure & 0xff, pressure >> 8)) {
                pressures.add(pressure);
            }
        };
    }

    /** Notifies one frame, FF FF, its length, the two type bytes and the payload, unless the measurement was stopped. */
    private synchronized boolean send(int run, int... typeAndPayload) {
        if (run != measurement || !notifying) {
            return false;
        }
        byte[] frame = new byte[typeAndPayload.length + 3];
        frame[0] = frame[1] = (byte) 0xff;
        frame[2] = (byte) frame.length;
        for (int i = 0; i < typeAndPayload.length; i++) {
            frame[i + 3] = (byte) typeAndPayload[i];
        }
        notify.setValue(frame);
        app.onCharacteristicChanged(gatt, notify, frame.clone());
        return true;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02X", x & 0xff));
        }
        return s.toString();
    }

    /** The cuff's side of the link: it reads what the phone writes, and passes every callback on to the phone. */
    private class Peripheral extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                synchronized (BpCuff.this) {
                    measurement++;
                    notifying = false;
                }
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (c.getUuid().equals(WRITE)) {
                command(hex(c.getValue()));
            }
            app.onCharacteristicWrite(g, c, status);
        }
    }
}
