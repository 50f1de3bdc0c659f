package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.nextStarted;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.http.XBaseRetrofitService;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.check.fhr.bean.SaveFhrBean;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the fetal-heart tests share. */
final class FhrSteps {
    private FhrSteps() {
    }

    /** A phone with Bluetooth LE on, the location and Bluetooth permissions granted and GPS on. */
    static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** From the start screen: 开始检测, OK on the placement tips, then the search for the Doppler. */
    static FhrCheckActivity openCheck(FhrstartActvity start) {
        click(start, R.id.btn2);
        FhrCheckActivity check = Robolectric.buildActivity(FhrCheckActivity.class, nextStarted(start)).setup().get();
        clickInDialog(R.id.ok);
        return check;
    }

    /** openCheck, until the Doppler is connected and the measurement runs. */
    static FhrCheckActivity measuring(FhrstartActvity start) {
        FhrCheckActivity check = openCheck(start);
        waitFor(() -> "设备已连接，正在测量".equals(text(check, R.id.connect_state)));
        return check;
    }

    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row view at a position of a list, laid out as a frame would (the test's looper draws no frames). */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static IApi api() {
        return XBaseRetrofitService.getInstance().createRs(IApi.class);
    }

    static String bearer() {
        return "Bearer " + ISpUtil.getString("access_token");
    }

    /** A measurement saved by the logged-in user, as the check screen saves it; returns its id. */
    static String save(String volatility, String... clipPaths) {
        SaveFhrBean bean = new SaveFhrBean();
        bean.setSn("011231");
        bean.setVolatility(volatility);
        bean.setTime(60L);
        ArrayList<SaveFhrBean.BtResultListEntity> clips = new ArrayList<>();
        for (String path : clipPaths) {
            SaveFhrBean.BtResultListEntity clip = new SaveFhrBean.BtResultListEntity();
            clip.setOutPath(path);
            clip.setTime(3L);
            clips.add(clip);
        }
        bean.setBtResultList(clips);
        return api().saveFhr(bearer(), bean).blockingFirst().data;
    }
}
