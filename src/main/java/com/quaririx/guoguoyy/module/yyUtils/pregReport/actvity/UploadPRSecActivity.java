/*
 * Step screen of the report upload flow that collects measurements in six text fields and four
 * choice groups. Every field shares one TextWatcher, so any edit reruns check, which enables the
 * ok button only when all six fields have non-blank text. Choice buttons only update the int state
 * fields, and the fetal-position group also restyles its three buttons. Pressing ok writes
 * everything into the request from the intent and opens UploadPRTirActivity with the request and
 * name list. The screen registers with EventBus in initView and closes on UploadSuccessEvent.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.event.UploadSuccessEvent;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadPRSecActivity extends XBaseActivity implements TextWatcher {


    @BindView(R.id.fhr)
    EditText fhr;

    @BindView(R.id.tai_wei1)
    Button taiWei1;

    @BindView(R.id.tai_wei2)
    Button taiWei2;

    @BindView(R.id.tai_wei3)
    Button taiWei3;

    @BindView(R.id.dsp)
    EditText dsp;

    @BindView(R.id.sp)
    EditText sp;

    @BindView(R.id.edit_weight)
    EditText editWeight;
    @BindView(R.id.ok)
    Button ok;

    private UploadReportRequest request;


    @BindView(R.id.edit_ab_cir)
    EditText editAbCir;


    /**
     * Fetal-position choice 1 to 3, set by the three tai_wei buttons; the choice fields are sent
     * as they stand, even if their group was never tapped.
     */
    private int taiWeiState = 1;

    private int taishuState = 1;

    private int taiDongState = 1;

    /**
     * Unlike the other choice fields, this one starts at 2.
     */
    private int shuiZhongState = 2;

    private InspectNameListBean nameListBean;


    @BindView(R.id.edit_fundal_height)
    EditText editFundalHeight;


    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preg_report_second;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上传成功返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent1(UploadSuccessEvent event) {

        // A successful upload anywhere in the flow closes this step as well.
        finish();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("上传体检报告");
        // The request from the previous step is filled in further by setData and then passed on.
        request = (UploadReportRequest) getIntent().getSerializableExtra("bean");

        // All six fields share this activity as their watcher, so an edit in any of them reruns
        // check.
        fhr.addTextChangedListener(this);
        editAbCir.addTextChangedListener(this);
        editWeight.addTextChangedListener(this);
        editFundalHeight.addTextChangedListener(this);
        sp.addTextChangedListener(this);
        dsp.addTextChangedListener(this);
        nameListBean = (InspectNameListBean) getIntent().getSerializableExtra("nameList");
    }

    /**
     * ok is enabled only when all six fields are non-blank after trimming; if any one is empty or
     * only spaces, e.g. fhr holds "  ", the button is disabled.
     */
    public void check() {
        if (!dsp.getText().toString().trim().isEmpty()) {
            if (!sp.getText().toString().trim().isEmpty()) {
                if (!editWeight.getText().toString().trim().isEmpty()) {
                    if (!editFundalHeight.getText().toString().trim().isEmpty()) {
                        if (!fhr.getText().toString().trim().isEmpty()) {
                            if (!editAbCir.getText().toString().trim().isEmpty()) {
                                ok.setEnabled(true);
                            } else {
                                ok.setEnabled(false);
                            }
                        } else {
                            ok.setEnabled(false);
                        }
                    } else {
                        ok.setEnabled(false);
                    }
                } else {
                    ok.setEnabled(false);
                }

            } else {
                ok.setEnabled(false);
            }

        } else {
            ok.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }


    public void setData() {
        Bundle bundle = new Bundle();
        // Values are trimmed before being stored, so spaces around them are not sent on.
        request.setDsp(dsp.getText().toString().trim());
        request.setSp(sp.getText().toString().trim());
        request.setWeight(editWeight.getText().toString().trim());
        request.setFundalHeight(editFundalHeight.getText().toString().trim());
        request.setWaistline(editAbCir.getText().toString().trim());
        // fhr must hold a whole number here, because Integer.parseInt throws on any other text;
        // check only confirms that the field is not blank.
        request.setBabyFhr(Integer.parseInt(fhr.getText().toString().trim()));
        // The choice states are copied as plain ints.
        request.setFetus(taiWeiState);
        request.setNumberFoetus(taishuState);
        request.setQuickening(taiDongState);
        request.setEdema(shuiZhongState);
        bundle.putSerializable("bean", request);
        bundle.putSerializable("nameList", nameListBean);
        bundle.putSerializable("nameList", nameListBean);
        ISkipActivityUtil.startIntent(UploadPRSecActivity.this, UploadPRTirActivity.class, bundle);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged reacts, so the button state is checked again once each edit has
        // been applied.
        check();
    }

    /**
     * The radio-style choices only set their state field; only the tai_wei group is restyled here.
     */
    @OnClick({R.id.tai_wei1, R.id.tai_wei2, R.id.tai_wei3, R.id.taishu_rb1, R.id.taishu_rb2, R.id.taidong_rb1, R.id.taidong_rb2, R.id.shui_rb1, R.id.shui_rb2, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tai_wei1:
                taiWeiState = 1;
                updateTaiWeiButtons(1);
                break;

            case R.id.tai_wei2:
                taiWeiState = 2;
                updateTaiWeiButtons(2);
                break;

            case R.id.tai_wei3:
                taiWeiState = 3;
                updateTaiWeiButtons(3);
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

            case R.id.ok:
                setData();
                break;


        }
    }

    /**
     * Gives the selected button the yes drawable with white text and the other two the no drawable
     * with gray text; any state other than 1 or 2 selects the third button.
     */
    private void updateTaiWeiButtons(int state) {
        if (state == 1) {
            taiWei1.setBackgroundResource(R.drawable.three_file_btn_yes);
            taiWei2.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei3.setBackgroundResource(R.drawable.three_file_btn_no);
            taiWei1.setTextColor(getResources().getColor(R.color.white));
            taiWei2.setTextColor(getResources().getColor(R.color.text_gary));
            taiWei3.setTextColor(getResources().getColor(R.color.text_gary));
        } else if (state == 2) {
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
}
