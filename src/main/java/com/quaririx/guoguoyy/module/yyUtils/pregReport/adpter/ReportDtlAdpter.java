/*
 * Binds read-only report-detail rows with a title from the item's name and its image loaded
 * through Glide.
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

public class ReportDtlAdpter extends BaseQuickAdapter<ReportDtlBean.ItemListBean, BaseViewHolder> {


    public ReportDtlAdpter(int layoutResId, List<ReportDtlBean.ItemListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDtlBean.ItemListBean item) {
        // The image below is loaded at 500x500 and center-cropped, and the formatted address is
        // trimmed once more before loading.
        helper.setText(R.id.title, item.getCnName());
        // The url is trimmed before it is joined to the base, so no spaces stay inside the address.
        Glide.with(getContext()).load(MyUtils.forMartImgUrl(item.getUrl().trim()).trim()).override(500, 500).centerCrop().into((ImageView) helper.getView(R.id.img));


    }

}
