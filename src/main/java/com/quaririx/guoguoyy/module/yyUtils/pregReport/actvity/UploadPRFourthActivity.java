/*
 * Step screen of a report upload flow that collects the report's pictures. initView reads the
 * request and name list from the intent, registers with EventBus and builds the summary of core
 * checks. Tapping scan asks for permissions, opens a single-image picker and passes the picture to
 * UploadImgShowActivity, whose result adds an item to chooselist or reopens the picker. The list
 * supports preview and delete, and Next merges the picked items into the request before opening
 * UploadPRFiveActivity. An UploadSuccessEvent finishes the screen, and onDestroy unregisters it
 * from EventBus.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter.ReportChooseAdapter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.UploadReportPresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.view.ImgPreview.ImgPreviewActvity;
import com.quaririx.guoguoyy.view.photoselect.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadPRFourthActivity extends XBaseActivity {
    private UploadReportRequest request;
    /**
     * Items returned by UploadImgShowActivity, in the order they came back; this same list backs
     * the adapter, so every change is followed by a refresh and iseabled.
     */
    private List<UploadReportRequest.ItemListEntity> chooselist = new ArrayList<>();
    /**
     * Copy of the request's original item list, taken on the first Next tap. Later taps rebuild
     * from it, so picks are never added twice: with 2 original items and 1 pick, the first Next
     * gives 3 items and a second Next still gives 3, not 4.
     */
    private List<UploadReportRequest.ItemListEntity> baseItemList;
    private ReportChooseAdapter chooseAdapter;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.recycle_report)
    RecyclerView recycleReport;
    private UploadReportRequest.ItemListEntity choosePictionBean;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
    PictureSelector  pictureSelector;
    InspectNameListBean nameListBean;
    private int step = 2;
    /**
     * Values of the extra common list of the name list entry matching the request's inspect index;
     * filled once in setUi.
     */
    private ArrayList<String> projectList = new ArrayList<>();
    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.preg_upload_empty_bg)
    ImageView pregUploadEmptyBg;

    @Override
    protected UploadReportPresenter createPresenter() {
        // No presenter is created for this screen; the base class receives null.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preg_report_fourth;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the finished activity would stay
        // subscribed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上传成功返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(UploadSuccessEvent event) {
        finish();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("上传体检报告");
        // Both extras must be present, because setUi reads request and nameListBean right away.
        request = (UploadReportRequest) getIntent().getSerializableExtra("bean");
        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
        setUi();
    }

    private void setUi() {
        // Every entry whose inspect index equals the request's adds all of its values; with no
        // match the list stays empty and the zero-check text is shown.
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            if (mode.getInspectIndex().equals(request.getInspectIndex())) {
                for (InspectNameListBean.InspectListEntity.ExtraCommonListEntity e : mode.getExtraCommonList()) {
                    projectList.add(e.getValue());
                }
            }
        }

        StringBuffer buffer = new StringBuffer();
        // Joins the values with 、 after every item but the last, e.g. ["A","B","C"] becomes
        // "A、B、C".
        for (int i = 0; i < projectList.size(); i++) {
            if (i < projectList.size() - 1) {
                buffer.append(projectList.get(i) + "、");
            } else {
                buffer.append(projectList.get(i));
            }
        }
        if (projectList.size() == 0) {
            txtDetail.setText("本次检查包含0项核心检查");
        } else {
            txtDetail.setText("本次检查包含" + projectList.size() + "项(" + buffer.toString() + ")核心检查");
        }

    }

    @Override
    protected void initData() {
        // chooselist starts empty, so the empty background is shown until the first picture comes
        // back.
        pregUploadEmptyBg.setVisibility(View.VISIBLE);
        recycleReport.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter = new ReportChooseAdapter(R.layout.item_report_upload, chooselist);
        // The delete and image views must be registered as child click ids, or their clicks never
        // reach the listener below.
        chooseAdapter.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        showDelDialog(position);
                        break;

                    case R.id.img:
                        // index records where the tapped item lands in imgUrls. Each item adds
                        // exactly one URL, so it equals position; for position 2 it is 2.
                        int index = 0;
                        ArrayList<String> imgUrls = new ArrayList<>();
                        for (int i = 0; i < chooselist.size(); i++) {
                            // Each stored url goes through MyUtils.forMartImgUrl before it is
                            // handed to the preview screen.
                            imgUrls.add(MyUtils.forMartImgUrl(chooselist.get(i).getUrl()));
                            if (position == i) {
                                index = imgUrls.size() - 1;
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgUrls", imgUrls);
                        bundle.putInt("position", index);
                        ISkipActivityUtil.startIntent(UploadPRFourthActivity.this, ImgPreviewActvity.class, bundle);
                        break;
                }
            }
        });
        recycleReport.setAdapter(chooseAdapter);
    }

    /**
     * 是否删除当前item
     *
     * @param position
     */
    private void showDelDialog(int position) {
        // Cancel does nothing beyond closing the dialog; only the confirm button changes the list.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除此项！").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes by the position captured when delete was tapped, then refreshes the
                // whole list and the step icon.
                chooselist.remove(position);
                chooseAdapter.notifyDataSetChanged();
                iseabled();
            }
        }).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //   返回成功已选中的照片
        if (resultCode == UploadImgShowActivity.PICOK) {
            choosePictionBean = (UploadReportRequest.ItemListEntity) data.getSerializableExtra("bean");
            chooselist.add(choosePictionBean);
            chooseAdapter.notifyDataSetChanged();
            iseabled();
        }

        // 用户点击了重新上传
        if (resultCode == UploadImgShowActivity.REPIC) {
            choosePhoto();

        }
    }

    /**
     * Switches the step icon to done when at least one picture is chosen, and shows either the
     * list or the empty background.
     */
    private void iseabled() {
        if (chooselist.size() > 0) {
            img4.setBackgroundResource(R.mipmap.icon_report_ok);
        } else {
            img4.setBackgroundResource(R.mipmap.icon_report_ing);
        }
        pregUploadEmptyBg.setVisibility(chooselist.size() > 0 ? View.GONE : View.VISIBLE);
        recycleReport.setVisibility(chooselist.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 拍摄照片
     */
    private void choosePhoto() {
        // The callback gets true only when all three permissions are granted; if any is denied,
        // the explanation dialog is shown.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                // Single-image picker; pictures under 200 KB are not compressed, and larger ones
                // are compressed at quality 100.
                pictureSelector.create(this)
                        .themeStyle(R.style.picture_style)// xml设置主题
                        .isCompress(true)// 是否压缩
                        .maxSelectNum(1)
                        .synOrAsy(true)
                        .minimumCompressSize(200)// 小于200kb不压
                        .compressQuality(100)// 设置图片压缩质量
                        .maxSelectNum(1)// 最大图片选择数量
                        .rotateEnabled(true) // 裁剪是否可旋转图片
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first result is used, matching the one-image limit.
                                if (result.size() > 0) {
                                    Intent intent = new Intent(UploadPRFourthActivity.this, UploadImgShowActivity.class);
                                    // Below Android 10 an uncompressed picture has no Q copy path, only its own path.
                                    String imgPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getAndroidQToPath();
                                    // Falls back to the media's own path when the chosen
                                    // compressed or copied path is null.
                                    intent.putExtra("img", imgPath != null ? imgPath : result.get(0).getPath());
                                    intent.putExtra("nameList", nameListBean);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("edit", 1);
                                    // The outcome arrives in onActivityResult as PICOK or REPIC.
                                    startActivityForResult(intent, 200);

                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                // Shown when any of the camera or storage permissions is refused.
                MyUtils.showAskPermissionDialog("相机和存储", UploadPRFourthActivity.this);
            }
        });
    }

    @OnClick({R.id.bt_scan, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_scan:
                choosePhoto();
                break;

            case R.id.bt_next:
                Bundle bundle = new Bundle();
                if (baseItemList == null) {
                    baseItemList = new ArrayList<>(request.getItemList());
                }
                // The list is cleared and rebuilt so it always equals the original items followed
                // by the current picks, including after deletions.
                request.getItemList().clear();
                request.getItemList().addAll(baseItemList);
                request.getItemList().addAll(chooselist);
                bundle.putSerializable("bean", request);
                bundle.putSerializable("nameList", nameListBean);
                // The merged request and the name list go on to the next step as serialized
                // extras.
                ISkipActivityUtil.startIntent(UploadPRFourthActivity.this, UploadPRFiveActivity.class, bundle);
                break;
        }
    }
}
