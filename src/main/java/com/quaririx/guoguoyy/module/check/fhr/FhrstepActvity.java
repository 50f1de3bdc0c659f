/*
 * Walks the user through a three-page fetal heart check guide in a view pager and, from the last
 * page, gates entry to the check screen on Bluetooth, location permission and GPS. initView builds
 * the pages, fills the third one with a position image and message chosen by the current pregnancy
 * week, and registers the activity as page listener. onPageSelected keeps index and the three dot
 * indicators in step with the shown page, and the next button reads index to either advance or
 * start checkPermissions. From there FhrCheckActivity opens through onPermissionGranted directly,
 * through onRequestPermissionsResult after a permission prompt, or through onActivityResult after
 * the location settings screen.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class FhrstepActvity extends XBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.viewpage)
    WrapContentHeightViewPager viewpage;
    /**
     * Mirrors the selected page, 0 to 2; onPageSelected writes it and onViewClicked reads it to
     * decide between advancing and running the device checks.
     */
    private int index = 0;
    /**
     * Pregnancy week from TimeUtils.getHYWeek, read once in initView to pick the third page's
     * image and text.
     */
    private int week;

    @Override
    protected XBasePresenter createPresenter() {
        // No presenter is created; all work on this screen is view and permission handling in the
        // activity itself.
        return null;
    }


    @Override
    protected int getLayout() {
        return R.layout.actvity_fhr_step;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("胎心检测");
        final List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Pages are inflated without a parent because the adapter attaches them to the pager
        // itself in instantiateItem.
        View view1 = inflater.inflate(R.layout.item_fhr_viewpage_1, null);
        View view2 = inflater.inflate(R.layout.item_fhr_viewpage_2, null);
        View view3 = inflater.inflate(R.layout.item_fhr_viewpage_3, null);
        week = TimeUtils.getHYWeek();
        ImageView img = (ImageView) view3.findViewById(R.id.img);

        TextView msg = (TextView) view3.findViewById(R.id.msg);
        // Week bands are half-open: below 12, 12 to 23, 24 to 35, and 36 or more, so week 24 takes
        // the 24-36 branch. Weeks under 12 reuse the 12-24 image but show a notice that the heart
        // may not yet be detectable.
        if(week < 12){
            img.setImageResource(R.mipmap.icon_12_24);
            String s = "当前所处孕周胎心发育可能不全,可能测不到胎心!";
            msg.setText(Html.fromHtml(s));
        }else if(week >= 12 && week < 24){
            img.setImageResource(R.mipmap.icon_12_24);
            // The font tag colours the week range; Html.fromHtml turns it into styled text for the
            // TextView.
            String s = "当前所处孕周<font color='#46ABA1'> (12-24) </font>胎心检测位置";
            msg.setText(Html.fromHtml(s));
        }else if(week >= 24 && week < 36){
            img.setImageResource(R.mipmap.icon_24_36);
            String s = "当前所处孕周<font color='#46ABA1'> (24-36) </font>胎心检测位置";
            msg.setText(Html.fromHtml(s));
        }else {
            img.setImageResource(R.mipmap.icon_36_42);
            String s = "当前所处孕周<font color='#46ABA1'> (36-42) </font>胎心检测位置";
            msg.setText(Html.fromHtml(s));
        }

        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        // Serves the three prebuilt views from viewList; isViewFromObject compares identity
        // because instantiateItem returns the view itself as the page key.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the cached view so it can be added again when the pager re-instantiates
                // this position.
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each instantiation of any page rebinds the third page's more link to
                // OtherActvity, so the link is set whichever page is built first.
                TextView t1 = (TextView) viewList.get(2).findViewById(R.id.more);
                t1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ISkipActivityUtil.startIntent(FhrstepActvity.this,OtherActvity.class);
                    }
                });
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        };
        viewpage.setAdapter(pagerAdapter);
        // Starts on the first page; the listener is added only afterwards, so this initial
        // selection fires no onPageSelected and index keeps its default 0.
        viewpage.setCurrentItem(0);
        viewpage.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 light their own dot; any other position is treated as the last page.
        if (position == 0) {
            index = 0;
            v1.setBackgroundResource(R.drawable.vp_point_yes);
            v2.setBackgroundResource(R.drawable.vp_point_no);
            v3.setBackgroundResource(R.drawable.vp_point_no);
        } else if (position == 1) {
            v1.setBackgroundResource(R.drawable.vp_point_no);
            v2.setBackgroundResource(R.drawable.vp_point_yes);
            v3.setBackgroundResource(R.drawable.vp_point_no);
            index = 1;
        } else {
            v1.setBackgroundResource(R.drawable.vp_point_no);
            v2.setBackgroundResource(R.drawable.vp_point_no);
            v3.setBackgroundResource(R.drawable.vp_point_yes);
            index = 2;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {

        // On pages 0 and 1 the pager moves forward, and the resulting onPageSelected call sets
        // index to the page actually shown. On the last page the button starts the device checks
        // instead.
        if (index < 2) {
            index++;
            viewpage.setCurrentItem(index++);
        } else
            checkPermissions();
    }

    /**
     * Request codes that tie startActivityForResult and requestPermissions back to
     * onActivityResult and onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    private void checkPermissions() {
        // A null default adapter means the device has no Bluetooth; that or a disabled adapter
        // stops here with a toast, and nothing is requested.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.showToast("手机蓝牙不可用");
            return;
        }

        if (!adapter.isEnabled()) {
            ToastUtil.showToast("请先打开蓝牙(通知栏或者设置中)");
            return;
        }

        // Only fine location is checked; a granted entry goes straight to onPermissionGranted, the
        // rest are collected and requested together.
        String permissions[] = {
                Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                permissionDeniedList.add(permission);
            }
        }

        if (!permissionDeniedList.isEmpty()) {
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList
                    .size()]);
            // The user's answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_PERMISSION_LOCATION.
            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }


    }

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // On API 23 and later a closed GPS provider blocks entry: the non-cancelable
                // dialog either finishes the activity or opens location settings, whose return is
                // handled in onActivityResult.
                if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.notifyTitle)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                            .setPositiveButton(R.string.setting,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings
                                                    .ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    })

                            .setCancelable(false)
                            .show();
                } else {

                    // GPS is on or the API level is below 23, so the check screen opens directly.
                    ISkipActivityUtil.startIntent(FhrstepActvity.this,FhrCheckActivity.class);
                }
                break;

        }
    }


    /**
     * 检查GPS是否打开
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off, which leads to the settings dialog.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            // Bounded by both arrays so a mismatched result cannot index past either; denied
            // entries are skipped, leaving the user on this page.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i]);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not read; GPS state is checked again after returning from settings,
        // and only an enabled provider opens the check screen, otherwise nothing happens.
        if (requestCode == REQUEST_CODE_OPEN_GPS && checkGPSIsOpen()) {
            ISkipActivityUtil.startIntent(FhrstepActvity.this, FhrCheckActivity.class);
        }
    }

}
