/*
 * List adapter for the wiki entries of a PjBean. Each row puts an entry's title in R.id.name and
 * its content in R.id.detail, using the row layout the caller passes to the constructor.
 */
package com.quaririx.guoguoyy.module.user.borncheck.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;

import java.util.List;

public class UserBornCheckDetailAdpter extends BaseQuickAdapter<PjBean.WikiBaseListBean, BaseViewHolder> {


    public UserBornCheckDetailAdpter(int layoutResId, List<PjBean.WikiBaseListBean>
            data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PjBean.WikiBaseListBean wikiBaseListBean) {
        baseViewHolder.setText(R.id.name, wikiBaseListBean.getTitle());
        baseViewHolder.setText(R.id.detail, wikiBaseListBean.getContent());

    }
}
