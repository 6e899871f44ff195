/*
 * Screen that collects feedback text and posts it to the server. FeedBackActivity_ViewBinding
 * fills the view fields and routes tv_commit clicks to onViewClicked. That method trims and checks
 * the input, then hands it to commitFeedback, which sends one form request, toasts the reply on
 * the main thread, and closes the screen only when the server reports success. The title bar's
 * back button also closes the screen.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SoftInputUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_feedback_input)
    EditText editFeedbackInput;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public int initLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Trimming first means whitespace-only input such as "   " becomes "" and is rejected
        // below, just like an empty box.
        String content = editFeedbackInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToastUtils.showShort(getString(R.string.str_please_input_feedback));
            return;
        }
        // Reached only after validation passes, so a rejected submit leaves the keyboard state
        // unchanged.
        SoftInputUtils.showKeyboard(mContext, false);
        commitFeedback(content);
    }

    private void commitFeedback(String content) {
        // The reply is switched to the main thread before subscribe, so the toasts and finish()
        // below run on the UI thread.
        RxHttp.postForm(Constants.COMMIT_FEEDBACK)
                .add("content", content)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The server's message is shown for both success and failure replies. A
                    // transport or parse error goes to the second handler instead and shows the
                    // throwable's message.
                    MyToastUtils.showShort(bean.getMessage());
                    if (bean.isSuccess()) {
                        finish();
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }
}
