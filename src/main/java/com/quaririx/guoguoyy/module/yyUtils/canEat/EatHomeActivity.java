/*
 * Shows a grid of category labels for either the eat section or the do section, chosen by the type
 * extra, together with a search box. initData asks the presenter for the labels that match type.
 * showEatHomeSuccess fills the grid with the children of the first label group. Tapping a cell
 * opens DoListActivity for that label, and a search opens SearchResultActivity. Both pass maintype
 * 10 for type 0 and 12 otherwise.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.module.yyUtils.canEat.adapter.EatHomeAdapter;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.EatHomeBean;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IEatHomeView;
import com.quaririx.guoguoyy.module.yyUtils.canEat.presenter.EatHomePresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;

import java.util.ArrayList;

public class EatHomeActivity extends XBaseActivity<EatHomePresenter> implements IEatHomeView {
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private EatHomeAdapter adapter;
    private ArrayList<EatHomeBean.LabelListEntity.ChildListEntity> entityArrayList;
    /**
     * 0 selects the eat section and 1 the do section. The default is 0.
     */
    private int type;

    @Override
    protected EatHomePresenter createPresenter() {
        return new EatHomePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_eathome;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setHeadColor(R.color.main_background);
        type = getIntent().getIntExtra("type", 0);
        // The title is chosen by type, and any value other than 0 gets the second string.
        setTitle(type == 0 ? "能不能吃" : "能不能做");
        addSearch();
        entityArrayList = new ArrayList<>();
        // Four cells per row.
        recycle.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new EatHomeAdapter(R.layout.item_eathome, entityArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("title", entityArrayList.get(position).getName());
                b.putInt("id", entityArrayList.get(position).getId());
                // Maps type to the maintype code that the list and detail screens read: 0 gives
                // 10, and anything else gives 12.
                b.putInt("maintype", type == 0 ? 10 : 12);
                ISkipActivityUtil.startIntent(EatHomeActivity.this, DoListActivity.class, b);
            }
        });
        recycle.setAdapter(adapter);
    }

    //顶部搜索
    private void addSearch() {
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is trimmed, so input of spaces alone counts as empty.
                String str = searchText.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (str.length() > 0) {
                        // Input that MyUtils.hasEmoji flags is not searched, and the action is
                        // left unconsumed.
                        if (!MyUtils.hasEmoji(str)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("search", searchText.getText().toString().trim());
                            if (type == 0) {
                                bundle.putInt("maintype", 10);
                            } else {
                                bundle.putInt("maintype", 12);
                            }

                            ISkipActivityUtil.startIntent(EatHomeActivity.this, SearchResultActivity.class, bundle);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Only types 0 and 1 load labels. Any other value leaves the grid empty, while the title
        // and maintype treat it as the do section.
        if (type == 0) {
            presenter.queryEatHomeLabel();
        }
        if (type == 1) {
            presenter.queryActHomeLabel();
        }

    }

    @Override
    public void showEatHomeSuccess(EatHomeBean eatHomeBean) {
        // Clearing first keeps a repeated success from duplicating cells.
        entityArrayList.clear();
        // Only the first group's children are shown, so the response must hold at least one label
        // group.
        entityArrayList.addAll(eatHomeBean.getLabelList().get(0).getChildList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEatHomeFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen leaves the foreground, including when a
        // search or a label opens another screen.
        MyUtils.hideSoftKeyboard(this);
    }
}
