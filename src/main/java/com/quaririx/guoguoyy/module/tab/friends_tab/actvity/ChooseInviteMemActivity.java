/*
 * Lets a family member pick a call-name role from a three-column grid and then shares a family
 * invitation link to a WeChat chat. initView registers the WeChat API and builds the grid, and
 * initData asks the presenter for call-name config type 2. showCallNameSuccess keeps only entries
 * with checkFlag 1 and preselects the first. Tapping the button sends a JoinFamilyRequest built
 * from the selected entry and the familyNo intent extra; when the presenter returns the join URL,
 * sendToWeChart wraps it in a webpage message and sends it.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.adapter.ChooseInviteAdapter;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.CallNameBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.JoinFamilyRequest;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.ICallNameView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter.CallNamePresenter;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * <pre>
 *     @desc : 选择邀请成员
 * </pre>
 */
public class ChooseInviteMemActivity extends XBaseActivity<CallNamePresenter> implements ICallNameView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; it is filled in place, so the adapter always reads
     * this same instance.
     */
    private ArrayList<CallNameBean> list;
    private ChooseInviteAdapter adapter;

    /**
     * Currently selected entry; it stays null until the config loads with at least one entry, and
     * until then the invite button does nothing.
     */
    private CallNameBean callNameBean;
    private String familyNo;

    public IWXAPI api;

    /**
     * Must run before sendToWeChart, because api is only assigned here.
     */
    public void registerWeChat(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    @Override
    protected CallNamePresenter createPresenter() {
        return new CallNamePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_invite_member;
    }

    @Override
    protected void initView() {
        registerWeChat(this);
        setBack(null);
        setBarIsLight(true);
        setTitle("");
        // The family number comes from the launching intent; if the extra is absent it is null and
        // goes into the join request as is.
        familyNo = getIntent().getStringExtra("familyNo");

        list = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChooseInviteAdapter(R.layout.item_choose_invite, list);
        adapter.addChildClickViewIds(R.id.img_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adpter, View view, int position) {
                if (view.getId() == R.id.img_head) {
                    // changeItem updates the adapter's checked state, while the selection itself
                    // is kept in callNameBean so the button handler can read it.
                    adapter.changeItem(position);
                    callNameBean = list.get(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadCallNameConfig(2);
    }

    private static final int THUMB_SIZE = 150;

    private void sendToWeChart(String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "我邀请您加入我的家庭";
        msg.description = "一起共同关注孕期变化";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.onekey_logo);
        // The thumbnail is scaled to 150x150 pixels; the full-size decode is recycled once the
        // scaled copy exists, and the scaled copy is passed to bmpToByteArray with the flag true.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends the message to a chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }


    /**
     * Produces a transaction id from the type prefix followed by the current millisecond count, so
     * "webpage" gives "webpage" plus digits; a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void showCallNameSuccess(ArrayList<CallNameBean> bean) {
        // Only entries with checkFlag 1 are shown: three results flagged 1, 0, 1 put the first and
        // third into the grid.
        for (CallNameBean bean1 : bean) {
            if (bean1.getCheckFlag() == 1) {
                list.add(bean1);
            }
        }
        // The first kept entry is preselected so the button works without a tap; an empty result
        // leaves callNameBean unchanged.
        if (list.size() > 0) {
            list.get(0).setChecked(true);
            callNameBean = list.get(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCallNameFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showJoinUrlSuccess(String url) {
        sendToWeChart(url);
    }

    @Override
    public void showJoinUrlFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // With no selected entry, the tap is ignored without any message.
        if (callNameBean != null) {
            JoinFamilyRequest request = new JoinFamilyRequest();
            request.setCallName(callNameBean.getCallName());
            request.setFamilyNo(familyNo);
            request.setType(callNameBean.getType());
            presenter.joinFamilyInvite(request);
        }
    }
}
