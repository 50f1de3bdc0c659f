/*
 * Binds recording list rows with a position-based name and a duration, and lets callers remove a
 * row by position.
 */
package com.quaririx.guoguoyy.module.check.fhr.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.fhr.bean.SoundBean;
import com.quaririx.guoguoyy.util.TimeUtils;

import java.util.List;

public class SoundListAdpter extends BaseQuickAdapter<SoundBean, BaseViewHolder> {

    public SoundListAdpter(int layoutResId, @Nullable List<SoundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundBean item) {
        // Names count from 1 by adapter position, and getTime seconds are scaled to milliseconds
        // for cutTime.
        helper.setText(R.id.name, "录音" + (helper.getAdapterPosition() + 1))
                .setText(R.id.time, TimeUtils.cutTime(item.getTime() * 1000L));
    }

    /**
     * Delegates to removeAt, which drops the item from the data and notifies the list.
     */
    public void deletItem(int pos) {
        removeAt(pos);
    }
}
