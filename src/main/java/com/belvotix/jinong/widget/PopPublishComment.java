/*
 * Collects a comment in a bottom popup. The user types text, can toggle an extra "attention" flag
 * by tapping a pill, and then taps send. clickSend requires the trimmed text to be at least three
 * characters, passes the flag and the trimmed text to the OnSendListener set from outside, then
 * dismisses and clears the field. The flag is a field that only the pill tap changes, so it keeps
 * its state across shows of the same instance.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.utils.MyToastUtils;

/**
 * 评论发布
 */
public class PopPublishComment extends BottomPopupView {


    private Activity mContext;
    private EditText editReplay;
    private TextView tvMeanwhileAttention;
    private TextView tvSend;
    /**
     * Starts false, is flipped only by clickAttention, and is read by isAttention and clickSend.
     */
    private boolean withAttention;

    public PopPublishComment(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_news_comment_publish;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editReplay = findViewById(R.id.edit_replay);
        tvMeanwhileAttention = findViewById(R.id.tv_meanwhile_attention);
        tvSend = findViewById(R.id.tv_send);

        tvMeanwhileAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAttention();
            }
        });

        tvSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });
    }

    private void clickAttention() {
        // Flipping first and then restyling keeps the pill's look in step with the flag: orange
        // fill with white text when set, grey border with grey text when cleared.
        withAttention = !withAttention;
        if (withAttention) {
            tvMeanwhileAttention.setBackground(mContext.getDrawable(R.drawable.bg_button_orange_corner));
            tvMeanwhileAttention.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvMeanwhileAttention.setBackground(mContext.getDrawable(R.drawable.bg_border_gray_corner33));
            tvMeanwhileAttention.setTextColor(mContext.getResources().getColor(R.color.text_666666));
        }
    }

    public boolean isAttention() {
        return withAttention;
    }

    private void clickSend() {
        // The length test uses the trimmed text, so "  ab  " is rejected at 2 characters while
        // "abc" passes; the isEmpty check catches an empty field before trimming.
        if (TextUtils.isEmpty(editReplay.getText().toString()) || editReplay.getText().toString().trim().length() < 3) {
            MyToastUtils.showShort(mContext.getString(R.string.str_publish_comment_rule));
            return;
        }
        // onSendListener must be set before the user can send; if it is null this call throws and
        // the popup is not dismissed.
        onSendListener.send(withAttention, getComment());
        dismiss();
        // Clearing after dismiss means reopening this instance shows an empty field.
        editReplay.setText("");
    }

    public String getComment() {
        // Returns the trimmed text, or an empty string when the field is empty.
        return !TextUtils.isEmpty(editReplay.getText().toString()) ? editReplay.getText().toString().trim() : "";
    }

    private OnSendListener onSendListener;

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    public interface OnSendListener {
        void send(boolean withAttention, String content);
    }

    /**
     * 显示/隐藏键盘
     *
     * @param isShow true显示/false隐藏
     */
    protected void showKeyboard(boolean isShow) {
        // Acts on whichever view holds focus in the host activity, not necessarily editReplay;
        // with no focused view, both branches fall back to toggleSoftInput.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (isShow) {
            //打开键盘
            if (mContext.getCurrentFocus() != null) {
                imm.showSoftInput(mContext.getCurrentFocus(), 0);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            //隐藏键盘
            if (mContext.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }
}
