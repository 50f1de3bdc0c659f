/*
 * Runs the final step of a report upload, where the user adds report pictures to the request
 * passed in as the "bean" extra. Each photo is chosen with PictureSelector once storage and camera
 * permissions are granted, then handed to UploadImgShowActivity. That activity's PICOK result
 * brings back an UploadReportRequest.ItemListEntity, which is appended to chooselist, the list the
 * RecyclerView shows. Next merges chooselist into the request's item list and saves it through the
 * presenter. On success a confirmation dialog is shown and an UploadSuccessEvent is posted so that
 * UploadPRFirActivity closes too. A ThirdRePictureEvent, or a REPIC result, opens the picker
 * again.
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
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.UploadReportPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IUploadReportView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.CusDialog;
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

public class UploadPRFiveActivity extends XBaseActivity<UploadReportPresenter> implements IUploadReportView {
    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.preg_upload_empty_bg)
    ImageView pregUploadEmptyBg;
    @BindView(R.id.recycle_report)
    RecyclerView recycleReport;

    /**
     * Kept so that a dialog still showing can be cancelled before a new one is built.
     */
    private CusDialog praviteDialog;
    private UploadReportRequest request;
    /**
     * The adapter's backing list, which it shares; every change is followed by
     * notifyDataSetChanged and iseabled so the list and the empty state stay in step.
     */
    private List<UploadReportRequest.ItemListEntity> chooselist = new ArrayList<>();
    private ReportChooseAdapter chooseAdapter;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    InspectNameListBean nameListBean;
    private UploadReportRequest.ItemListEntity choosePictionBean;
    /**
     * The items this screen last put into the request, removed before re-adding so that repeated
     * Next presses do not add them twice.
     */
    private List<UploadReportRequest.ItemListEntity> addedList = new ArrayList<>();
    PictureSelector pictureSelector;
    PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
    /**
     * Sent to UploadImgShowActivity as the "type" extra.
     */
    int step = 3;// 标记是哪一步的体检项目

    @Override
    protected UploadReportPresenter createPresenter() {
        return new UploadReportPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preg_report_five;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("上传体检报告");
        txtDetail.setVisibility(View.GONE);
        // Next calls getItemList() on this request, so the activity needs a "bean" extra whose
        // item list is not null.
        request = (UploadReportRequest) getIntent().getSerializableExtra("bean");
        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
    }

    /**
     * Another screen can ask this one to open the photo picker by posting this event.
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
        // chooselist starts empty, so the placeholder shows until the first picture is added.
        pregUploadEmptyBg.setVisibility(View.VISIBLE);

        recycleReport.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter = new ReportChooseAdapter(R.layout.item_report_upload, chooselist);
        // The child clicks reach the listener below only for the view ids registered here.
        chooseAdapter.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        // Each item yields exactly one URL, built from the
                        // item's stored path, so tag ends up equal to the clicked position.
                        int tag = 0;
                        ArrayList<String> imgUrls = new ArrayList<>();
                        for (int i = 0; i < chooselist.size(); i++) {
                            // Every item adds exactly one URL, so the preview gets the URLs of all
                            // items in list order.
                            imgUrls.add(MyUtils.forMartImgUrl(chooselist.get(i).getUrl()));
                            if (position == i) tag = imgUrls.size() - 1;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgUrls", imgUrls);
                        bundle.putInt("position", tag);
                        ISkipActivityUtil.startIntent(UploadPRFiveActivity.this, ImgPreviewActvity.class, bundle);
                        break;
                    case R.id.del:

                        // The dialog does not block, so the iseabled call just after it runs
                        // before any removal; the confirm button calls it again once the item is
                        // gone.
                        showDelDialog(position);
                        iseabled();
                        break;

                }
            }
        });
        recycleReport.setAdapter(chooseAdapter);
    }

    /*** 删除确认*/
    private void showDelDialog(int position) {
        new AlertDialog.Builder(UploadPRFiveActivity.this)
//设置对话框标题
                .setTitle("提示")
//设置显示的内容
                .setMessage("确定删除此项！")
//添加取消按钮
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮,添加点击事件
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        chooselist.remove(position);
                        chooseAdapter.notifyDataSetChanged();
                        iseabled();
                    }
                }).create().show();//在按键响应事件中显示此对话框
    }

    /**
     * Only resultCode is checked, not requestCode, so PICOK and REPIC are acted on whichever
     * request produced them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == UploadImgShowActivity.PICOK) {
            // PICOK carries the finished item in the "bean" extra, and the item is added to the
            // end of the shown list.
            choosePictionBean = (UploadReportRequest.ItemListEntity) data.getSerializableExtra("bean");
            chooselist.add(choosePictionBean);
            chooseAdapter.notifyDataSetChanged();
            iseabled();
        }
        if (resultCode == UploadImgShowActivity.REPIC) {
            choosePhoto();
        }
    }

    /**
     * RxPermissions emits true only when storage read, storage write and camera are all granted;
     * otherwise a dialog asking for those permissions is shown. Only one picture can be picked at
     * a time.
     */
    private void choosePhoto() {
        RxPermissions rxPermissions = new RxPermissions(UploadPRFiveActivity.this);

        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                PictureSelector.create(UploadPRFiveActivity.this)
                        .themeStyle(R.style.picture_style)
                        .isCompress(true)
                        .maxSelectNum(1)

                        .synOrAsy(true)
                        .minimumCompressSize(200)//小于200k不进行压缩
                        .compressQuality(100)//图片压缩后输出质量 0~ 100
                        .maxSelectNum(1)
                        .rotateEnabled(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first result is used, and it opens
                                // UploadImgShowActivity with request code 200.
                                if (result.size() > 0) {
                                    Intent intent = new Intent(UploadPRFiveActivity.this, UploadImgShowActivity.class);
                                    // Uses the compressed file when compression ran, and the
                                    // Android Q copy path otherwise, or the path itself below Android 10.
                                    String imgPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getAndroidQToPath();
                                    // Falls back to the plain path when the chosen path is null.
                                    intent.putExtra("img", imgPath != null ? imgPath : result.get(0).getPath());
                                    intent.putExtra("nameList", nameListBean);
                                    intent.putExtra("edit", 1);
                                    intent.putExtra("type", step);
                                    startActivityForResult(intent, 200);
                                }

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                MyUtils.showAskPermissionDialog("相机和存储", UploadPRFiveActivity.this);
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
                // For example, the first press puts A and B into the request. If B is then deleted
                // and Next is pressed again, both A and B are removed, and only A is added back.
                request.getItemList().removeAll(addedList);
                addedList = new ArrayList<>(chooselist);
                request.getItemList().addAll(chooselist);
                // The outcome arrives in showUploadReportSuccess or showUploadReportFailed.
                presenter.saveUserOwnInspect(request);
                break;
        }
    }

    @Override
    public void showDelPicSuccess(String bean) {
    }

    @Override
    public void showDelPicFailed(String code, String errorMessage) {

    }

    @Override
    public void showUploadReportSuccess(String bean) {
        // The event closes UploadPRFirActivity, while this screen stays open until the dialog's ok
        // is pressed.
        ShowSaveOkDialog();
        EventBus.getDefault().post(new UploadSuccessEvent());
    }

    @Override
    public void showUploadReportFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showFileSuccess(UserOwnFileBean bean) {

    }

    @Override
    public void showFileFailed(String code, String errorMessage) {

    }

    @Override
    public void showNameListSuccess(InspectNameListBean bean) {

    }

    @Override
    public void showNameListFailed(String code, String errorMessage) {

    }

    /**
     * Switches the img5 icon and swaps the empty placeholder for the list, depending on whether
     * any picture item exists.
     */
    private void iseabled() {
        if (chooselist.size() > 0)
            img5.setBackgroundResource(R.mipmap.icon_report_ok);
        else
            img5.setBackgroundResource(R.mipmap.icon_report_ing);

        pregUploadEmptyBg.setVisibility(chooselist.size() > 0 ? View.GONE : View.VISIBLE);
        recycleReport.setVisibility(chooselist.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Its ok button stores 1 under
     * "user_report_first" and then closes this screen.
     */
    private void ShowSaveOkDialog() {
        if (praviteDialog != null) {
            praviteDialog.cancel();
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ok:
                        ISpUtil.setInt("user_report_first", 1);

                        finish();
                        break;
                }
            }
        };
        praviteDialog = new CusDialog(this);
        praviteDialog.setLayoutId(R.layout.dialog_save_ok)
                .setOnClickListener(R.id.ok, click).setCanCanceloutSide(false).show();
    }
}
