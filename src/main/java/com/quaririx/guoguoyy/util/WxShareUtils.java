package com.quaririx.guoguoyy.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享 through the WeChat OpenSDK.
 */
public class WxShareUtils {

    /** The share dialogs' scene codes: 1 好友 (chat), 2 朋友圈 (timeline). */
    private static final int SCENE_TIMELINE = 2;
    private static final int THUMB_SIZE = 150;

    /**
     * Shares a web page. thumb may be null (no thumbnail); it is scaled to 150x150 and is not
     * recycled, as it may belong to Glide.
     */
    public static void shareWeb(Context context, String appId, String url, String title,
                                String description, Bitmap thumb, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }
        api.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            // createScaledBitmap may hand back thumb itself, which must not be recycled.
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, thumbBmp != thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == SCENE_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
