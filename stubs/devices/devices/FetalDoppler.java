/* Stand-in for the fetal Doppler "MD1000AF4" (a BLE peripheral), played through Robolectric's Bluetooth shadows. */
package devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Once switched on it advertises under its name, accepts a connection, offers its service with one notify
 * characteristic (with its CCCD) and, while notifications are enabled, sends at its pace (20 a second) a frame for
 * each moment the probe listens: 18 bytes ff aa 12 01 seq rate s1..s11 55, where rate is the heart rate it hears (0 for
 * none) and s1..s11 are 8-bit samples of the heart sound. hear(…) is the setting: the rates the probe picks up, each
 * for one second (20 frames). Switching it off drops the link.
 */
public class FetalDoppler {
    public static final String NAME = "MD1000AF4";
    public static final UUID SERVICE = UUID.fromString("00005500-d102-11e1-9b23-00025b00a5a5");
    public static final UUID NOTIFY = UUID.fromString("00005501-d102-11e1-9b23-00025b00a5a5");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int FRAMES_PER_SECOND = 20;
    private static final int SAMPLES = 11;

    private final String address = "C8:FD:19:00:AF:04";
    /** Milliseconds between two frames: 1000 / 20 for the real device; tests may run it faster. */
    private final long frameMillis;
    /** What goes out next, one notification each: a heard rate (Integer) or raw bytes. */
    private final Queue<Object> next = new ConcurrentLinkedQueue<>();
    private final AtomicInteger pending = new AtomicInteger();
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCharacteristic characteristic;
    private volatile boolean on;
    private int seq;
    private long sampleNo;

    public FetalDoppler() {
        this(1000 / FRAMES_PER_SECOND);
    }

    public FetalDoppler(long frameMillis) {
        this.frameMillis = frameMillis;
    }

    /** Starts advertising (a scan finds it) and its radio. */
    public FetalDoppler switchOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(NAME);
        shadow.setGattConnectionInterceptor(this::connected);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(device, advertisement(), -55, System.nanoTime()));
        on = true;
        Thread radio = new Thread(this::run, "fetal-doppler");
        radio.setDaemon(true);
        radio.start();
        return this;
    }

    /** The probe picks up these heart rates, each for one second. */
    public void hear(int... bpm) {
        for (int rate : bpm) {
            for (int i = 0; i < FRAMES_PER_SECOND; i++) {
                queue(rate);
            }
        }
    }

    /** Sends these notifications as they are (hex), e.g. a frame split in two. */
    public void send(String... hexChunks) {
        for (String hex : hexChunks) {
            queue(hexBytes(hex));
        }
    }

    /** True once everything given to hear / send has gone out. */
    public boolean idle() {
        return pending.get() == 0;
    }

    /** One whole frame for a heard rate, in hex. */
    public String frameHex(int rate) {
        StringBuilder sb = new StringBuilder();
        for (byte b : frame(rate)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Stops the radio and drops the link, as when the battery runs out. */
    public void switchOff() {
        on = false;
        BluetoothGatt g = gatt;
        if (g != null) {
            ((ShadowBluetoothGatt) Shadow.extract(g)).notifyDisconnection(address);
        }
    }

    private void queue(Object o) {
        pending.incrementAndGet();
        next.add(o);
    }

    /** A central connects: the device shows its service and accepts the link. */
    private void connected(BluetoothGatt g) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        ch.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ch);
        ShadowBluetoothGatt shadow = Shadow.extract(g);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(ch);
        characteristic = ch;
        gatt = g;
        shadow.notifyConnection(address);
    }

    private void run() {
        while (on) {
            try {
                Thread.sleep(frameMillis);
            } catch (InterruptedException e) {
                return;
            }
            BluetoothGatt g = gatt;
            if (g == null || !on) {
                continue;
            }
            ShadowBluetoothGatt shadow = Shadow.extract(g);
            // the central turned notifications on by writing the CCCD
            if (!shadow.isConnected() || !Arrays.equals(shadow.getLatestWrittenBytes(),
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                continue;
            }
            Object o = next.poll();
            if (o == null) {
                continue;
            }
            byte[] value = o instanceof byte[] ? (byte[]) o : frame((Integer) o);
            characteristic.setValue(value);
            shadow.getGattCallback().onCharacteristicChanged(g, characteristic, value);
            pending.decrementAndGet();
        }
    }

    private synchronized byte[] frame(int rate) {
        byte[] f = new byte[7 + SAMPLES];
        f[0] = (byte) 0xff;
        f[1] = (byte) 0xaa;
        f[2] = (byte) f.length;
        f[3] = 1;
        f[4] = (byte) seq++;
        f[5] = (byte) rate;
        for (int i = 0; i < SAMPLES; i++) {
            // the heart sound: one beat per 60 / rate seconds
            double t = (double) sampleNo++ / (SAMPLES * FRAMES_PER_SECOND);
            f[6 + i] = (byte) (128 + (rate == 0 ? 0 : (int) (100 * Math.sin(2 * Math.PI * rate / 60.0 * t))));
        }
        f[f.length - 1] = 0x55;
        return f;
    }

    private static ScanRecord advertisement() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        ad.writeBytes(new byte[]{2, 0x01, 0x06}); // flags: LE general discoverable, no BR/EDR
        ad.write(name.length + 1);
        ad.write(0x09); // complete local name
        ad.writeBytes(name);
        return ScanRecord.parseFromBytes(ad.toByteArray());
    }

    private static byte[] hexBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
