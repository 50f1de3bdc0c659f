/*
 * Stand-in for the "BLE-Glucose" blood-glucose meter (a Bluetooth LE peripheral). It advertises
 * through Robolectric's ShadowBluetoothLeScanner, serves its GATT service (0003CDD0: notify CDD1, write CDD2) through
 * ShadowBluetoothGatt, answers the app's commands (SN, set time, unit, live test) in the meter's frames and, once in
 * live test, reports a strip, the blood and the reading it is given, in the frames the app decodes.
 */
package devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import static org.robolectric.Shadows.shadowOf;

/**
 * A frame is 7B, the address (01 10 01 20 to the meter, 01 20 01 10 from it), a two-byte code, a two-byte payload
 * length, the payload, the CRC-16 (Modbus: start FFFF, polynomial A001) of the bytes from the address to the payload
 * with its two bytes swapped and sent as four nibble bytes, and 7D. The meter drops commands whose CRC is wrong.
 */
public final class GlucoseMeter {
    public static final String NAME = "BLE-Glucose";
    static final UUID SERVICE = UUID.fromString("0003CDD0-0000-1000-8000-00805F9B0131");
    static final UUID NOTIFY = UUID.fromString("0003CDD1-0000-1000-8000-00805F9B0131");
    static final UUID WRITE = UUID.fromString("0003CDD2-0000-1000-8000-00805F9B0131");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String TO_METER = "01100120";
    private static final String FROM_METER = "01200110";

    private final BluetoothDevice device;
    private final List<String> commands = new ArrayList<>();
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic out;
    private boolean on;
    private boolean live;
    private int reading = 50;
    private LocalDateTime clock;

    public GlucoseMeter(String address) {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        device = manager.getAdapter().getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::linked);
    }

    /** The reading the next test shows, in mmol/L (one decimal, as the meter measures). */
    public GlucoseMeter setReading(double mmolPerL) {
        reading = (int) Math.round(mmolPerL * 10);
        return this;
    }

    /** Switches the meter on: it advertises its name and accepts a connection. */
    public GlucoseMeter switchOn() {
        on = true;
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] adv = new byte[3 + 2 + name.length];
        adv[0] = 2;
        adv[1] = 0x01; // flags
        adv[2] = 0x06;
        adv[3] = (byte) (name.length + 1);
        adv[4] = 0x09; // complete local name
        System.arraycopy(name, 0, adv, 5, name.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(adv), -50, System.nanoTime()));
        return this;
    }

    /** A strip is inserted. */
    public void insertStrip() {
        measureFrame(0x11, 0);
    }

    /** The strip is ready and the meter waits for blood. */
    public void askForBlood() {
        measureFrame(0x22, 0);
    }

    /** Blood is added to the strip; the meter starts measuring. */
    public void addBlood() {
        measureFrame(0x33, 0);
    }

    /** The measurement ends with the reading set. */
    public void showResult() {
        measureFrame(0x44, reading);
    }

    /** The meter reports an error (a used strip, too little blood). */
    public void error() {
        measureFrame(0x55, 0);
    }

    /** The meter switches itself off: it says so, drops the link and stops advertising to new scans. */
    public void powerOff() {
        send("d266", "");
        on = false;
        live = false;
        BluetoothGatt g = gatt;
        gatt = null;
        shadowOf(g).notifyDisconnection(device.getAddress());
    }

    /** The commands the meter has taken, in hex (upper case), oldest first. */
    public List<String> commands() {
        return commands;
    }

    /** The time the app set on the meter (null until set). */
    public LocalDateTime clock() {
        return clock;
    }

    /** A connection from the app: the meter serves its service and sees every write through the app's callback. */
    private void linked(BluetoothGatt g) {
        if (!on) {
            return; // nobody answers: the app's connect times out
        }
        ShadowBluetoothGatt shadow = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        out = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        out.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(out);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(out);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(gatt, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(gatt, c, status);
                if (WRITE.equals(c.getUuid())) {
                    received(c.getValue());
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value) {
                app.onCharacteristicChanged(gatt, c, value);
            }
        });
        incoming.reset();
        live = false;
        gatt = g;
        shadow.notifyConnection(device.getAddress());
    }

    /** A written packet; a command may come in several, and is whole once it ends with 7D. */
    private void received(byte[] packet) {
        incoming.write(packet, 0, packet.length);
        byte[] b = incoming.toByteArray();
        if (b[b.length - 1] != 0x7D) {
            return;
        }
        incoming.reset();
        String hex = hex(b);
        if (b.length < 14 || b[0] != 0x7B || !hex.startsWith(TO_METER, 2)
                || !hex.substring(hex.length() - 10, hex.length() - 2).equals(crc(hex.substring(2, hex.length() - 10)))) {
            return; // not a frame of this meter, or a wrong CRC
        }
        commands.add(hex);
        String code = hex.substring(10, 14);
        String payload = hex.substring(18, hex.length() - 10);
        switch (code) {
            case "7755": // serial number
                send("77aa", "00A1B2C3");
                break;
            case "4466": // set the time: YY MM DD hh mm ss
                int[] t = new int[6];
                for (int i = 0; i < 6; i++) {
                    t[i] = Integer.parseInt(payload.substring(2 * i, 2 * i + 2), 16);
                }
                clock = LocalDateTime.of(2000 + t[0], t[1], t[2], t[3], t[4], t[5]);
                send("4499", "11");
                break;
            case "AA55": // unit: mmol/L
                send("aaaa", "22");
                break;
            case "1255": // live test
                live = true;
                break;
            default:
                break;
        }
    }

    /** A state frame of the live test: the state, the value (× 10, two bytes) and two spare bytes. */
    private void measureFrame(int state, int value) {
        if (!live) {
            throw new IllegalStateException("the meter is not in live test (the app has not asked for it)");
        }
        send("1266", String.format(Locale.ROOT, "%02x%04x0000", state, value));
    }

    /** Notifies a frame from the meter; only once the app has enabled notifications. */
    private void send(String code, String payload) {
        BluetoothGattDescriptor cccd = out == null ? null : out.getDescriptor(CCCD);
        if (gatt == null || cccd == null
                || !Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            throw new IllegalStateException("the meter has no link with notifications on");
        }
        String body = FROM_METER + code + String.format(Locale.ROOT, "%04x", payload.length() / 2) + payload;
        byte[] frame = bytes("7b" + body + crc(body) + "7d");
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, out, frame);
    }

    /** CRC-16/Modbus of the bytes, its two bytes swapped, each nibble sent as a byte: A1B2 -> 0A010B02. */
    static String crc(String hex) {
        int crc = 0xFFFF;
        for (byte x : bytes(hex)) {
            crc ^= x & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        String swapped = String.format(Locale.ROOT, "%02x%02x", crc & 0xFF, crc >>> 8);
        StringBuilder s = new StringBuilder();
        for (char c : swapped.toCharArray()) {
            s.append('0').append(c);
        }
        return s.toString().toUpperCase(Locale.ROOT);
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format(Locale.ROOT, "%02X", x));
        }
        return s.toString();
    }
}
