/*
 * Shows the user's prenatal check list and lets them mark a check as done or not done. initData
 * asks the presenter for the list, and showCheckListSuccess fills the shared list that the adapter
 * was built over. Tapping a row's clock card sends a clock request and records the row in pos, and
 * showClockSuccess later flips that row's local status. Tapping anywhere else on a row opens the
 * detail screen for that check.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.ChangeHomeDataEvents;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter.PergCheckListAdpter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.presenter.PregListPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.view.IPregCheckListView;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 孕期检查
 */
public class PregCheckListActvity extends XBaseActivity<PregListPresenter> implements IPregCheckListView {

    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Backing data for the adapter; rows are only ever appended or changed in place, so positions
     * from the adapter index straight into it.
     */
    private List<PregListBean> list = new ArrayList<>();
    private PergCheckListAdpter adpter;
    /**
     * Current check number, kept as text from the intent; the click handler parses it as an int,
     * so a missing or non-numeric extra makes Integer.parseInt throw.
     */
    private String index;
    /**
     * Row awaiting a clock result; showClockSuccess reads it to know which item to toggle.
     */
    private int pos;

    @Override
    protected PregListPresenter createPresenter() {
        return new PregListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_perg_check_list;
    }

    @Override
    protected void initView() {
        index = getIntent().getStringExtra("index");
        setBack(null);
        setBarIsLight(true);
        setTitle("孕期检查");

        // The scroll view acts as a bottom sheet, so the layout must give it BottomSheetBehavior
        // or from() throws.
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        // 初始为展开状态
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        adpter = new PergCheckListAdpter(R.layout.item_pergcheck_list, list, index);
        recycle.setAdapter(adpter);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        recycle.setNestedScrollingEnabled(false);
        adpter.addChildClickViewIds(R.id.clock_card);
        adpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.clock_card) {
                    // A row may be clocked only when its check number is at most the current one
                    // and its due date, parsed by TimeUtils.getTimestamp, is now or earlier.
                    int inspectIndex = Integer.parseInt(list.get(position).getInspectIndex());
                    int currentIndex = Integer.parseInt(index);
                    if (inspectIndex <= currentIndex
                            && TimeUtils.getTimestamp(list.get(position).getDueDate()) <= System.currentTimeMillis()) {
                        // The last argument asks for the opposite of the current status:
                        // dealStatus "1" sends 0, anything else sends 1.
                        presenter.clock(2, list.get(position).getInspectId(),
                                list.get(position).getDealStatus().equals("1") ? 0 : 1);
                        // Saves the row so the success callback can update the matching item.
                        setPos(position);
                    } else {
                        ToastUtil.showToast("产检时间未到,不能打卡哦~");
                    }
                }

            }
        });
        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen reads this id to load the check, and shareState true lets it
                // show the share icon.
                bundle.putInt("id", list.get(position).getInspectId());
                bundle.putBoolean("shareState", true);
                ISkipActivityUtil.startIntent(PregCheckListActvity.this, PregDtiActvity.class, bundle);
            }
        });

    }

    private void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void initData() {
        // Starts the load; the result arrives in showCheckListSuccess or showCheckListFail.
        presenter.getPregList(2);
    }

    @Override
    public void showCheckListSuccess(ArrayList<PregListBean> pregListBeans) {
        // Adds to the list handed to the adapter at construction, then asks the adapter to redraw;
        // a second call would append rows again rather than replace them.
        this.list.addAll(pregListBeans);
        adpter.notifyDataSetChanged();
    }

    @Override
    public void showCheckListFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showClockSuccess(String s) {
        // Mirrors the request sent on click: "1" becomes "0", and any other value becomes "1".
        if (list.get(pos).getDealStatus().equals("1")){
            list.get(pos).setDealStatus("0");
        }else {
            list.get(pos).setDealStatus("1");
        }
        adpter.notifyItemChanged(pos);
        // Tells other screens that listen on the event bus that home data changed after a clock.
        EventBus.getDefault().post(new ChangeHomeDataEvents());
    }

    @Override
    public void showClockFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
