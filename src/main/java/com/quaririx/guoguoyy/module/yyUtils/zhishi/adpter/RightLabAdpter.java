/*
 * Binds each ChildListBean of a ZhiShiLableBean to a row and shows only its name in the lab_text
 * view; the row layout comes from the caller's layoutResId.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiLableBean;

import java.util.List;

public class RightLabAdpter extends BaseQuickAdapter<ZhiShiLableBean.ChildListBeanX.ChildListBean, BaseViewHolder> {
    public RightLabAdpter(int layoutResId, List<ZhiShiLableBean.ChildListBeanX.ChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiShiLableBean.ChildListBeanX.ChildListBean s) {
        helper.setText(R.id.lab_text, s.getName());
    }
}
