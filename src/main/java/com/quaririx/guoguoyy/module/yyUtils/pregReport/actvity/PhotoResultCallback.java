/*
 * Passes the one picture chosen in the selector on to UploadImgShowActivity, with its image path,
 * the activity's name list, the step as type and edit set to 1. It starts that screen with the
 * stored request code, so UploadAllActvity.onActivityResult can file the returned item under the
 * right section.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class PhotoResultCallback implements OnResultCallbackListener<LocalMedia> {
    final UploadAllActvity activity;
    final int step;
    final int request;

    PhotoResultCallback(UploadAllActvity activity, int step, int request) {
        this.activity = activity;
        this.step = step;
        this.request = request;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result does nothing, just like a cancel, and only the first item is used.
        if (result.size() > 0) {
            Intent intent = new Intent(activity, UploadImgShowActivity.class);
            // Below Android 10 an uncompressed picture has no Q copy path, only its own path.
            String imgPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getAndroidQToPath();
            intent.putExtra("img", imgPath != null ? imgPath : result.get(0).getPath());
            intent.putExtra("nameList", activity.nameListBean);
            intent.putExtra("type", step);
            intent.putExtra("edit", 1);

            activity.startActivityForResult(intent, request);
        }

    }

    @Override
    public void onCancel() {

    }
}
