/*
 * Binds report-detail items: rows whose deleteFlag is 1 are hidden with setGone, and the rest show
 * the name and a Glide thumbnail.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.util.MyUtils;

import java.util.List;

public class ImgEditAdapter extends BaseQuickAdapter<ReportDtlBean.ItemListBean, BaseViewHolder> {


    public ImgEditAdapter(int layoutResId, List<ReportDtlBean.ItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportDtlBean.ItemListBean item) {
        // Flagged items stay in the data list and only their view is hidden, so adapter positions
        // still match the data.
        if (item.getDeleteFlag() == 1) {
            baseViewHolder.setGone(R.id.rootView, true);
        } else {
            // Visibility is set back explicitly because a recycled holder may still be hidden from
            // a flagged item.
            baseViewHolder.setVisible(R.id.rootView, true);
            ImageView img = baseViewHolder.findView(R.id.img);
            baseViewHolder.setText(R.id.name, item.getCnName());
            // The url is trimmed and formatted by MyUtils.forMartImgUrl, then decoded at 500x500
            // and center-cropped.
            Glide.with(getContext()).load(MyUtils.forMartImgUrl(item.getUrl().trim())).override(500, 500).centerCrop().into(img);
        }
    }
}
