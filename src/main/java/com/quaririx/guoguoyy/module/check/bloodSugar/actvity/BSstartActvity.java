package com.quaririx.guoguoyy.module.check.bloodSugar.actvity;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSCheckActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

/**
 * 血糖检测开始. The user picks the meal (timeType "1" 早餐, "2" 中餐, "3" 晚餐) and whether the
 * reading is before it or two hours after it (type "1" 餐前, "2" 餐后两小时); both go to
 * BSCheckActvity as String extras, which saves them with the reading.
 */
public class BSstartActvity extends XBaseActivity {

    @BindView(R.id.time_group)
    RadioGroup timeGroup;
    @BindView(R.id.type_group)
    RadioGroup typeGroup;

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bs_start;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("血糖检测");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.start)
    public void onViewClicked() {
        String timeType;
        switch (timeGroup.getCheckedRadioButtonId()) {
            case R.id.time1:
                timeType = "1";
                break;
            case R.id.time2:
                timeType = "2";
                break;
            case R.id.time3:
                timeType = "3";
                break;
            default:
                ToastUtil.showToast("请选择测量时段");
                return;
        }
        String type;
        switch (typeGroup.getCheckedRadioButtonId()) {
            case R.id.type1:
                type = "1";
                break;
            case R.id.type2:
                type = "2";
                break;
            default:
                ToastUtil.showToast("请选择餐前或餐后");
                return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("timeType", timeType);
        bundle.putString("type", type);
        // The measuring screen opens the result itself, so this screen closes.
        ISkipActivityUtil.startIntent(BSstartActvity.this, BSCheckActvity.class, bundle);
        finish();
    }
}
