/*
 * Drives the photo step of an upload-report flow: it reads an UploadReportRequest ("bean") and an
 * InspectNameListBean ("nameList") from the intent, then lists in txtDetail the core checks whose
 * inspect index matches the request. Picking a photo goes through a permission request and
 * PictureSelector, then to UploadImgShowActivity with request code 200. A PICOK result appends the
 * returned item to chooselist, which ReportChooseAdapter shows and iseabled mirrors in the
 * indicator icon and empty state. The next button attaches chooselist to the request and opens
 * UploadPRFourthActivity with both extras. The activity stays on the EventBus from initView to
 * onDestroy: UploadSuccessEvent closes it and ThirdRePictureEvent reopens the picker.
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
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ChoosePictionBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ThirdRePictureEvent;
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

public class UploadPRTirActivity extends XBaseActivity<UploadReportPresenter> {

    /**
     * Step indicator whose background iseabled swaps between the done and in-progress icons
     * depending on whether chooselist has items.
     */
    @BindView(R.id.img3)
    ImageView img3;


    private UploadReportRequest request;
    private ReportChooseAdapter chooseAdapter;
    /**
     * The same list instance backs chooseAdapter, so every add or remove here must be followed by
     * notifyDataSetChanged and iseabled to keep the list, icon and empty view in step.
     */
    private List<UploadReportRequest.ItemListEntity> chooselist = new ArrayList<>();
    /**
     * Holds only the item from the latest PICOK result; each result overwrites it before it is
     * appended.
     */
    private UploadReportRequest.ItemListEntity choosePictionBean;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
    private int step = 1;


    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.recycle_report)
    RecyclerView recycleReport;
    @BindView(R.id.preg_upload_empty_bg)
    ImageView pregUploadEmptyBg;
    /**
     * Must be supplied in the intent: setUi iterates it without a null check, while the picker
     * callback just returns when it is null.
     */
    InspectNameListBean nameListBean;
    PictureSelector pictureSelector;
    /**
     * Filled once by setUi with the check names matching the request's inspect index.
     */
    private ArrayList<String> projectList = new ArrayList<>();

    @Override
    protected UploadReportPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preg_report_third;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Closes this page on the main thread when an UploadSuccessEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(UploadSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("上传体检报告");
        // Must be non-null, because the next button calls setItemList on it.
        request = (UploadReportRequest) getIntent().getSerializableExtra("bean");

        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");

        setUi();


    }

    /**
     * Lets another page ask for a new photo, with the same effect as a REPIC result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(ThirdRePictureEvent event) {
        choosePhoto();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(ChoosePictionBean event) {
    }

    @Override
    protected void initData() {
        // Starts in the empty state; iseabled switches it off once chooselist has an item.
        pregUploadEmptyBg.setVisibility(View.VISIBLE);
        recycleReport.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter = new ReportChooseAdapter(R.layout.item_report_upload, chooselist);
        // Only these two child views are routed to the listener below, as delete and preview.
        chooseAdapter.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.del:
                        showDelDialog(position);

                        break;
                    case R.id.img:
                        // Each item adds exactly one url, so the start index equals the tapped
                        // position; for example, tapping position 2 of 4 items leaves imgUrls at
                        // size 3 when i is 2, giving index 2.
                        int nowClickindex = 0;
                        ArrayList<String> imgUrls = new ArrayList<>();
                        for (int i = 0; i < chooselist.size(); i++) {
                            imgUrls.add(MyUtils.forMartImgUrl(chooselist.get(i).getUrl()));
                            if (position == i) {
                                nowClickindex = imgUrls.size() - 1;
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgUrls", imgUrls);
                        bundle.putInt("position", nowClickindex);
                        // The preview page gets every chosen image and opens at the tapped one.
                        ISkipActivityUtil.startIntent(UploadPRTirActivity.this, ImgPreviewActvity.class, bundle);
                        break;
                }

            }
        });
        recycleReport.setAdapter(chooseAdapter);
    }

    /**
     * Asks for confirmation before removing; the cancel button does nothing beyond the dialog's
     * own dismissal.
     */
    private void showDelDialog(int position) {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除此项！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes by the index captured at tap time, redraws the whole list, then
                        // lets iseabled update the icon and empty view.
                        chooselist.remove(position);
                        chooseAdapter.notifyDataSetChanged();
                        iseabled();

                    }
                }).create();
        ad.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone, so the request code 200 is never checked; a PICOK result
        // carries the confirmed item under "bean".
        if (resultCode == UploadImgShowActivity.PICOK) {//UploadImgshowActivity返回的结果
            choosePictionBean = (UploadReportRequest.ItemListEntity) data.getSerializableExtra("bean");

            chooselist.add(choosePictionBean);
            chooseAdapter.notifyDataSetChanged();

            iseabled();
        }
        // A REPIC result reopens the picker so the user can take or choose another photo.
        if (resultCode == UploadImgShowActivity.REPIC) {
            choosePhoto();
        }
    }

    private void choosePhoto() {

        // Asks for storage and camera together; the single boolean is true only when all three are
        // granted.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {


                        // maxSelectNum(1) means only result.get(0) is used; compression is on,
                        // with a minimum size of 200 and quality 100.
                        pictureSelector.create(this)
                                .themeStyle(R.style.picture_style) // xml设置主题
                                .isCompress(true)
                                .maxSelectNum(1)
                                .synOrAsy(true)
                                .maxSelectNum(1)
                                .minimumCompressSize(200)
                                .compressQuality(100)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调

                                        if (result.size() > 0) {
                                            // Without the name list the preview page cannot be
                                            // given its "nameList" extra, so the chosen photo is
                                            // dropped.
                                            if (nameListBean == null) {
                                                return;
                                            }
                                            Intent intent = new Intent(UploadPRTirActivity.this, UploadImgShowActivity.class);
                                            // Uses the compressed file when compression ran,
                                            // otherwise the path from getAndroidQToPath, or
                                            // getPath when that is null.
                                            String imgPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getAndroidQToPath();
                                            if (imgPath == null) {
                                                imgPath = result.get(0).getPath();
                                            }
                                            // The chosen path, the name list and the fixed edit
                                            // and type flags of 1 are the extras
                                            // UploadImgShowActivity reads.
                                            intent.putExtra("img", imgPath);
                                            intent.putExtra("nameList", nameListBean);
                                            intent.putExtra("edit", 1);
                                            intent.putExtra("type", 1);


                                            // The answer comes back through onActivityResult,
                                            // where PICOK adds the item and REPIC reopens this
                                            // picker.
                                            startActivityForResult(intent, 200);


                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }

                                });

                    } else {
                        // On denial the user is shown a dialog asking for the camera and storage
                        // permissions.
                        MyUtils.showAskPermissionDialog("相机和存储", this);
                    }
                });


    }


    @OnClick({R.id.bt_scan, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_scan:
                //选择图片
                choosePhoto();
                break;
            case R.id.bt_next:
                //跳转到第四页
                Bundle bundle = new Bundle();
                // Attaches the current chooselist to the request so the fourth page receives the
                // chosen items together with the name list.
                request.setItemList(chooselist);
                bundle.putSerializable("bean", request);
                bundle.putSerializable("nameList", nameListBean);
                ISkipActivityUtil.startIntent(this, UploadPRFourthActivity.class, bundle);

                break;

        }
    }

    /**
     * Syncs the indicator, empty image and list with chooselist; for example, deleting the last
     * item leaves size 0, so the in-progress icon and empty image show and the list is hidden.
     */
    private void iseabled() {
        if (chooselist.size() > 0) {
            img3.setBackgroundResource(R.mipmap.icon_report_ok);
        } else {
            img3.setBackgroundResource(R.mipmap.icon_report_ing);
        }
        pregUploadEmptyBg.setVisibility(chooselist.size() > 0 ? View.GONE : View.VISIBLE);
        recycleReport.setVisibility(chooselist.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Collects the BaseCommonList values of every inspect entry whose index equals the request's
     * and joins them into one sentence; values A, B, C give "本次检查包含3项(A、B、C)核心检查".
     */
    private void setUi() {
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            if (mode.getInspectIndex().equals(request.getInspectIndex())) {
                for (InspectNameListBean.InspectListEntity.BaseCommonListEntity e : mode.getBaseCommonList()) {
                    projectList.add(e.getValue());
                }
            }
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < projectList.size(); i++) {
            // The "、" separator goes after every name except the last.
            if (i < projectList.size() - 1) {

                buffer.append(projectList.get(i) + "、");
            } else {
                buffer.append(projectList.get(i));
            }
        }
        // With no matches, a fixed text shows zero items instead of an empty pair of brackets.
        if (projectList.size() == 0) {
            txtDetail.setText("本次检查包含0项核心检查");
        } else {
            txtDetail.setText("本次检查包含" + projectList.size() + "项(" + buffer.toString() + ")核心检查");
        }


    }


}
