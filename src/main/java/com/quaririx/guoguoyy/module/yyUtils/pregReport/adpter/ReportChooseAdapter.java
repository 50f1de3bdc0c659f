/*
 * Binds the photos chosen on the upload page, each showing its name and a Glide thumbnail; the
 * activity passes in its own chooselist, so this adapter shows that list directly.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.util.MyUtils;

import java.util.List;

public class ReportChooseAdapter extends BaseQuickAdapter<UploadReportRequest.ItemListEntity, BaseViewHolder> {


    public ReportChooseAdapter(int layoutResId, List<UploadReportRequest.ItemListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UploadReportRequest.ItemListEntity item) {
        ImageView img = baseViewHolder.findView(R.id.img);
        baseViewHolder.setText(R.id.name, item.getCnName());

        // The trimmed url goes through MyUtils.forMartImgUrl and is decoded at 500x500,
        // center-cropped, so each row holds a small bitmap rather than the full photo.
        Glide.with(getContext()).load(MyUtils.forMartImgUrl(item.getUrl().trim())).override(500, 500).centerCrop().into(img);


    }
}
