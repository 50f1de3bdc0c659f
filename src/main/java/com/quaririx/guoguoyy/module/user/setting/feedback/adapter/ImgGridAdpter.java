/*
 * Feeds a grid of picked image paths, up to nine, drawing each as a Glide thumbnail with a delete
 * icon. The isAdded flag marks the last data entry as an add-image slot rather than a picture. The
 * constructor and setImages set the flag from the item count, convert uses it to draw that slot,
 * and getImages uses it to leave the slot out of the returned list.
 */
package com.quaririx.guoguoyy.module.user.setting.feedback.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgGridAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * True while the last data entry is the add slot, not an image.
     */
    private boolean isAdded;
    private int maxImgCount = 9;

    public ImgGridAdpter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // With 3 entries, 3 < 9, so the last one is drawn as the add slot; with 9 entries no slot
        // is drawn and all nine are shown as images.
        if (getItemCount() < maxImgCount) {
            isAdded = true;
        } else {
            isAdded = false;

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        int position = helper.getAdapterPosition();

        ImageView img = helper.itemView.findViewById(R.id.img);
        ConstraintLayout bg_lay = helper.itemView.findViewById(R.id.bg_lay);
        ImageView img_delete = helper.itemView.findViewById(R.id.img_delete);


        // Only the final position gets the add-slot layout while isAdded holds; the else branch
        // restores the image views because holders are reused.
        if (isAdded && position == getItemCount() - 1) {
            //最后一个添加按钮隐藏删除
            img.setVisibility(View.GONE);
            img_delete.setVisibility(View.GONE);
            bg_lay.setVisibility(View.VISIBLE);

        } else {
            img_delete.setVisibility(View.VISIBLE);
            bg_lay.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }
        // Decodes at 300 by 300 instead of full size, centre-crops, and rounds the corners with a
        // radius from ScreenUtil.dp2px of 10; an exception thrown while starting the load is only
        // printed.
        try {

            //不加载原图，避免图片过大
            Glide.with(getContext())
                    .load(item)
                    .override(300, 300)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(), 10)))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Call after changing the data so the flag matches the new count before the redraw.
     */
    public void setImages() {
        if (getItemCount() < maxImgCount) {
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without checking the count, then redraws.
     */
    public void deletImage() {
        isAdded = true;
        notifyDataSetChanged();
    }

    //获取所有的img
    public List<String> getImages() {
        // When the flag is set, a copy of every entry but the last is returned, so four entries
        // give the first three; otherwise the adapter's own data list is returned.
        List<String> images;
        if (isAdded) {
            images = new ArrayList<>(getData().subList(0, getData().size() - 1));
        } else {
            images = getData();
        }

        return images;
    }
}
