/*
 * Builds and saves one check report from a form: a title picked from an inspect name list,
 * hospital and date, eight required text fields and three lists of picture items. initData reads
 * the intent extras; when the hospital or name list is missing it asks the presenter, whose
 * callbacks fill them in and rebuild the texts via setUi, setUi2 and setUi3. Each photo button
 * goes through choosePhoto, PhotoResultCallback and UploadImgShowActivity, and onActivityResult
 * appends the returned item to the list matching its request code. Save runs check and packs
 * everything into an UploadReportRequest for the presenter; on success, a dialog's ok button posts
 * UploadSuccessEvent and closes the screen.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter.ReportChooseAdapter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.UploadReportPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IUploadReportView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.ImgPreview.ImgPreviewActvity;
import com.quaririx.guoguoyy.view.photoselect.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadAllActvity extends XBaseActivity<UploadReportPresenter> implements IUploadReportView {


    PictureSelector pictureSelector;

    /**
     * Package-visible because PhotoResultCallback forwards it. It is null until it comes from the
     * intent or from showNameListSuccess, and while it is null choosePhoto fetches it instead of
     * opening the picker.
     */
    InspectNameListBean nameListBean;
    /**
     * Request codes for the three photo sections. Their values 1, 2 and 3 equal the step numbers,
     * and the REPIC branch of onActivityResult relies on that when it reuses requestCode as the
     * step.
     */
    private static int FIRST_REQUST = 0X01;
    private static int SEC_REQUST = 0X02;
    private static int THIRD_REQUST = 0X03;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.taishu_rb1)
    RadioButton taishuRb1;
    @BindView(R.id.taishu_rb2)
    RadioButton taishuRb2;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.rg3)
    RadioGroup rg3;
    @BindView(R.id.edit_weight)
    EditText editWeight;
    @BindView(R.id.edit_fundal_height)
    EditText editFundalHeight;
    @BindView(R.id.fhr)
    EditText fhr;
    @BindView(R.id.edit_ab_cir)
    EditText editAbCir;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.recy3)
    RecyclerView recy3;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    TextView ed2;
    @BindView(R.id.tai_wei1)
    Button taiWei1;
    @BindView(R.id.tai_wei2)
    Button taiWei2;
    @BindView(R.id.tai_wei3)
    Button taiWei3;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.xx)
    TextView xx;
    @BindView(R.id.xx4)
    TextView xx4;
    @BindView(R.id.change)
    Button changebtn;
    @BindView(R.id.index_week)
    TextView indexWeek;
    @BindView(R.id.expand)
    ImageView expand;
    @BindView(R.id.expand_lay)
    ConstraintLayout expandLay;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.upimg1)
    ImageView upimg1;
    @BindView(R.id.upimg2)
    ImageView upimg2;
    @BindView(R.id.upimg3)
    ImageView upimg3;
    @BindView(R.id.card3)
    CardView card3;
    /**
     * True while expandLay is shown; the expand button flips it after swapping the arrow icon.
     */
    private boolean isExpand = true;
    /**
     * Stays -1 when the intent has no insId; showNameListSuccess replaces any value of 0 or less
     * with the first entry's id.
     */
    private int inspectId;
    /**
     * Matched against each entry's inspectIndex in setUi, setUi2 and setUi3; initData overwrites
     * this default with the insIndex extra.
     */
    private String inspectIndex = "0";
    /**
     * Codes sent on save as fetus, numberFoetus, quickening and edema. taiWeiState ranges from 1
     * to 3 and the others are 1 or 2; edema starts at 2 and the rest at 1.
     */
    private int taiWeiState = 1;
    private int taishuState = 1;
    private int taiDongState = 1;
    private int shuiZhongState = 2;
    /**
     * Items returned for each photo section, each handed to its adapter. Every add or remove here
     * is followed by notifyDataSetChanged and iseabled, and save concatenates the lists in order
     * 1, 2, 3.
     */
    private List<UploadReportRequest.ItemListEntity> chooselist1 = new ArrayList<>();
    private List<UploadReportRequest.ItemListEntity> chooselist2 = new ArrayList<>();
    private List<UploadReportRequest.ItemListEntity> chooselist3 = new ArrayList<>();
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.card5)
    CardView card5;
    private int id;//产检记录id
    private ReportDtlBean reportDtlBean;
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> indexList = new ArrayList<>();
    private ArrayList<Integer> projectIdList = new ArrayList<>();
    private ArrayList<String> projectList = new ArrayList<>();
    private ArrayList<String> projectIndexList = new ArrayList<>();
    private ReportChooseAdapter chooseAdapter1, chooseAdapter2, chooseAdapter3;
    @BindView(R.id.dsp)
    EditText dsp;
    @BindView(R.id.sp)
    EditText sp;

    public UploadAllActvity() {
    }

    @Override
    protected UploadReportPresenter createPresenter() {
        return new UploadReportPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_upload_all_file;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("产检报告上传");
    }

    @Override
    protected void initData() {
        // The date defaults to today in TimeUtils.LongToString format; ShowBirthView can replace
        // it, and save sends the text unchanged.
        ed2.setText(TimeUtils.LongToString(System.currentTimeMillis()));

        // A missing insId gives -1 and a missing insIndex gives null, which no entry's equals
        // check in the setUi methods matches.
        inspectId = getIntent().getIntExtra("insId", -1);
        inspectIndex = getIntent().getStringExtra("insIndex");
        id = getIntent().getIntExtra("id", 0);
        // With no hospital extra, the hospital comes from the user's own file and showFileSuccess
        // writes it into ed1.
        if (TextUtils.isEmpty(getIntent().getStringExtra("hospital"))) {
            presenter.loadUserOwnFile();
        } else {
            ed1.setText(getIntent().getStringExtra("hospital"));
        }
        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
        // A name list in the intent lets the texts be built at once; otherwise the list is
        // requested and showNameListSuccess builds them later.
        if (nameListBean == null) {
            presenter.inspectNameList("2");
        } else {
            setUi();
            setUi2();
            setUi3();
        }
        // The three photo sections are wired alike; only the list, the adapter and the section tag
        // passed to showDelDialog differ.
        recy1.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter1 = new ReportChooseAdapter(R.layout.item_report_upload, chooselist1);
        // Only del and img are registered for child clicks: img opens the preview of the whole
        // list at that position, and del asks before removing.
        chooseAdapter1.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        preview(position, chooselist1);
                        break;
                    case R.id.del:
                        showDelDialog(position, 1);
                        break;


                }
            }
        });
        recy1.setAdapter(chooseAdapter1);
        recy2.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter2 = new ReportChooseAdapter(R.layout.item_report_upload, chooselist2);
        chooseAdapter2.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        preview(position, chooselist2);
                        break;
                    case R.id.del:
                        showDelDialog(position, 2);
                        break;


                }
            }
        });
        recy2.setAdapter(chooseAdapter2);
        recy3.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter3 = new ReportChooseAdapter(R.layout.item_report_upload, chooselist3);
        chooseAdapter3.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        preview(position, chooselist3);
                        break;
                    case R.id.del:
                        showDelDialog(position, 3);
                        break;


                }
            }
        });
        recy3.setAdapter(chooseAdapter3);
    }

    /**
     * Builds one URL per item from each stored url (MyUtils.forMartImgUrl). tag therefore
     * ends up equal to position, and stays 0 if position is out of range.
     */
    private void preview(int position, List<UploadReportRequest.ItemListEntity> chooselist) {
        ArrayList<String> imgUrls = new ArrayList<>();
        int tag = 0;
        for (int i = 0; i < chooselist.size(); i++) {
            imgUrls.add(MyUtils.forMartImgUrl(chooselist.get(i).getUrl()));
            if (position == i) {
                tag = imgUrls.size() - 1;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgUrls", imgUrls);
        bundle.putInt("position", tag);
        // ImgPreviewActvity receives every formatted URL and the start index under the keys
        // imgUrls and position.
        ISkipActivityUtil.startIntent(this, ImgPreviewActvity.class, bundle);
    }

    /**
     * tag picks the section, 1 to 3; any other value makes confirm do nothing. position is the one
     * captured at click time and is used unchanged when confirm is pressed.
     */
    private void showDelDialog(int position, int tag) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除此项！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (tag == 1) {
                            chooselist1.remove(position);
                            chooseAdapter1.notifyDataSetChanged();
                            // Keeps the upload placeholders in step with whether the list is empty
                            // after the removal.
                            iseabled();
                        } else if (tag == 2) {
                            chooselist2.remove(position);
                            chooseAdapter2.notifyDataSetChanged();
                            iseabled();
                        } else if (tag == 3) {
                            chooselist3.remove(position);
                            chooseAdapter3.notifyDataSetChanged();
                            iseabled();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows each section's upload image only while its list is empty; for example, deleting the
     * single item of chooselist2 leaves size 0, so upimg2 becomes VISIBLE again.
     */
    private void iseabled() {
        upimg1.setVisibility(chooselist1.size() > 0 ? View.GONE : View.VISIBLE);
        upimg2.setVisibility(chooselist2.size() > 0 ? View.GONE : View.VISIBLE);
        upimg3.setVisibility(chooselist3.size() > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Radio clicks record codes, picture buttons open the picker with their step and request code,
     * and change and ed2 open pickers and close the soft keyboard.
     */
    @OnClick({R.id.change, R.id.ed2, R.id.expand, R.id.save,
            R.id.tai_wei1, R.id.tai_wei2, R.id.tai_wei3,
            R.id.shui_rb1, R.id.shui_rb2,
            R.id.taishu_rb1, R.id.taishu_rb2,
            R.id.taidong_rb1, R.id.taidong_rb2,
            R.id.up_btn1, R.id.up_btn2, R.id.up_btn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taishu_rb1:
                taishuState = 1;
                break;
            case R.id.taishu_rb2:
                taishuState = 2;
                break;
            case R.id.taidong_rb1:
                taiDongState = 1;
                break;
            case R.id.taidong_rb2:
                taiDongState = 2;
                break;
            case R.id.shui_rb1:
                shuiZhongState = 1;
                break;
            case R.id.shui_rb2:
                shuiZhongState = 2;
                break;
            case R.id.up_btn1:
                choosePhoto(1, FIRST_REQUST);
                break;
            case R.id.up_btn2:
                choosePhoto(2, SEC_REQUST);
                break;
            case R.id.up_btn3:
                choosePhoto(3, THIRD_REQUST);
                break;
            case R.id.change:
                ShowNmaePickView();
                XUtil.closeSoftKeyboard();
                break;
            case R.id.ed2:
                ShowBirthView();
                XUtil.closeSoftKeyboard();
                break;
            // Flips the details section: when open it hides expandLay and shows the down icon, and
            // when closed it shows expandLay with the up icon.
            case R.id.expand:
                if (isExpand) {
                    expand.setImageResource(R.mipmap.icon_down_1);
                    expandLay.setVisibility(View.GONE);
                } else {
                    expand.setImageResource(R.mipmap.icon_up_1);
                    expandLay.setVisibility(View.VISIBLE);
                }


                isExpand = !isExpand;
                break;
            case R.id.save:
                // check covers only the eight text fields, so a report with empty photo lists
                // still saves.
                if (check()) {
                    // A fresh request is built on each save and kept in the request field.
                    request = new UploadReportRequest();
                    ArrayList<UploadReportRequest.ItemListEntity> listEntities = new ArrayList<>();
                    // Items go in section order: all of chooselist1, then chooselist2, then
                    // chooselist3.
                    listEntities.addAll(chooselist1);
                    listEntities.addAll(chooselist2);
                    listEntities.addAll(chooselist3);
                    request.setItemList(listEntities);
                    // The title sent is whatever indexWeek shows, as set by setUi3 or the name
                    // picker.
                    request.setInspectTitle(indexWeek.getText().toString());
                    request.setInspectHospital(ed1.getText().toString().trim());
                    request.setInspectTime(ed2.getText().toString());
                    // Every save sends a null id, gender 2 and type 1, whatever id was read from
                    // the intent.
                    request.setId(null);
                    request.setGender(2);
                    request.setInspectIndex(inspectIndex);
                    request.setInspectId(inspectId);
                    request.setDsp(dsp.getText().toString().trim());
                    request.setSp(sp.getText().toString().trim());
                    request.setWeight(editWeight.getText().toString().trim());
                    request.setFundalHeight(editFundalHeight.getText().toString().trim());
                    request.setWaistline(editAbCir.getText().toString().trim());
                    request.setFetus(taiWeiState);
                    request.setNumberFoetus(taishuState);
                    request.setQuickening(taiDongState);
                    request.setEdema(shuiZhongState);
                    request.setType(1);
                    // The heart rate is sent as an int parsed from the trimmed text; for example,
                    // " 140 " becomes 140.
                    request.setBabyFhr(Integer.parseInt(fhr.getText().toString().trim()));
                    presenter.saveUserOwnInspect(request);
                } else {
                    ToastUtil.showToast("请补全基础信息和常规检查");
                }

                break;
            // fun restyles the three buttons and taiWeiState stores the code sent on save; neither
            // step reads the other, so their order does not matter.
            case R.id.tai_wei1:
                fun(1);
                taiWeiState = 1;
                break;
            case R.id.tai_wei2:
                fun(2);
                taiWeiState = 2;
                break;
            case R.id.tai_wei3:
                taiWeiState = 3;
                fun(3);
                break;


        }
    }

    /**
     * Holds the last request built by save.
     */
    private UploadReportRequest request;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PICOK adds the returned bean to the section whose request code started the preview
        // screen. Any other request code adds nothing, but the placeholders are still refreshed.
        if (resultCode == UploadImgShowActivity.PICOK) {
            if (requestCode == FIRST_REQUST) {
                // The item comes back as the Serializable extra named bean; data must be non-null
                // on this path.
                UploadReportRequest.ItemListEntity entity = (UploadReportRequest.ItemListEntity) data.getSerializableExtra("bean");
                chooselist1.add(entity);
                chooseAdapter1.notifyDataSetChanged();
            } else if (requestCode == SEC_REQUST) {
                UploadReportRequest.ItemListEntity entity = (UploadReportRequest.ItemListEntity) data.getSerializableExtra("bean");
                chooselist2.add(entity);
                chooseAdapter2.notifyDataSetChanged();
            } else if (requestCode == THIRD_REQUST) {
                UploadReportRequest.ItemListEntity entity = (UploadReportRequest.ItemListEntity) data.getSerializableExtra("bean");
                chooselist3.add(entity);
                chooseAdapter3.notifyDataSetChanged();
            }
            iseabled();
        }
        // REPIC reopens the picker. Because request codes equal step numbers, requestCode serves
        // as the step: 2 gives step 2 with SEC_REQUST, and any code other than 1 or 2 gets
        // THIRD_REQUST with that code as its step.
        if (resultCode == UploadImgShowActivity.REPIC) {
            int tag;
            if (requestCode == 1) {
                tag = FIRST_REQUST;
            } else if (requestCode == 2) {
                tag = SEC_REQUST;
            } else {
                tag = THIRD_REQUST;
            }
            choosePhoto(requestCode, tag);
        }
    }

    /**
     * Requests storage and camera permissions on every call, then opens a selector for one
     * compressed image whose result goes to PhotoResultCallback. Without a name list it only
     * requests the list, because the callback forwards nameListBean, and the user has to tap again
     * once the list arrives.
     */
    private void choosePhoto(int step, int request) {
        if (nameListBean != null) {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // Single selection matches the callback, which reads only the first
                            // result; isCompress lets the callback take the compressed path.
                            PictureSelector.create(this)
                                    .themeStyle(R.style.picture_style)
                                    .isCompress(true)
                                    .maxSelectNum(1)
                                    .synOrAsy(true)
                                    .minimumCompressSize(200)
                                    .compressQuality(100)
                                    .maxSelectNum(1)
                                    .rotateEnabled(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .forResult(new PhotoResultCallback(UploadAllActvity.this, step, request));
                        } else {
                            // On denial, a dialog asks for camera and storage access instead.
                            MyUtils.showAskPermissionDialog("相机和存储", this);
                        }
                    });

        } else {
            presenter.inspectNameList("2");
        }
    }

    @Override
    public void showUploadReportSuccess(String bean) {
        ShowSaveOkDialog();

    }

    @Override
    public void showUploadReportFailed(String code, String errorMessage) {
        // The error message is shown as a toast and the form is left as is, so save can be pressed
        // again.
        ToastUtil.showToast(errorMessage);
    }

    /**
     * Marks button i as selected with the yes background and white text and greys the other two;
     * any i other than 1 or 2 selects the third.
     */
    private void fun(int i) {
        if (i == 1) {
            taiWei1.setBackgroundResource(R.drawable.three_file_btn_yes);
            taiWei2.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei3.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setTextColor(getResources().getColor(R.color.white));
            taiWei2.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei3.setTextColor(getResources().getColor(R.color.text_gary));
        } else if (i == 2) {
            taiWei2.setBackgroundResource(R.drawable.three_file_btn_yes);
            taiWei1.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei3.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei2.setTextColor(getResources().getColor(R.color.white));
            taiWei3.setTextColor(getResources().getColor(R.color.text_gary));
        } else {
            taiWei3.setBackgroundResource(R.drawable.three_file_btn_yes);
            taiWei2.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei2.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei3.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns false at the first empty trimmed text among dsp, sp, ed2, ed1, editWeight,
     * editFundalHeight, fhr and editAbCir. Radio and button codes and photo lists are not checked.
     */
    public boolean check() {
        if (dsp.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (sp.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (ed2.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (ed1.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (editWeight.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (editFundalHeight.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (fhr.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (editAbCir.getText().toString().trim().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Opens a year-month-day picker and writes the picked date into ed2 via TimeUtils.dateToStr1.
     * The range ends come from LongToString strings cut at fixed offsets, so that format must hold
     * a four-digit year at 0-4, the month at 5-7 and the day at 8-10. The month is lowered by 1
     * because Calendar months start at 0.
     */
    private void ShowBirthView() {
        // selectable range: from 280 days before to 279 days after tomorrow
        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000;
        // The L suffix keeps the arithmetic in long: 280 days is 280 × 86,400,000 = 24,192,000,000
        // ms, far beyond int's range of about 2.1 billion.
        String endTime = TimeUtils.LongToString(tomorrow + 279L * 24 * 3600 * 1000);
        String startTime = TimeUtils.LongToString(tomorrow - 280L * 24 * 3600 * 1000);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(sub(startTime, 0, 4), sub(startTime, 5, 7) - 1, sub(startTime, 8, 10));
        endDate.set(sub(endTime, 0, 4), sub(endTime, 5, 7) - 1, sub(endTime, 8, 10));
        // Only the year, month and day columns are shown; the picker opens on the current date and
        // is limited to startDate through endDate.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeShow = TimeUtils.dateToStr1(date);
                ed2.setText(timeShow);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("")
                .setContentTextSize(16)
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        pvTime.show();
    }


    /**
     * Parses the characters from x up to but not including y as an int; for example, sub(s, 5, 7)
     * on a string with month 03 at those offsets gives 3.
     */
    private Integer sub(String startTime, int x, int y) {
        return Integer.parseInt(startTime.substring(x, y));
    }

    /**
     * Shows titleList as a single-column picker starting at position 0; if titleList is empty, the
     * confirm handler returns without change. setUi3 is not re-run, because nameListBean does not
     * change here.
     */
    private void ShowNmaePickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (titleList.isEmpty()) {
                    return;
                }
                indexWeek.setText(titleList.get(options1));
                // options1 indexes the parallel lists filled by setUi3, so title, inspectIndex and
                // inspectId are kept together. The summary texts in xx and xx4 are rebuilt
                // here.
                inspectIndex = indexList.get(options1);
                inspectId = projectIdList.get(options1);
                setUi();
                setUi2();
            }
        })

                .setTitleText("")
                .setTitleSize(20)
                .setContentTextSize(16)
                .setSelectOptions(0)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(true)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)
                .build();


        // The picker reads titleList as filled by the last setUi3 call.
        pvOptions.setPicker(titleList);
        pvOptions.show();
    }

    private CusDialog praviteDialog;

    /**
     * Cancels any previous dialog first, so at most one is open. The dialog cannot be closed by
     * touching outside; its ok button posts UploadSuccessEvent, stores 1 under user_report_first
     * and finishes the activity.
     */
    private void ShowSaveOkDialog() {
        if (praviteDialog != null) {
            praviteDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case (R.id.ok):
                        EventBus.getDefault().post(new UploadSuccessEvent());
                        ISpUtil.setInt("user_report_first", 1);
                        finish();
                        break;
                }
            }
        };
        praviteDialog = new CusDialog(this);
        praviteDialog.setLayoutId(R.layout.dialog_save_ok)
                .setOnClickListener(R.id.ok, click)
                .setCanCanceloutSide(false)
                .show();
    }

    @Override
    public void showDelPicSuccess(String bean) {

    }

    @Override
    public void showDelPicFailed(String code, String errorMessage) {

    }

    /**
     * Overwrites any text already typed into ed1 with the hospital from the file.
     */
    @Override
    public void showFileSuccess(UserOwnFileBean bean) {
        ed1.setText(bean.getFileHospital());
    }

    @Override
    public void showFileFailed(String code, String errorMessage) {

    }

    /**
     * Storing the bean lets later photo buttons open the picker.
     */
    @Override
    public void showNameListSuccess(InspectNameListBean bean) {
        this.nameListBean = bean;
        // When inspectId is 0 or the missing -1, the first entry is chosen and inspectIndex is set
        // to "1" before the setUi calls, so the title and summary texts show that entry. An empty
        // inspect list makes get(0) throw.
        if (inspectId <= 0) {
            inspectIndex = "1";
            inspectId = bean.getInspectList().get(0).getId();
        }
        setUi();
        setUi2();
        setUi3();
    }

    /**
     * Without the name list, the screen is closed.
     */
    @Override
    public void showNameListFailed(String code, String errorMessage) {
        finish();
    }

    /**
     * Clears projectList and fills it with the base items of the entry whose inspectIndex
     * matches. setUi2 clears and reuses the same list, so setUi must run before setUi2.
     * After both calls, projectList holds only the extra items.
     */
    private void setUi() {
        projectList.clear();
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            if (mode.getInspectIndex().equals(inspectIndex)) {
                for (InspectNameListBean.InspectListEntity.BaseCommonListEntity s : mode.getBaseCommonList()) {
                    projectList.add(s.getValue());
                }
            }
        }
        // Puts 、 only between items, so [A, B, C] gives A、B、C, and xx then reports a count of 3
        // with that text in parentheses.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < projectList.size(); i++) {
            if (i < projectList.size() - 1) {
                sb.append(projectList.get(i) + "、");
            } else {
                sb.append(projectList.get(i));
            }

        }
        // An empty list gives the zero-count text without parentheses.
        if (projectList.size() == 0) {
            xx.setText("本次" + "检查包含" + 0 + "项核心检查");
        } else {
            xx.setText("本次" + "检查包含" + projectList.size() + "项(" + sb.toString() + ")" + "核心检查");
        }


    }

    /**
     * Works like setUi but for the matching entry's extra items, written to xx4. As in setUi,
     * every entry whose inspectIndex matches adds its items, so entries sharing an index are
     * merged.
     */
    private void setUi2() {
        projectList.clear();
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            if (mode.getInspectIndex().equals(inspectIndex)) {
                for (InspectNameListBean.InspectListEntity.ExtraCommonListEntity s : mode.getExtraCommonList()) {
                    projectList.add(s.getValue());
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < projectList.size(); i++) {
            if (i < projectList.size() - 1) {
                sb.append(projectList.get(i) + "、");
            } else {
                sb.append(projectList.get(i));
            }

        }
        if (projectList.size() == 0) {
            xx4.setText("本次" + "检查包含" + 0 + "项核心检查");
        } else {
            xx4.setText("本次" + "检查包含" + projectList.size() + "项(" + sb.toString() + ")" + "核心检查");
        }
    }

    /**
     * Fills titleList, indexList and projectIdList in one pass, so one position refers to the same
     * entry in all three. The name picker depends on this alignment. Every call clears and refills them.
     */
    private void setUi3() {
        titleList.clear();
        indexList.clear();
        projectIdList.clear();
        for (InspectNameListBean.InspectListEntity s : nameListBean.getInspectList()) {
            titleList.add(s.getTitle());
            indexList.add(s.getInspectIndex());
            projectIdList.add(s.getId());
            // indexWeek shows the title of the last entry whose inspectIndex matches; with no
            // match, it keeps its previous text.
            if (s.getInspectIndex().equals(inspectIndex)) {
                indexWeek.setText(s.getTitle());
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
