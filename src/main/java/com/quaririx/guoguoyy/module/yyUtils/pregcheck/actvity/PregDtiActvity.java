/*
 * Shows one prenatal check, chosen by the "id" extra, and lets a mother set or cancel a reminder
 * for it. initData asks the presenter for details, and showDti fills the title, notes, two lists
 * and the reminder switch, then registers the switch listener for mothers. The switch and the date
 * picker both send setPregTiem, the switch also sends cancelNotic, and the success callbacks
 * update the reminder row (cons2) and the date text. setNoticeTime carries the chosen date from
 * the request to its success callback. A share dialog sends the check to WeChat, shares it with
 * family and friends through the presenter, or copies a link.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter.Padpetr2;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter.Padpter1;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregDtiBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter.PregDtiPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IPregDtiView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxShareUtils;
import com.quaririx.guoguoyy.view.CusDialog;
import com.suke.widget.SwitchButton;

import java.util.Calendar;
import java.util.Date;

/**
 * 正在怀孕中
 * 孕期产检
 */
public class PregDtiActvity extends XBaseActivity<PregDtiPresenter> implements IPregDtiView {

    @BindView(R.id.tit)
    TextView tit;
    @BindView(R.id.preg_index)
    TextView pregIndex;
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.need_know)
    TextView needKnow;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.switcher)
    SwitchButton switchButton;
    @BindView(R.id.date_change)
    TextView dateChange;
    @BindView(R.id.cons2)
    ConstraintLayout cons2;
    /**
     * Check id from the intent, defaulting to 0; every presenter call and the share link use it.
     */
    private int id;
    /**
     * Last day a reminder may be set, from getDueEndDate; the switch, the date button and the
     * picker's upper bound all depend on it.
     */
    private String maxDate;
    @BindView(R.id.set_date)
    TextView setDate;
    @BindView(R.id.B_super)
    TextView B_super;
    private boolean isFirst = true;//解决选择框一进来就执行监听的
    private String setNoticeTime;//预设的日期
    private String url;
    private CusDialog shareDialog;
    private boolean checkState = false;//本地的状态数据
    private String preNoticeTime;//上一个提醒时间
    private Padpter1 padpetr1;
    private Padpetr2 padpetr2;

    @Override
    protected PregDtiPresenter createPresenter() {
        return new PregDtiPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_preg_dtl;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which is still sent to the presenter as the id.
        id = getIntent().getIntExtra("id", 0);
        setBack(null);
        setBarIsLight(true);
        // Stays disabled until showDti has data, so the switch can't be toggled before its
        // listener and state exist.
        switchButton.setEnabled(false);


        hideShareIcon();
        B_super.setText("孕" + TimeUtils.getHYWeek() + "周+" + TimeUtils.getHYDay()+"天");
        cons2.setVisibility(View.GONE);
        // Only a mother sees card1; others also get no switch listener and can't open the date
        // picker.
        if (MyUtils.isMom()) {
            card1.setVisibility(View.VISIBLE);
        } else {
            card1.setVisibility(View.GONE);
        }
    }

    /**
     * Called from showDti after the initial setChecked calls there, so those calls happen before
     * any listener exists.
     */
    private void setSwitchButton() {
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The first callback is acted on only if the new state differs from checkState;
                // later callbacks are always acted on. For example, with checkState true, a first
                // callback reporting true is skipped but one reporting false cancels the reminder.
                if (!isFirst || checkState != isChecked) {
                    if (isChecked) {
                        // The proposed reminder has to fall strictly before the end date. If it
                        // does not, nothing is sent and the switch is turned back off, after
                        // this callback and without animation, so no callback follows.
                        if (TimeUtils.getTimestamp(setDate.getText().toString()) < TimeUtils.getTimestamp(maxDate)) {
                            presenter.setPregTiem(id, setDate.getText().toString());
                            // Kept so showsetTimeSuccess can show the date that was actually sent.
                            setNoticeTime = setDate.getText().toString();
                        } else {
                            ToastUtil.showToast("设置提醒时间不在合适范围");
                            view.post(() -> {
                                view.setEnableEffect(false);
                                view.setChecked(false);
                                view.setEnableEffect(true);
                            });
                        }
                    } else {
                        // Cancel success puts the due date back into setDate and hides the
                        // reminder row.
                        presenter.cancelNotic(id);
                    }
                }
                // Cleared after every callback, including a skipped one, so only the first is ever
                // filtered.
                isFirst = false;
            }
        });
    }

    @Override
    protected void initData() {
        // The result arrives in showDti or showFail.
        presenter.getPregDti(id);
    }

    private void isShowShare() {
        // A missing extra counts as true, so the icon shows unless a caller passes false.
        if (getIntent().getBooleanExtra("shareState", true)) showShareIcon();
    }

    @Override
    public void showDti(PregDtiBean bean) {
        // The share icon, hidden in initView, appears only once details have loaded.
        isShowShare();
        switchButton.setEnabled(true);
        // A blank remind time means no reminder, so the switch is off and the date shows the due
        // date; checkState records this for the first-callback test.
        if (StringUtils.isBlank(bean.getRemindTime())) {
            cons2.setVisibility(View.GONE);
            switchButton.setChecked(false);
            setDate.setText(bean.getDueDate());
            checkState = false;
        } else {
            cons2.setVisibility(View.VISIBLE);
            switchButton.setChecked(true);
            setDate.setText(bean.getRemindTime());
            checkState = true;
        }
        // Despite the name, this holds the due date; a successful cancel restores it as the shown
        // date.
        preNoticeTime = bean.getDueDate();
        tit.setText(bean.getTitle());
        data.setText("预计产检时间：" + bean.getDueDate());
        // Html.FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument
        // fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            needKnow.setText(Html.fromHtml(bean.getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            needKnow.setText(Html.fromHtml(bean.getContent()));
        }

        pregIndex.setText("第" + bean.getInspectIndex() + "次产检");
        // Vertical scrolling is off in both nested lists so the page scrolls as one.
        recycle2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        padpetr2 = new Padpetr2(R.layout.item_prcg_dti_question, bean.getQaList());
        recycle2.setAdapter(padpetr2);

        recycle1.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        padpetr1 = new Padpter1(R.layout.item_prcg_dtl_project, bean.getCheckList());
        recycle1.setAdapter(padpetr1);
        padpetr1.addChildClickViewIds(R.id.txt);
        // A tap on a project item opens PjActvity with its redirect URL under the key "id" and its
        // title.
        padpetr1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter,
                                    View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getCheckList().get(position).getRedirectUrl());
                bundle.putString("title", bean.getCheckList().get(position).getTitle());
                ISkipActivityUtil.startIntent(PregDtiActvity.this, PjActvity.class, bundle);
            }
        });

        maxDate = bean.getDueEndDate();
        if (MyUtils.isMom()) {
            setSwitchButton();
        }

        // Overrides the enable at the top of this method: the switch works only while maxDate is
        // non-blank and strictly later than now, the same test the date button uses.
        if (StringUtils.isBlank(maxDate) || TimeUtils.getTimestamp(maxDate) <= System.currentTimeMillis()) {
            switchButton.setEnabled(false);
        } else {
            switchButton.setEnabled(true);
        }


    }

    @Override
    public void showFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showsetTimeSuccess(String bean) {
        // Shows the reminder row with the date stored when the request was sent.
        cons2.setVisibility(View.VISIBLE);
        setDate.setText(setNoticeTime);
        ToastUtil.showToast("设置成功");
    }

    @Override
    public void showsetTimeFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showCancelNoticeSuccess(String bean) {
        ToastUtil.showToast("取消成功");
        setDate.setText(preNoticeTime);
        cons2.setVisibility(View.GONE);
    }

    @Override
    public void showCancelNoticeFail(String msg) {
        ToastUtil.showToast(msg);
    }


    //选择日期
    private void ShowPrcgView() {

        // Sets the picker range from today to maxDate.
        Calendar c = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the date fields change; the time fields keep the current time of day.
        startDate.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // maxDate is read by position as year (chars 0–3), month (chars 5–6) and day (char 8 to
        // end). Calendar months start at 0, so month text "03" becomes 2. Any other format makes
        // substring or parseInt throw.
        endDate.set(Integer.parseInt(maxDate.substring(0, 4)),
                Integer.parseInt(maxDate.substring(5, 7)) - 1,
                Integer.parseInt(maxDate.substring(8)));//要设置初始时间的时候就得像这样子，月对应要-1
        TimePickerView pvTime = new TimePickerBuilder(PregDtiActvity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Choosing a date sends the reminder at once; the switch is not touched, and
                // success shows the reminder row.
                presenter.setPregTiem(id, TimeUtils.dateToStr1(date));
                setNoticeTime = TimeUtils.dateToStr1(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setDate(now)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();


        pvTime.show();

    }


    @OnClick({R.id.B_super, R.id.date_change, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.B_super:
                ISkipActivityUtil.startIntent(PregDtiActvity.this, BsuperActvity.class);
                break;
            case R.id.date_change:
                // Non-mothers can't change the date.
                if (!MyUtils.isMom()) {
                    return;
                }

                // The same window test as in showDti: a blank or past maxDate blocks the picker.
                if (StringUtils.isNotBlank(maxDate)
                        && TimeUtils.getTimestamp(maxDate) > System.currentTimeMillis()) {
                    ShowPrcgView();
                } else {
                    ToastUtil.showToast("产检时间已过");
                }

                break;
            case R.id.share:
                ShowShareDialog();
                break;
            default:
                break;
        }
    }

    private void ShowShareDialog() {
        // Any earlier dialog is cancelled first, so repeated taps don't stack dialogs.
        if (shareDialog != null) {
            shareDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.share_1:
                        shareToWx(1);
                        break;
                    case R.id.share_2:
                        shareToWx(2);
                        break;
                    case R.id.share_3:
                        setShareFF();
                        break;
                    case R.id.share_4:
                        // The same link that shareToWx builds is copied to the clipboard.
                        url = XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/shareH5/inspectList?id=" + id;
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(url);
                        ToastUtil.showToast("已复制到剪切板");
                        break;
                    default:
                        break;
                }
            }
        };
        shareDialog = new CusDialog(this);
        int layout;
        if (MyUtils.isMom()) {
            if (MyUtils.isHasFam()) {
                layout = R.layout.dialog_share;
            } else {
                layout = R.layout.dialog_share;
            }
        } else {
            if (MyUtils.isHasPremission(4)){
                layout = R.layout.dialog_share;
            }else {
                layout = R.layout.dialog_share;
            }
        }
        shareDialog.setLayoutId(layout)
                .setOnClickListener(R.id.share_1, click)
                .setOnClickListener(R.id.share_2, click)
                .setOnClickListener(R.id.share_3, click)
                .setOnClickListener(R.id.share_4, click)
                .setOnClickListener(R.id.close, click)
                .show(true);
    }

    /**
     * shareType comes straight from the dialog button, 1 or 2. The logo is loaded as a bitmap for
     * the thumbnail, and if it fails to load the share still goes out with a null image.
     */
    private void shareToWx(int shareType) {
        // Also stored in the field; the copy-link option builds the same URL.
        url = XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/shareH5/inspectList?id=" + id;
        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.wx_share_logo)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WxShareUtils.shareWeb(PregDtiActvity.this, "YOUR_WX_APP_ID",
                                url, tit.getText().toString(),
                                pregIndex.getText().toString(), resource, shareType);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        WxShareUtils.shareWeb(PregDtiActvity.this, "YOUR_WX_APP_ID",
                                url, tit.getText().toString(),
                                pregIndex.getText().toString(), null, shareType);
                    }
                });
    }

    private void setShareFF() {
        // Shares with family and friends: pregIndex text as content, the id as a string item id,
        // and the user number stored under "mom_user_no".
        AddNewFriendsReq req = new AddNewFriendsReq();
        req.setContent(pregIndex.getText().toString());
        req.setItemId("" + id);
        req.setType(7);
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        presenter.shareFamilyFriends(req);
    }

    @Override
    public void showShareSuccess(Object bean) {
        // Confirms a family and friends share sent through setShareFF.
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void showShareFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
}
