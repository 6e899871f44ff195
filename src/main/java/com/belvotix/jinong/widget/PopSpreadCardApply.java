/*
 * Asks for a phone number in a centered dialog whose title the caller supplies. On confirm it
 * passes the trimmed number to a callback and closes. A number is accepted only when it is exactly
 * 11 characters after trimming; otherwise a toast asks for a correct number and the dialog stays
 * open. The cancel button only closes.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.utils.MyToastUtils;

//碌产卡申请类型的弹窗
public class PopSpreadCardApply extends CenterPopupView {


    private String titleStr;
    /**
     * May be null or replaced through the setter; confirm then closes the dialog without a
     * callback.
     */
    private setOnApplyClickListener onApplyClickListener;

    public PopSpreadCardApply(Activity context,String titleStr,setOnApplyClickListener onApplyClickListener) {
        super(context);
        this.titleStr = titleStr;
        this.onApplyClickListener = onApplyClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_spread_card_apply;
    }

    @Override
    protected void  onCreate() {
        super.onCreate();
         TextView tv_pop_title =  findViewById(R.id.tv_pop_title);
        tv_pop_title.setText(titleStr);
        TextView tv_to_apply =  findViewById(R.id.tv_to_apply);
        TextView tv_no_apply =  findViewById(R.id.tv_no_apply);
        EditText ed_apply_phone =  findViewById(R.id.ed_apply_phone);
        tv_to_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For input " 12345678901 " the trimmed length is 11, so it passes and the
                // callback gets the number without spaces; 10 or 12 characters fall to the toast.
                if (!TextUtils.isEmpty(ed_apply_phone.getText().toString().trim())&&
                        ed_apply_phone.getText().toString().trim().length()==11) {
                    if (onApplyClickListener != null) {
                        onApplyClickListener.toApply(ed_apply_phone.getText().toString().trim());
                    }
                    dismiss();
                }else {
                    MyToastUtils.showShort(R.string.str_please_input_correct_number);
                }
            }
        });
        tv_no_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 确认申请回调接口
     */
    public interface  setOnApplyClickListener{
        void toApply(String phone);
    }

    public void setOnApplyClickListener(setOnApplyClickListener onApplyClickListener) {
        this.onApplyClickListener=onApplyClickListener;
    }

}
