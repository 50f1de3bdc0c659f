/*
 * Shows a list of images as swipeable pages: the URLs and a start index come from the launching
 * Intent, each URL is wrapped in a PhotoFragment, and a FragmentPagerAdapter over that prebuilt
 * list feeds the ViewPager, which then opens at the given index.
 */
package com.quaririx.guoguoyy.view.ImgPreview;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片预览
 */
public class ImgPreviewActvity extends XBaseActivity {

    /**
     * One fragment per URL in the same order, so a pager index equals a URL index.
     */
    private List<PhotoFragment> FragmentList;
    private List<String> imgUrls;

    private int position;

    @BindView(R.id.viewpager)
    FixedViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_img_preview;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setBarIsLight(false);
        //获取上个界面的数据(网络集合)
        imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        //当前页的位置
        position = getIntent().getIntExtra("position", -1);

        FragmentList = new ArrayList<>();
        // Example: three URLs build fragments 0 to 2, and position 2 opens on the third image.
        for (int i = 0; i < imgUrls.size(); i++) {
            FragmentList.add(PhotoFragment.newInstance(imgUrls.get(i)));
        }
        /**
         * 加载ViewPager
         */
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), FragmentList));

        //设置当前页
        viewpager.setCurrentItem(position);
    }


    /**
     * FragmentPagerAdapter calls getItem only when no fragment is attached yet for a position, so
     * it returns the instances that were built in advance.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<PhotoFragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<PhotoFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            // The page count always equals the number of URLs received.
            return list.size();

        }

    }
}
