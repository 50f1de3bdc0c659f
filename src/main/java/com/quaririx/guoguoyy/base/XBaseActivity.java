package com.quaririx.guoguoyy.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quaririx.guoguoyy.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens. onCreate locks the orientation, sets getLayout() as the content below
 * a title bar of its own, binds ButterKnife, creates the presenter and then calls initView() and
 * initData().
 * <p>
 * The title bar stays hidden until setTitle or setBack is called. It holds a back text on the left,
 * the title in the middle and a share text on the right (id R.id.share, hidden until
 * showShareIcon), whose click a subclass binds with @OnClick(R.id.share).
 */
public abstract class XBaseActivity<P extends XBasePresenter> extends AppCompatActivity implements XBaseView {
    private static final int TITLE_BAR_HEIGHT_DP = 48;

    protected P presenter;

    private Unbinder unbinder;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ProgressDialog progressDialog;
    private boolean proDigCanCancel = true;

    private FrameLayout titleBar;
    private TextView backView;
    private TextView titleView;
    private TextView shareView;
    private boolean barIsLight = true;
    /** The color set by setHeadColor, or null while the bar uses its default color. */
    private Integer headColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientation();
        // getLayout() may request window features, which is only allowed before the content is set.
        int layout = getLayout();
        setContentView(createContentWithTitleBar(layout));
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initView();
        initData();
    }

    protected abstract P createPresenter();

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Locks the screen to portrait. A screen that may rotate overrides this with an empty body.
     */
    public void setOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private View createContentWithTitleBar(int layout) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new FrameLayout(this);
        titleBar.setVisibility(View.GONE);

        backView = createBarText(16);
        backView.setText("返回");
        backView.setVisibility(View.GONE);
        titleBar.addView(backView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = createBarText(18);
        titleView.setSingleLine(true);
        titleBar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        shareView = createBarText(16);
        shareView.setId(R.id.share);
        shareView.setText("分享");
        shareView.setVisibility(View.GONE);
        titleBar.addView(shareView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(TITLE_BAR_HEIGHT_DP)));
        View content = getLayoutInflater().inflate(layout, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        applyBarColors();
        return root;
    }

    private TextView createBarText(int textSizeSp) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Shows the back text. A null listener makes it act as the back key.
     */
    public void setBack(View.OnClickListener listener) {
        titleBar.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        if (listener != null) {
            backView.setOnClickListener(listener);
        } else {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the title bar with the given title.
     */
    public void setTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * A light bar has dark text and dark status bar icons; otherwise the text and icons are white.
     * Unless setHeadColor was called, a light bar is white and a dark one has the main color.
     */
    public void setBarIsLight(boolean isLight) {
        barIsLight = isLight;
        applyBarColors();
    }

    /**
     * Sets the color of the title bar and the status bar.
     *
     * @param colorRes a color resource id
     */
    public void setHeadColor(int colorRes) {
        headColor = ContextCompat.getColor(this, colorRes);
        applyBarColors();
    }

    private void applyBarColors() {
        int background = headColor != null ? headColor
                : ContextCompat.getColor(this, barIsLight ? R.color.white : R.color.main_color);
        int text = ContextCompat.getColor(this, barIsLight ? R.color.text_black : R.color.white);
        titleBar.setBackgroundColor(background);
        backView.setTextColor(text);
        titleView.setTextColor(text);
        shareView.setTextColor(text);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(background);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (barIsLight) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public void showShareIcon() {
        shareView.setVisibility(View.VISIBLE);
    }

    public void hideShareIcon() {
        shareView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        dimisiiProgressDialog();
    }

    /**
     * Whether the user can close the progress dialog with the back key. Applies from the next show.
     */
    public void setProDigCanCancel(boolean canCancel) {
        proDigCanCancel = canCancel;
    }

    public void showProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(proDigCanCancel);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dimisiiProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Keeps a subscription of the screen; it is disposed in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes the subscriptions added so far; later ones can still be added.
     */
    public void clearDisposable() {
        compositeDisposable.clear();
    }

    @Override
    protected void onDestroy() {
        dimisiiProgressDialog();
        compositeDisposable.dispose();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
