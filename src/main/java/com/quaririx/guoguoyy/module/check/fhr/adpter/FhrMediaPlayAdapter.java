/*
 * Binds recording rows with play state, a name by position, elapsed and total time, and a
 * read-only progress bar, and stores a drag callback set by callers.
 */
package com.quaririx.guoguoyy.module.check.fhr.adpter;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrresultBean;
import com.quaririx.guoguoyy.util.TimeUtils;

import java.util.List;

public class FhrMediaPlayAdapter extends BaseQuickAdapter<FhrresultBean.BtFhrUrlsBean, BaseViewHolder> {

    public FhrMediaPlayAdapter(int layoutResId, @Nullable List<FhrresultBean.BtFhrUrlsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, FhrresultBean.BtFhrUrlsBean bean) {
        SeekBar seekBar = baseViewHolder.itemView.findViewById(R.id.progress);
        ImageView img = baseViewHolder.itemView.findViewById(R.id.bt_play);
        // Tags the play button with the row's layout position.
        img.setTag(baseViewHolder.getLayoutPosition());

        // A getPlaying() of 1 shows icon_media_play, any other value icon_media_stop. Times are
        // seconds scaled to milliseconds for getremine, and the current time is clamped to the
        // total, e.g. curtime 95000 with time 90 shows 90000.
        baseViewHolder.setImageResource(R.id.bt_play, bean.getPlaying() == 1 ? R.mipmap.icon_media_play : R.mipmap.icon_media_stop)
                .setText(R.id.total_pro, TimeUtils.getremine(bean.getTime() * 1000L))
                .setText(R.id.txt1, "录音" + (baseViewHolder.getAdapterPosition() + 1))
                .setText(R.id.cur_pro, TimeUtils.getremine(bean.getCurtime() > bean.getTime() * 1000L ? bean.getTime() * 1000L : bean.getCurtime()));

        // Progress is curtime over total as a percent, capped at 100; e.g. 1500 of 6000 gives 25.
        // A total of zero or less shows 0 and skips the division.
        if (bean.getTotal() > 0) {
            int pro = (int)((bean.getCurtime() / (float)bean.getTotal()) * 100);
            seekBar.setProgress(pro <= 100 ? pro : 100);
        } else seekBar.setProgress(0);

        // Disabled so the bar only displays progress and cannot be dragged by the user.
        seekBar.setEnabled(false);
    }

    public void SetOnDragListener(OnDragListener listener) {
        this.listener = listener;
    }

    private OnDragListener listener;

    public interface OnDragListener {


        void OnDragLister(int pos, int progress);
    }
}
