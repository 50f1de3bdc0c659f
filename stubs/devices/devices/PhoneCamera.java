/*
 * Stand-in for the phone's camera pointed at a card: the camera (Robolectric's ShadowCamera) of a screen's
 * SurfaceView starts when the view's surface is created, and it then delivers preview frames (NV21, the camera's
 * default format) showing the QR code of the given text, drawn by zxing's encoder.
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

public final class PhoneCamera {
    private PhoneCamera() {
    }

    /** The view's surface comes up, as when the screen shows: whoever waits for it starts the camera. */
    public static void surfaceUp(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
    }

    /** One preview frame of the camera looking at a card that carries the text as a QR code. */
    public static void show(Camera camera, String text) throws WriterException {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 200); // light paper (a QR decoder reads the luminance plane only)
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(top + y) * size.width + left + x] = qr.get(x, y) ? (byte) 20 : (byte) 230;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
