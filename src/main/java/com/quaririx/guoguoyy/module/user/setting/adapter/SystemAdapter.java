/*
 * Binds each SystemBean to an item row, filling its title, content and a shortened creation time.
 */
package com.quaririx.guoguoyy.module.user.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.user.setting.bean.SystemBean;

import java.util.List;

/**
 * describe:系统消息
 **/
public class SystemAdapter extends BaseQuickAdapter<SystemBean, BaseViewHolder> {
    public SystemAdapter(int layoutResId, List<SystemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder hleper, SystemBean item) {
        // substring(0, 16) keeps the first 16 characters of createTime, so a value shorter than 16
        // characters throws StringIndexOutOfBoundsException and a null throws
        // NullPointerException.
        hleper.setText(R.id.title, item.getTitle())
                .setText(R.id.msg, item.getContent())
                .setText(R.id.time, item.getCreateTime().substring(0, 16));
    }
}
