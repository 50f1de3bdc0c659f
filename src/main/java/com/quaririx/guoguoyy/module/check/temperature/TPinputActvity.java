/*
 * Screen where a temperature is typed as three digits, checked and submitted through
 * SaveTpPresenter, with an optional how-to video shown in an overlay. The code view reports each
 * change to onTextChange, which enables ok only for a valid reading and stores it in tpStr with a
 * decimal point. Clicking ok sends tpStr; saveSuccess then opens the result screen, posts
 * CheckEndEvent and closes this one. The video is set up only when the movie card is tapped, and
 * onResume, onPause, onDestroy and onBackPressed pass lifecycle changes and back presses on to
 * mVideoView.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.common.dkPlayer.dueeeke.videocontroller.StandardVideoController;
import com.quaririx.guoguoyy.events.CheckEndEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.temperature.bean.SaveTPBean;
import com.quaririx.guoguoyy.module.check.temperature.presenter.SaveTpPresenter;
import com.quaririx.guoguoyy.module.check.temperature.view.ISaveTPDataView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.util.cache.ProxyVideoCacheManager;
import com.jyn.vcview.VerificationCodeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TPinputActvity extends XBaseActivity<SaveTpPresenter> implements ISaveTPDataView, VerificationCodeView.OnCodeFinishListener {


    @BindView(R.id.verifView)
    VerificationCodeView verifView;
    @BindView(R.id.ok)
    MaterialButton ok;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.movie)
    CardView movie;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.lay_move)
    CardView layMove;
    @BindView(R.id.move_bg)
    RelativeLayout moveBg;

    /**
     * Last reading that passed validation, with a decimal point inserted; sent when ok is clicked.
     */
    private String tpStr;


    @Override
    protected SaveTpPresenter createPresenter() {
        return new SaveTpPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_tp_input;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("体温检测");
        // Registers this activity for the code view's callbacks; the checking happens in
        // onTextChange.
        verifView.setOnCodeFinishListener(this);
        verifView.onFocusChange(null, true);
        setSpan();


        // After a 500 ms timer, scrolls the page so the movie card sits 10 dp below the top;
        // movie.getTop() is read when the timer fires on the main thread, not now.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        scroll.smoothScrollTo(0, movie.getTop() - ScreenUtil.dp2px(getApplication(), 10));
                    }
                });
        scroll.scrollTo(ScreenUtil.dp2px(this, 100), 0);


    }

    /**
     * Makes the first three characters of the about text bold and dark grey; the text must be at
     * least three characters long, or setSpan throws.
     */
    private void setSpan() {
        SpannableString ss = new SpannableString(about.getText());
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(styleSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ss.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        about.setText(ss);
    }

    @Override
    protected void initData() {

    }

    /**
     * Left empty: enabling ok and storing the value happen on every change in onTextChange
     * instead.
     */
    @Override
    public void onComplete(View view, String content) {
    }

    @Override
    public void onTextChange(View view, String content) {
        // Accepts only three characters read as a number from 320 to 420, then rebuilds them with
        // a point after the second digit. For example "365" is in range, so tpStr becomes "36.5";
        // "318" or two digits disable ok.
        if (content.length() == 3 && Float.parseFloat(content) >= 320 && Float.parseFloat(content) <= 420) {
            ok.setEnabled(true);
            tpStr = content.substring(0, 2) + "." + content.substring(2);

        } else {
            ok.setEnabled(false);

        }

    }

    @Override
    public void saveSuccess(String s) {
        // Opens the result screen, tells subscribers the check has ended, then closes this input
        // screen.
        ISkipActivityUtil.startIntent(this, TPresultActvity.class);
        EventBus.getDefault().post(new CheckEndEvent());

        finish();
    }

    @Override
    public void saveFail(String error) {
        ToastUtil.showToast(error);
    }


    @OnClick({R.id.history, R.id.ok, R.id.move_bg, R.id.movie})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.history:
                ISkipActivityUtil.startIntent(this, TPrecordActvity.class);
                break;
            // ok is enabled only while the current input is valid, so tpStr holds the reading on
            // screen.
            case R.id.ok:
                SaveTPBean bean = new SaveTPBean();
                bean.setSn("");
                bean.setValue(tpStr);
                presenter.saveData(bean);
                break;

            // Tapping the backdrop hides the overlay and releases the player; a later movie tap
            // builds it again through setVideo.
            case R.id.move_bg: {
                moveBg.setVisibility(View.GONE);
                layMove.setVisibility(View.GONE);
                mVideoView.pause();
                mVideoView.release();
            }
            break;
            case R.id.movie: {
                // Closes the soft keyboard before the overlay appears so it does not cover the
                // video.
                XUtil.closeSoftKeyboard();
                setVideo();
                moveBg.setVisibility(View.VISIBLE);
                layMove.setVisibility(View.VISIBLE);
            }
            break;
        }
    }


    /**
     * VideoView 生命周期由Activity控制，在此控制
     */

    @Override
    protected void onResume() {
        super.onResume();

        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity is paused, then pauses playback.
        MyUtils.hideSoftKeyboard(this);
        super.onPause();

        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first; the activity closes only when the player does not
        // consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void setVideo() {
        // Plays the temperature video through the cache proxy, which turns the URL built from the
        // server base URL into a proxy URL.
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(XBaseRetrofitConfig.getBaseUrl() + "vedio/temperature.mp4");
        mVideoView.setUrl(proxyUrl); //设置视频地址
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("使用视频", false);
        mVideoView.setVideoController(controller); //设置控制器
        mVideoView.start(); //开始播放，不调用则不自动播放

        ProxyVideoCacheManager.clearDefaultCache(this, "data1");//清空map里的默认文件
        ProxyVideoCacheManager.clearAllCache(this);///清除已缓存的文件

    }


}
