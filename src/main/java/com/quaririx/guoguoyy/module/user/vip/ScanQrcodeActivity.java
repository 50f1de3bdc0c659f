package com.quaririx.guoguoyy.module.user.vip;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.BecomeVipEvent;
import com.quaririx.guoguoyy.module.user.vip.presenter.ScanQrcodePresenter;
import com.quaririx.guoguoyy.module.user.vip.view.IScanQrcodeView;
import com.quaririx.guoguoyy.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans the QR code of a VIP card with the camera (the permission is granted before this screen
 * opens): each preview frame is searched for a code, and the first one read is sent to the server
 * to activate the card. On success BecomeVipEvent tells home and me to reload and the screen
 * closes; a refusal is shown and scanning goes on.
 */
public class ScanQrcodeActivity extends XBaseActivity<ScanQrcodePresenter> implements IScanQrcodeView,
        SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.preview)
    SurfaceView preview;
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected ScanQrcodePresenter createPresenter() {
        return new ScanQrcodePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_scan_qrcode;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("扫一扫");
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            ToastUtil.showToast("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        Camera.Size size = c.getParameters().getPreviewSize();
        try {
            String code = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
                    size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            // One code at a time: frames are read again once the server has answered.
            c.setPreviewCallback(null);
            presenter.activateVip(code);
        } catch (NotFoundException e) {
            // no code in this frame
        }
    }

    @Override
    public void showActivateSuccess(String msg) {
        ToastUtil.showToast("开通成功");
        EventBus.getDefault().post(new BecomeVipEvent());
        finish();
    }

    @Override
    public void showActivateFailed(String code, String msg) {
        ToastUtil.showToast(msg);
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
    }
}
