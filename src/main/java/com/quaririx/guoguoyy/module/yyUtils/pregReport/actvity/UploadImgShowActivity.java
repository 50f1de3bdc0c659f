/*
 * Shows one image read from the path in the "img" extra, lets the user rotate it and pick an
 * inspection item, then uploads it through UploadImgPresenter as one multipart part. The "type"
 * extra selects the choices: 1 uses the base list of the "nameList" bean, 2 its extra list, and 3
 * hides the picker and needs no item. The OK button writes the current bitmap back to the same
 * path before uploading it. When the presenter returns URLs, the first one is packed with the
 * chosen names into a result bean whose class depends on the "edit" extra, and returned with
 * PICOK. The take button instead returns REPIC.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.UploadImgPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IUploadImgView;
import com.quaririx.guoguoyy.util.ImageUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgShowActivity extends XBaseActivity<UploadImgPresenter> implements IUploadImgView {
    /**
     * Result codes sent to the caller: REPIC asks for a new picture, and PICOK carries the
     * uploaded item.
     */
    public static int REPIC = 0;
    public static int PICOK = 1;
    /**
     * Degrees the shown bitmap is turned from the file at bean, always in steps of 90.
     */
    private int angle;
    /**
     * File path of the image. OK both reads from it and overwrites it.
     */
    private String bean;
    private Bitmap bitmap;

    @BindView(R.id.bt_take)
    Button btTake;
    @BindView(R.id.bt_choose)
    Button bt_choose;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Parallel lists: the picker shows projectList, and the same index in projectListKey gives the
     * key that is returned as name.
     */
    private ArrayList<String> projectList = new ArrayList<>();
    private ArrayList<String> projectListKey = new ArrayList<>();
    /**
     * Stays empty until an item is picked. OK refuses to upload while it is empty unless typeitem
     * is 3.
     */
    private String showtype = "";
    private int typeitem;
    private InspectNameListBean nameListBean;
    @BindView(R.id.type)
    TextView type;
    private int pos;
    String cnName, name;

    @Override
    protected UploadImgPresenter createPresenter() {
        return new UploadImgPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_img_show;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("");
        // The extras are read before initType, which depends on typeitem and nameListBean.
        bean = getIntent().getStringExtra("img");
        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
        typeitem = getIntent().getIntExtra("type", 0);
        initType();
    }

    @Override
    protected void initData() {
        // Decodes the file, so before any turn the bitmap that OK saves is the image exactly as
        // stored.
        bitmap = ImageUtils.getSDCardImg(bean);
        img.setImageBitmap(bitmap);
    }

    private void initType() {
        // Any type other than 1 or 2 leaves both lists empty.
        if (typeitem == 1) {
            for (InspectNameListBean.BaseListEntity mode : nameListBean.getBaseList()) {
                projectList.add(mode.getValue());
                projectListKey.add(mode.getKey());
            }
        }
        if (typeitem == 2) {
            for (InspectNameListBean.ExtraListEntity mode : nameListBean.getExtraList()) {
                projectList.add(mode.getValue());
                projectListKey.add(mode.getKey());
            }
        }
        if (typeitem == 3) {
            type.setVisibility(View.GONE);
            bt_choose.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_take, R.id.bt_ok, R.id.bt_choose, R.id.bt_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_take:
                Intent intent = new Intent();
                setResult(REPIC, intent);
                finish();
                break;
            case R.id.bt_ok:
                // For type 3 the item check is skipped, so cnName and name stay null in the
                // result.
                if (showtype.equals("") && typeitem != 3) {
                    ToastUtil.showToast("请选择检查项目！");
                } else {
                    File mfile = ImageUtils.saveBitmapFile(bitmap, bean);
                    if (mfile == null) {
                        ToastUtil.showToast("图片保存失败,请重试");
                        break;
                    }
                    // The file now holds the shown rotation, so later turns count from it.
                    angle = 0;
                    // The single part is named files and given a millisecond-timestamp .jpg name,
                    // not the stored file's name.
                    MultipartBody.Part[] parts = new MultipartBody.Part[1];
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), mfile);
                    MultipartBody.Part formData =
                            MultipartBody.Part.createFormData("files", System.currentTimeMillis() + ".jpg", body);
                    parts[0] = formData;
                    presenter.uploadPicture(parts);

                }
                break;
            case R.id.bt_choose:
                ShowTypePickView();
                break;
            case R.id.bt_turn:
                // Each tap turns the image one more quarter from the file: 90, 180, 270, then 360,
                // after which angle wraps to 0 so the next tap gives 90 again. The turn is applied
                // to a fresh decode of the file, not to the previous bitmap.
                angle = angle + 90;
                if (angle == 0) {
                    img.setImageBitmap(bitmap);
                } else {
                    bitmap = ImageUtils.bitmapRotation(ImageUtils.getSDCardImg(bean), angle);
                    img.setImageBitmap(bitmap);
                }
                if (angle == 360) {
                    angle = 0;
                }
                break;
        }
    }

    private void ShowTypePickView() {// 弹出选择器
        // A selection uses options1 as the index into both parallel lists. showtype and cnName get
        // the shown text, and name gets the matching key.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pos = options1;
                showtype = projectList.get(options1);
                type.setText(showtype);
                cnName = showtype;
                name = projectListKey.get(options1);
            }
        })
                .setTitleText("").setTitleSize(20).setContentTextSize(16).setCancelText("取消").setSubmitText("确定").setCancelColor(getResources().getColor(R.color.main_color)).setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true)
                .setTitleColor(Color.BLACK).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).isCenterLabel(false).isDialog(false)// 是否弹出对话框样式展示
                .build();

        // Single-column picker over projectList. With an empty list nothing can be selected, so
        // showtype stays empty.
        pvOptions.setPicker(projectList);
        pvOptions.show();
    }

    @Override
    public void showPicUrlSuccess(ArrayList<String> bean) {
        // Only the first URL is used. If the list is empty, or "edit" is neither 1 nor 2, no
        // result is set and the screen stays open.
        if (bean.size() > 0) {
            if (getIntent().getIntExtra("edit", 0) == 1) {
                // edit 1 returns an UploadReportRequest item and edit 2 a ReportDtlBean item. Both
                // carry the same four fields and travel under the "bean" extra.
                UploadReportRequest.ItemListEntity item = new UploadReportRequest.ItemListEntity();
                item.setCnName(cnName);
                item.setUrl(bean.get(0));
                item.setType(typeitem);
                item.setName(name);
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                resultIntent.putExtras(bundle);
                // 设置结果，并进行传送
                setResult(PICOK, resultIntent);
                finish();
            } else if (getIntent().getIntExtra("edit", 0) == 2) {
                ReportDtlBean.ItemListBean item = new ReportDtlBean.ItemListBean();
                item.setCnName(cnName);
                item.setUrl(bean.get(0));
                item.setType(typeitem);
                item.setName(name);
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                resultIntent.putExtras(bundle);
                // 设置结果，并进行传送
                setResult(PICOK, resultIntent);
                finish();
            }
        }
    }

    @Override
    public void showPicUrlFailed(String code, String errorMessage) {
        // A failed upload only shows the message. The screen stays open, so OK can be pressed
        // again and will save and upload once more.
        ToastUtil.showToast(errorMessage);
    }
}
