/*
 * Lets the user view and rename a family. It reads a UserFamilyBean from the intent extra "bean"
 * and shows its name and id; tapping the nickname row opens a CusDialog with an edit field
 * prefilled with the last saved name. Confirming builds a ModifyFamilyNameReq and hands it to the
 * presenter, and the result comes back through showFamilyModifySuccess or showFamilyModifyFailed.
 * The typed name is held in faName from submit until the success callback, which shows it, makes
 * it the new saved name and posts RemoveFamilyPeopleEvents on EventBus.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.RemoveFamilyPeopleEvents;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.ModifyFamilyNameReq;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.UserFamilyBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview.IFamilyModifyView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.presenter.FamilyModifyPresenter;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.XUtil;
import com.quaririx.guoguoyy.view.CusDialog;

import org.greenrobot.eventbus.EventBus;

public class FamilyNameModifyActivity extends XBaseActivity<FamilyModifyPresenter> implements IFamilyModifyView {


    /**
     * Filled in by FamilyNameModifyActivity_ViewBinding when the view is bound.
     */
    @BindView(R.id.family_name)
    TextView familyName;
    @BindView(R.id.family_id)
    TextView familyId;

    private UserFamilyBean userFamilyBean;
    /**
     * Last name confirmed by the server and the prefill for the next dialog. It changes only on
     * success, so after a failed edit the dialog reopens with the old name.
     */
    private String tempName;
    /**
     * Name typed at the moment of confirming. The success callback reads it, so it must be set
     * before the request goes out.
     */
    private String faName;
    /**
     * Holds the open dialog so its click listener can close it, and so a second tap can replace it
     * rather than stack another on top.
     */
    private CusDialog dialog;


    @Override
    protected FamilyModifyPresenter createPresenter() {
        return new FamilyModifyPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_familyname;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("设置");
        setHeadColor(R.color.main_background);

        // Precondition: the starting intent must carry a UserFamilyBean under "bean". Without it
        // the next line throws a NullPointerException.
        userFamilyBean = (UserFamilyBean) getIntent().getSerializableExtra("bean");
        tempName=userFamilyBean.getFamilyName();
        familyName.setText(userFamilyBean.getFamilyName());
        familyId.setText(userFamilyBean.getId()+"");


    }

    @Override
    protected void initData() {

    }

    /**
     * The binding class routes clicks from both the nickname row and the action view to this
     * method.
     */
    @OnClick({R.id.r_nick, R.id.action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.r_nick:
                ShowModifyNickDialog(tempName);
                break;
            case R.id.action:
                break;
        }
    }

    /**
     * Builds a fresh dialog for each call. Its click listener and text watcher capture the
     * dialog's own views.
     */
    private void ShowModifyNickDialog(String nick) {

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.close:
                        dialog.cancel();
                        XUtil.closeSoftKeyboard();
                        break;

                    case R.id.sure:
                        ModifyFamilyNameReq req = new ModifyFamilyNameReq();
                        // Reads the field at confirm time, so whatever is typed then is what gets
                        // sent.
                        EditText nickname = (EditText) dialog.getView(R.id.nickname);
                        // No empty or length check happens here. An empty field is sent as an
                        // empty name.
                        faName = nickname.getText().toString();
                        req.setFamilyName(faName);
                       presenter.updateFamilyName(req);
                        // Closes at once, without waiting for the server result.
                        dialog.cancel();
                        break;
                }
            }
        };

        // Cancels any dialog left from an earlier tap before the field is overwritten.
        if (dialog != null) dialog.cancel();
        dialog = new CusDialog(this);
        dialog.setLayoutId(R.layout.dialog_modify_nickname).
                setOnClickListener(R.id.sure, click).
                setOnClickListener(R.id.close, click).
                setCanCanceloutSide(false).
                show();
        TextView limit = (TextView) dialog.getView(R.id.limit);
        EditText nickname = (EditText) dialog.getView(R.id.nickname);
        nickname.setText(nick);
        // The counter is set from the prefilled text. For example, a five-character name shows
        // "5/12".
        limit.setText(nickname.length() + "/12");
        TextView mTvTitle= (TextView) dialog.getView(R.id.tit);
        mTvTitle.setText("修改家庭昵称");
        TextView txt = (TextView) dialog.getView(R.id.txt);
        // The hint view is shown only when the field starts empty. The watcher below keeps it in
        // step as the user types.
        txt.setVisibility(nickname.length() != 0 ? View.GONE : View.VISIBLE);

        nickname.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }

            public void afterTextChanged(Editable editable) {
                // The counter tracks lengths up to 12. Typing a 13th character shows a toast and
                // leaves the counter at "12/12", but the text itself is not cut here.
                if (nickname.length() < 13) {
                    limit.setText(editable.length() + "/12");
                } else {
                    ToastUtil.showToast("最多能输入12个字符");
                }
            }
        });
    }

    @Override
    public void showFamilyModifySuccess(String bean) {
        // Shows the name captured when the user confirmed, not the response value.
        familyName.setText(faName);
        tempName=faName;
        ToastUtil.showToast("家庭名称修改成功！");
        // Other screens subscribed to this event on the default EventBus get notice of the change.
        EventBus.getDefault().post(new RemoveFamilyPeopleEvents());
    }

    /**
     * On failure tempName and the displayed name stay as they were, and only the message is shown.
     */
    @Override
    public void showFamilyModifyFailed(String code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

}
