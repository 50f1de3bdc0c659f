/*
 * Edits one saved inspection record that arrives in the launching intent as a ReportDtlBean,
 * together with an InspectNameListBean of inspection entries. initData copies the record into the
 * form and fills the title and index lists. It also splits the record's images by type into three
 * lists, each shown by its own ImgEditAdapter. Photos are added through the picker and
 * UploadImgShowActivity, and they come back in onActivityResult; deleting either drops an unsaved
 * image or flags a saved one. On save, the text fields, the int state fields and all three lists
 * are packed into an UploadReportRequest for the presenter, and the success callback shows a
 * dialog and posts EventBus events.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter.ImgEditAdapter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UserOwnFileBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.ReportEditSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.presenter.UploadReportPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.view.IUploadReportView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.CusDialog;
import com.quaririx.guoguoyy.view.ImgPreview.ImgPreviewActvity;
import com.quaririx.guoguoyy.view.photoselect.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results through IUploadReportView. Only the upload and picture-delete
 * callbacks change anything here; the file and name-list callbacks have empty bodies.
 */
public class EditFileActvity extends XBaseActivity<UploadReportPresenter> implements IUploadReportView {
    @BindView(R.id.rg3)
    RadioGroup rg3;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.expand)
    ImageView expand;
    @BindView(R.id.xx4)
    TextView xx4;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.recy3)
    RecyclerView recy3;
    @BindView(R.id.upimg3)
    ImageView upimg3;
    @BindView(R.id.card5)
    CardView card5;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.upimg2)
    ImageView upimg2;
    @BindView(R.id.upimg1)
    ImageView upimg1;
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.tai_wei3)
    Button taiWei3;
    @BindView(R.id.tai_wei2)
    Button taiWei2;
    @BindView(R.id.tai_wei1)
    Button taiWei1;
    @BindView(R.id.change)
    Button changebtn;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    TextView ed2;
    @BindView(R.id.index_week)
    TextView indexWeek;
    @BindView(R.id.taishu_rb1)
    RadioButton taishuRb1;
    @BindView(R.id.taishu_rb2)
    RadioButton taishuRb2;
    @BindView(R.id.sp)
    EditText sp;
    @BindView(R.id.dsp)
    EditText dsp;
    @BindView(R.id.edit_weight)
    EditText editWeight;
    @BindView(R.id.edit_fundal_height)
    EditText editFundalHeight;
    @BindView(R.id.edit_ab_cir)
    EditText editAbCir;
    @BindView(R.id.fhr)
    EditText fhr;
    @BindView(R.id.xx)
    TextView xx;
    @BindView(R.id.expand_lay)
    ConstraintLayout expandLay;
    /**
     * True while the extra section is shown, so the first tap on the expand icon hides it.
     */
    private boolean isExpand = true;
    /**
     * Position code 1, 2 or 3 of the highlighted tai_wei button, sent as fetus on save. fun keeps
     * it in step with the highlighted button.
     */
    private int taiWeiState = 1;
    /**
     * Radio codes sent on save: 1 for the first button of a group, 2 for the second. They are set
     * both when the record loads and on each radio click, because save reads these fields and not
     * the RadioGroups.
     */
    private int taishuState = 1;
    private int taiDongState = 1;
    /**
     * Starts at 2, the same code setBaseData uses for any edema value other than 1.
     */
    private int shuiZhongState = 2;
    PictureSelector pictureSelector;
    /**
     * The record being edited; its id and inspectId identify it in the save request.
     */
    private ReportDtlBean reportDtlBean;
    private ImgEditAdapter chooseAdapter1;
    private ImgEditAdapter chooseAdapter2;
    private ImgEditAdapter chooseAdapter3;
    /**
     * Image items split by getType: 1 goes to list 1, 2 to list 2, and anything else to list 3.
     * Each list backs the adapter with the same number and is changed in place, so every change
     * must be followed by notifyDataSetChanged on that adapter.
     */
    private List<ReportDtlBean.ItemListBean> chooselist1 = new ArrayList<>();
    private List<ReportDtlBean.ItemListBean> chooselist2 = new ArrayList<>();
    private List<ReportDtlBean.ItemListBean> chooselist3 = new ArrayList<>();
    /**
     * Parallel lists filled in one loop from nameListBean, so an index into titleList picks the
     * matching inspectIndex in indexList.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> indexList = new ArrayList<>();
    InspectNameListBean nameListBean;
    /**
     * Request codes for startActivityForResult; each one equals the number of the list that the
     * returned image joins.
     */
    private static int FIRST_REQUST = 1;
    private static int SEC_REQUST = 2;
    private static int THIRD_REQUST = 3;
    /**
     * Which list (1, 2, otherwise 3) and which position showDelPicSuccess removes from.
     */
    private int delTag;
    private int delPos;
    /**
     * The inspection index now chosen. It starts as the record's own index, decides which entry
     * setUi and setUi2 describe, and is sent on save.
     */
    private String inspectIndex;
    private int id;
    private UploadReportRequest request;
    private int inspectId;
    /**
     * The save-success dialog, kept so that a later success cancels it before a new one is shown.
     */
    private CusDialog praviteDialog;
    /**
     * Scratch list shared by setUi and setUi2. setUi2 clears it before reuse, so setUi must run
     * first.
     */
    private ArrayList<String> projectList = new ArrayList<>();
    private ArrayList<String> projectIndexList = new ArrayList<>();


    @Override
    protected UploadReportPresenter createPresenter() {
        return new UploadReportPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_edit_file;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("档案编辑");
    }

    /**
     * Fills the form from a loaded record. Numeric values become text through +"", so each one
     * prints in its plain string form. Each radio group is checked and its state field is set at
     * the same time, and any value other than 1 selects the second button and code 2. A fetus
     * value other than 1 or 2 selects the third position; for example, 0 leads to fun(3).
     */
    private void setBaseData(ReportDtlBean bean) {
        ed1.setText(bean.getInspectHospital());
        ed2.setText(bean.getInspectTime());
        dsp.setText(bean.getDsp()+"");
        sp.setText(bean.getSp()+"");
        editWeight.setText(bean.getWeight()+"");
        editFundalHeight.setText(bean.getFundalHeight()+"");
        editAbCir.setText(bean.getWaistline()+"");
        fhr.setText(bean.getBabyFhr()+"");
        if (bean.getEdema() == 1) {
            shuiZhongState = 1;
            rg3.check(R.id.shui_rb1);
        } else {
            rg3.check(R.id.shui_rb2);
            shuiZhongState = 2;
        }
        if (bean.getNumberFoetus() == 1) {
            rg1.check(R.id.taishu_rb1);
            taishuState = 1;
        } else {
            rg1.check(R.id.taishu_rb2);
            taishuState = 2;
        }

        if (bean.getQuickening() == 1) {
            rg2.check(R.id.taidong_rb1);
            taiDongState = 1;
        } else {
            rg2.check(R.id.taidong_rb2);
            taiDongState = 2;
        }
        if (bean.getFetus() == 1) {
            fun(1);
        } else if (bean.getFetus() == 2) {
            fun(2);
        } else {
            fun(3);
        }
    }


    @Override
    protected void initData() {
        // Both extras are read without null checks, so the record and the name list must be
        // present or the calls below throw.
        reportDtlBean = (ReportDtlBean) getIntent().getSerializableExtra("bean");
        // Hides the change button, which is what opens the inspection-name picker.
        changebtn.setVisibility(View.GONE);
        setBaseData(reportDtlBean);
        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
        // inspectIndex must be set before setUi and setUi2, because both filter the name list by
        // it.
        inspectIndex = reportDtlBean.getInspectIndex();
        setUi();
        setUi2();
        // Builds titleList and indexList side by side and shows the title whose index matches the
        // record. If none matches, indexWeek keeps its layout text.
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            titleList.add(mode.getTitle());
            indexList.add(mode.getInspectIndex());
            if (mode.getInspectIndex().equals(inspectIndex)) {
                indexWeek.setText(mode.getTitle());
            }
        }
        for (ReportDtlBean.ItemListBean listBean : reportDtlBean.getItemList()) {
            if (listBean.getType() == 1) {
                chooselist1.add(listBean);
            } else if (listBean.getType() == 2) {
                chooselist2.add(listBean);
            } else {
                chooselist3.add(listBean);
            }
        }
        // Hides each list's upload placeholder when that list already has items.
        iseabled();
        recy1.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter1 = new ImgEditAdapter(R.layout.item_report_upload, chooselist1);
        // Registers taps on del and img. The position passed back is the list index, because the
        // adapter wraps the same list object.
        chooseAdapter1.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // Tag 1 routes the dialog to chooselist1 and chooseAdapter1. The item's id
                        // tells a saved item (non-null) from one added in this session.
                        showDelDialog(position, 1, chooselist1.get(position).getId(), chooselist1.get(position).getOwnInspectId());
                        break;
                    case R.id.img:
                        preview(position, chooselist1);
                        break;

                }
            }
        });
        recy1.setAdapter(chooseAdapter1);

        recy2.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter2 = new ImgEditAdapter(R.layout.item_report_upload, chooselist2);
        chooseAdapter2.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // Tag 2 routes the dialog to chooselist2 and chooseAdapter2.
                        showDelDialog(position, 2, chooselist2.get(position).getId(), chooselist2.get(position).getOwnInspectId());
                        break;
                    case R.id.img:
                        preview(position, chooselist2);
                        break;
                }
            }
        });
        recy2.setAdapter(chooseAdapter2);

        recy3.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter3 = new ImgEditAdapter(R.layout.item_report_upload, chooselist3);
        chooseAdapter3.addChildClickViewIds(R.id.del, R.id.img);
        chooseAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // Tag 3 routes the dialog to chooselist3 and chooseAdapter3.
                        showDelDialog(position, 3, chooselist3.get(position).getId(), chooselist3.get(position).getOwnInspectId());
                        break;
                    case R.id.img:
                        preview(position, chooselist3);
                        break;
                }
            }
        });
        recy3.setAdapter(chooseAdapter3);
    }

    /**
     * Builds a full URL for every item through MyUtils.forMartImgUrl and opens ImgPreviewActvity
     * at the tapped one. Because every item is appended, tag ends up equal to position; tapping
     * index 2 of 3 gives tag 2. Items flagged for deletion are still in the list and so are
     * included.
     */
    private void preview(int position, List<ReportDtlBean.ItemListBean> chooselist) {
        int tag = 0;
        ArrayList<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < chooselist.size(); i++) {
            imgUrls.add(MyUtils.forMartImgUrl(chooselist.get(i).getUrl()));
            if (position == i) {
                tag = imgUrls.size() - 1;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgUrls", imgUrls);
        bundle.putInt("position", tag);
        ISkipActivityUtil.startIntent(this, ImgPreviewActvity.class, bundle);
    }

    /**
     * Asks for confirmation before removing an item from list tag (1, 2 or 3). An item with a null
     * id is removed from its list at once. An item with an id stays in the list with deleteFlag 1,
     * so the save request carries the deletion. The negative button only closes the dialog.
     */
    private void showDelDialog(int position, int tag, String id, int ownId) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除此项！").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null id means the image was added in this session and has no saved copy to
                // flag.
                if (id == null) {
                    if (tag == 1) {
                        chooselist1.remove(position);
                        chooseAdapter1.notifyDataSetChanged();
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
                } else {
                    // saved items are only flagged here and removed on save
                    if (tag == 1) {
                        chooselist1.get(position).setDeleteFlag(1);
                        chooseAdapter1.notifyDataSetChanged();
                        iseabled();

                    } else if (tag == 2) {
                        chooselist2.get(position).setDeleteFlag(1);
                        chooseAdapter2.notifyDataSetChanged();
                        iseabled();
                    } else if (tag == 3) {
                        chooselist3.get(position).setDeleteFlag(1);
                        chooseAdapter3.notifyDataSetChanged();
                        iseabled();
                    }
                }
            }
        }).create();
        dialog.show();
    }

    /**
     * Shows an upload placeholder only for an empty list. Flagged items still count, so a list
     * that holds only flagged images keeps its placeholder hidden.
     */
    private void iseabled() {
        upimg1.setVisibility(chooselist1.size() > 0 ? View.GONE : View.VISIBLE);
        upimg2.setVisibility(chooselist2.size() > 0 ? View.GONE : View.VISIBLE);
        upimg3.setVisibility(chooselist3.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * One handler for every bound click. Radio clicks only update the state fields, since the
     * RadioGroup itself shows which button is checked.
     */
    @OnClick({R.id.up_btn1, R.id.taishu_rb1, R.id.taishu_rb2, R.id.shui_rb1, R.id.shui_rb2, R.id.tai_wei1, R.id.tai_wei2, R.id.tai_wei3, R.id.taidong_rb1, R.id.taidong_rb2, R.id.up_btn2, R.id.up_btn3, R.id.save, R.id.change, R.id.ed2, R.id.expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expand:
                // Swaps the arrow icon and the section's visibility. isExpand flips afterwards, so
                // it always describes the state just set.
                if (isExpand) {
                    expand.setImageResource(R.mipmap.icon_down_1);
                    expandLay.setVisibility(View.GONE);
                } else {
                    expand.setImageResource(R.mipmap.icon_up_1);
                    expandLay.setVisibility(View.VISIBLE);
                }
                isExpand = !isExpand;
                break;
            case R.id.up_btn1:
                // Each upload button passes its list number both as the step and as the request
                // code.
                choosePhoto(1, FIRST_REQUST);
                break;
            case R.id.up_btn2:
                choosePhoto(2, SEC_REQUST);
                break;
            case R.id.up_btn3:
                choosePhoto(3, THIRD_REQUST);
                break;
            case R.id.ed2:
                // Opens the date picker for the inspection time, then closes the keyboard that a
                // text field may have left open.
                ShowBirthView();
                XUtil.closeSoftKeyboard();
                break;
            case R.id.change:
                ShowNmaePickView();
                XUtil.closeSoftKeyboard();
                break;

            // fun already sets taiWeiState, so the assignment after it stores the same value
            // again.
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
            case R.id.save:
                // check() only confirms that the eight text fields are non-empty.
                if (check()) {
                    request = new UploadReportRequest();
                    // Every item of all three lists is copied, flagged ones included, in the order
                    // list 1, then 2, then 3. Each entity carries the item's id and deleteFlag,
                    // which is how saved images marked for deletion reach the server.
                    List<UploadReportRequest.ItemListEntity> itemList = new ArrayList<>();
                    for (int i = 0; i < chooselist1.size(); i++) {
                        ReportDtlBean.ItemListBean bean = chooselist1.get(i);
                        UploadReportRequest.ItemListEntity entity = new UploadReportRequest.ItemListEntity();
                        entity.setName(bean.getName());
                        entity.setCnName(bean.getCnName());
                        entity.setId(bean.getId());
                        entity.setUrl(bean.getUrl());
                        entity.setType(bean.getType());
                        entity.setDeleteFlag(bean.getDeleteFlag());
                        itemList.add(entity);
                    }
                    for (int i = 0; i < chooselist2.size(); i++) {
                        ReportDtlBean.ItemListBean bean = chooselist2.get(i);
                        UploadReportRequest.ItemListEntity entity = new UploadReportRequest.ItemListEntity();
                        entity.setName(bean.getName());
                        entity.setCnName(bean.getCnName());
                        entity.setId(bean.getId());
                        entity.setUrl(bean.getUrl());
                        entity.setType(bean.getType());
                        entity.setDeleteFlag(bean.getDeleteFlag());
                        itemList.add(entity);
                    }
                    for (int i = 0; i < chooselist3.size(); i++) {
                        ReportDtlBean.ItemListBean bean = chooselist3.get(i);
                        UploadReportRequest.ItemListEntity entity = new UploadReportRequest.ItemListEntity();
                        entity.setName(bean.getName());
                        entity.setCnName(bean.getCnName());
                        entity.setId(bean.getId());
                        entity.setUrl(bean.getUrl());
                        entity.setType(bean.getType());
                        entity.setDeleteFlag(bean.getDeleteFlag());
                        itemList.add(entity);
                    }
                    request.setItemList(itemList);
                    // The title shown in indexWeek and the current inspectIndex are sent as they
                    // stand, after any picker change.
                    request.setInspectTitle(indexWeek.getText().toString());
                    request.setInspectHospital(ed1.getText().toString().trim());
                    request.setInspectTime(ed2.getText().toString());
                    // The record's id is sent as text.
                    request.setId("" + reportDtlBean.getId());
                    request.setGender(2);
                    request.setInspectIndex(inspectIndex);
                    request.setInspectId(reportDtlBean.getInspectId());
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
                    // check() tests only for non-empty text, so the heart-rate field must also
                    // hold a whole number here; text such as "140.5" makes parseInt throw
                    // NumberFormatException.
                    request.setBabyFhr(Integer.parseInt(fhr.getText().toString().trim()));
                    // The outcome comes back through showUploadReportSuccess or
                    // showUploadReportFailed.
                    presenter.saveUserOwnInspect(request);
                } else {
                    ToastUtil.showToast("请补全基础信息和常规检查");
                }
                break;
        }
    }

    /**
     * Handles results from the UploadImgShowActivity that choosePhoto started. PICOK delivers the
     * finished item in the bean extra, and it is appended to the list chosen by the request code.
     * REPIC reopens the picker for the same list: code 1 maps to FIRST_REQUST, 2 to SEC_REQUST and
     * anything else to THIRD_REQUST.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == UploadImgShowActivity.PICOK) {
            if (requestCode == FIRST_REQUST) {
                chooselist1.add((ReportDtlBean.ItemListBean) data.getSerializableExtra("bean"));
                chooseAdapter1.notifyDataSetChanged();
            } else if (requestCode == SEC_REQUST) {
                chooselist2.add((ReportDtlBean.ItemListBean) data.getSerializableExtra("bean"));
                chooseAdapter2.notifyDataSetChanged();
            } else if (requestCode == THIRD_REQUST) {
                chooselist3.add((ReportDtlBean.ItemListBean) data.getSerializableExtra("bean"));
                chooseAdapter3.notifyDataSetChanged();
            }
            // Refreshes the placeholders after any PICOK result.
            iseabled();
        }
        if (resultCode == UploadImgShowActivity.REPIC) {
            choosePhoto(requestCode, requestCode == 1 ? FIRST_REQUST : requestCode == 2 ? SEC_REQUST : THIRD_REQUST);
        }
    }

    /**
     * Requests storage and camera permissions, which RxPermissions reports as one combined
     * boolean. If all are granted, it opens a single-image picker with compression; otherwise it
     * shows the permission prompt. step tells UploadImgShowActivity which list type the image is
     * for, and request is the code its result returns under.
     */
    private void choosePhoto(int step, int request) {
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                pictureSelector.create(this).themeStyle(R.style.picture_style)
                        .isCompress(true)
                        .maxSelectNum(1)
                        .synOrAsy(true)
                        .minimumCompressSize(200)
                        .compressQuality(90)
                        .maxSelectNum(1)
                        .rotateEnabled(true)
                        .isGif(false)
                        .imageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only one image can be selected, so only the first result is used. If
                        // compression happened, its path is preferred. Otherwise the Android Q
                        // copy path is used, or below Android 10 the picture's own path.
                        if (result.size() > 0) {
                            // The image path, the name list, the type and edit flag 2 go to
                            // UploadImgShowActivity. Its result reaches onActivityResult under
                            // request.
                            Intent intent = new Intent(EditFileActvity.this, UploadImgShowActivity.class);
                            boolean aBoolean = result.get(0).isCompressed();
                            String imgPath = aBoolean ? result.get(0).getCompressPath() : result.get(0).getAndroidQToPath();
                            // Falls back to the picture's own path when the chosen path is null.
                            intent.putExtra("img", imgPath != null ? imgPath : result.get(0).getPath());
                            intent.putExtra("nameList", nameListBean);
                            intent.putExtra("type", step);
                            intent.putExtra("edit", 2);
                            startActivityForResult(intent, request);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            } else {
                MyUtils.showAskPermissionDialog("相机和存储", this);
            }
        });
    }

    @Override
    public void showUploadReportSuccess(String bean) {
        // Shows the success dialog and posts ReportEditSuccessEvent so that subscribers learn the
        // record changed.
        ShowSaveOkDialog();
        EventBus.getDefault().post(new ReportEditSuccessEvent());
    }

    @Override
    public void showUploadReportFailed(String code, String errorMessage) {
        // Upload failures only show the message; the form keeps its contents, so the user can save
        // again.
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showDelPicSuccess(String bean) {
        // Removes the item at delPos from the list named by delTag; a tag other than 1 or 2 uses
        // list 3.
        if (delTag == 1) {
            chooselist1.remove(delPos);
            chooseAdapter1.notifyDataSetChanged();
            iseabled();
        } else if (delTag == 2) {
            chooselist2.remove(delPos);
            chooseAdapter2.notifyDataSetChanged();
            iseabled();
        } else {
            chooselist3.remove(delPos);
            chooseAdapter3.notifyDataSetChanged();
            iseabled();
        }

    }

    @Override
    public void showDelPicFailed(String code, String errorMessage) {
        // Delete failures only show the message and leave the lists unchanged.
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
     * Highlights tai_wei button i, greys the other two and sets taiWeiState to match. Any i other
     * than 1 or 2 selects button 3.
     */
    private void fun(int i) {
        if (i == 1) {
            taiWeiState = 1;
            taiWei1.setBackgroundResource(R.drawable.three_file_btn_yes);
            taiWei2.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei3.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setTextColor(getResources().getColor(R.color.white));
            taiWei2.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei3.setTextColor(getResources().getColor(R.color.text_gary));
        } else if (i == 2) {
            taiWeiState = 2;
            taiWei2.setBackgroundResource(R.drawable.three_file_btn_yes);
            taiWei1.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei3.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei2.setTextColor(getResources().getColor(R.color.white));
            taiWei3.setTextColor(getResources().getColor(R.color.text_gary));
        } else {
            taiWeiState = 3;
            taiWei3.setBackgroundResource(R.drawable.three_file_btn_yes);
            taiWei2.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei2.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei3.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * True only when all eight text fields hold non-whitespace text. The radio states and the
     * inspection title are not checked.
     */
    public boolean check() {
        return !(dsp.getText().toString().trim().isEmpty() || sp.getText().toString().trim().isEmpty() ||
                ed2.getText().toString().trim().isEmpty() || ed1.getText().toString().trim().isEmpty() || editWeight.getText().toString().trim().isEmpty()
                || editFundalHeight.getText().toString().trim().isEmpty() || fhr.getText().toString().trim().isEmpty()
                || editAbCir.getText().toString().trim().isEmpty());

    }

    /**
     * Shows a year-month-day picker for the inspection time, opening on today. The range is built
     * around tomorrow (now plus 86,400,000 ms, one day): the start is 280 days before it and the
     * end is 279 days after it, so it runs from 279 days ago to 280 days ahead. The chosen date is
     * formatted by TimeUtils.dateToStr1 into ed2.
     */
    private void ShowBirthView() {
        long time = System.currentTimeMillis();
        long threeLast = time + 86400000L;
        String todayString = TimeUtils.LongToString(threeLast);
        String threestartStr = TimeUtils.LongToString(threeLast + 279 * 86400000L);
        String threeendString = TimeUtils.LongToString(threeLast - 280 * 86400000L);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置日期
        startDate.set(sub(threeendString, 0, 4), sub(threeendString, 5, 7) - 1, sub(threeendString, 8, 10));

        endDate.set(sub(threestartStr, 0, 4), sub(threestartStr, 5, 7) - 1, sub(threestartStr, 8, 10));

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(EditFileActvity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String text = TimeUtils.dateToStr1(date);
                ed2.setText(text);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setContentTextSize(16)
                .setCancelColor(getResources().getColor(R.color.main_color)) //取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    /**
     * Parses characters x up to, but not including, y of data as an int. It throws if data is
     * shorter than y or if that slice isn't a number.
     */
    private Integer sub(String data, int x, int y) {
        return Integer.parseInt(data.substring(x, y));
    }


    /**
     * 显示产检名称选择器
     */
    private void ShowNmaePickView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes titleList and indexList alike, because both were filled
                // together. setUi and setUi2 are not rerun here, so xx and xx4 keep describing the
                // earlier index.
                indexWeek.setText(titleList.get(options1));
                inspectIndex = indexList.get(options1);

            }
        })
                .setTitleText("")//标题文字
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(16)
                .setSelectOptions(0)//设置选择的项
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(getResources().getColor(R.color.main_color)) //取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(titleList);
        pvOptions.show();
    }

    /**
     * Cancels any earlier dialog before building a new one. Outside taps don't close it, so OK is
     * the way out: it posts UploadSuccessEvent and finishes the activity.
     */
    private void ShowSaveOkDialog() {
        if (praviteDialog != null) {
            praviteDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id1 = v.getId();
                if (id1 == R.id.ok) {
                    EventBus.getDefault().post(new UploadSuccessEvent());
                    finish();
                }
            }
        };
        praviteDialog = new CusDialog(this);
        praviteDialog.setLayoutId(R.layout.dialog_save_ok)
                .setOnClickListener(R.id.ok, click)
                .setCanCanceloutSide(false)
                .show();
    }

    /**
     * Collects the base items of every entry whose index equals inspectIndex and joins them with
     * "、"; items A, B and C give "A、B、C" and a count of 3 in xx. With no match or no items, xx
     * shows the zero-item text. The values are appended to projectList without clearing it first.
     */
    private void setUi() {
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            if (mode.getInspectIndex().equals(inspectIndex)) {
                for (InspectNameListBean.InspectListEntity.BaseCommonListEntity e : mode.getBaseCommonList()) {
                    projectList.add(e.getValue());
                }
            }
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < projectList.size(); i++) {
            if (i < projectList.size() - 1) {
                buffer.append(projectList.get(i) + "、");
            } else {
                buffer.append(projectList.get(i));
            }
        }
        if (projectList.size() == 0) {
            xx.setText("本次检查包含0项核心检查");
        } else {
            xx.setText("本次检查包含" + projectList.size() + "项(" + buffer.toString() + ")核心检查");
        }
    }

    /**
     * Works like setUi for the extra items and writes the result to xx4. It clears projectList
     * first, so that setUi's base items aren't counted again.
     */
    private void setUi2() {
        projectList.clear();
        for (InspectNameListBean.InspectListEntity mode : nameListBean.getInspectList()) {
            if (mode.getInspectIndex().equals(inspectIndex)) {
                for (InspectNameListBean.InspectListEntity.ExtraCommonListEntity e : mode.getExtraCommonList()) {
                    projectList.add(e.getValue());
                }
            }
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < projectList.size(); i++) {
            if (i < projectList.size() - 1) {
                buffer.append(projectList.get(i) + "、");
            } else {
                buffer.append(projectList.get(i));
            }
        }
        if (projectList.size() == 0) {
            xx4.setText("本次检查包含0项核心检查");
        } else {
            xx4.setText("本次检查包含" + projectList.size() + "项(" + buffer.toString() + ")核心检查");
        }

    }
}
