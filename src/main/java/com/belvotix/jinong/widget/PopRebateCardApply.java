/*
 * Validates a withdrawal request for a rebate card in a centered popup. It shows the available
 * balance, given in fen, as yuan with two decimals, and checks the amount the user types before
 * returning it in fen. The listener comes in through the constructor and can be replaced with
 * setOnApplyClickListener before the apply tap. An invalid entry only shows a toast and keeps the
 * popup open; a valid one calls the listener, if set, and dismisses.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import java.text.DecimalFormat;

/**
 * 返点卡提现申请
 */
public class PopRebateCardApply extends CenterPopupView {

    private setOnApplyClickListener onApplyClickListener;
    /**
     * Balance in fen; both the title text and the upper bound for the typed amount come from it.
     */
    private int discountLimit;

    public PopRebateCardApply(Activity context, int discountLimit, setOnApplyClickListener onApplyClickListener) {
        super(context);
        this.discountLimit = discountLimit;
        this.onApplyClickListener = onApplyClickListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_pop_title);
        DecimalFormat formatter = new DecimalFormat("#0.00");
        // For example, 12345 fen shows as 123.45, and 5 fen shows as 0.05, because the pattern
        // forces two decimals and at least one integer digit.
        tvTitle.setText("可用余额:" + formatter.format(Double.valueOf(discountLimit) / 100));
        EditText edApplyCount = findViewById(R.id.ed_apply_count);
        TextView tvToApply = findViewById(R.id.tv_to_apply);
        TextView tvNoApply = findViewById(R.id.tv_no_apply);
        tvToApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amounts are typed in yuan, with at most two decimals. "12.5" has its first dot
                // at index 2 and last index 3, so decimals is 1 and it passes as 1250 fen.
                String inputMoney = edApplyCount.getText().toString().trim();
                if (AppUtils.isNull(inputMoney)) {
                    MyToastUtils.showShort("请输入提现金额");
                } else if (inputMoney.contains(".")) {
                    int firstIndex = inputMoney.indexOf(".");
                    // A leading dot such as ".5" is rejected before any number parsing.
                    if (firstIndex == 0) {
                        MyToastUtils.showShort("请输入正确的金额");
                    } else {
                        int lastIndex = inputMoney.length() - 1;
                        // Counts the characters after the first dot: "3.456" gives 3 and is
                        // rejected, while "3." gives 0 and goes on to the value checks.
                        int decimals = lastIndex - firstIndex;
                        if (decimals > 2) {
                            MyToastUtils.showShort("请输入正确的金额");
                        } else {
                            if (Double.valueOf(inputMoney) == 0) {
                                MyToastUtils.showShort("请输入正确的金额");
                            } else {
                                // Rounding after multiplying by 100 absorbs floating-point error;
                                // for example, 0.29 * 100 is 28.999... and rounds to 29. An amount
                                // exactly equal to the balance is allowed.
                                if (Math.round(Double.valueOf(inputMoney) * 100) > discountLimit) {
                                    MyToastUtils.showShort("请输入正确的金额");
                                } else {
                                    if (onApplyClickListener != null) {
                                        onApplyClickListener.toApply((int) Math.round(Double.valueOf(inputMoney) * 100));
                                    }
                                    dismiss();
                                }
                            }
                        }
                    }
                } else {
                    // Whole-number input gets the same zero and balance checks as the decimal
                    // path; "10" against a balance of 999 fen becomes 1000 and is rejected.
                    if (Double.valueOf(inputMoney) == 0) {
                        MyToastUtils.showShort("请输入正确的金额");
                    } else {
                        if (Math.round(Double.valueOf(inputMoney) * 100) > discountLimit) {
                            MyToastUtils.showShort("请输入正确的金额");
                        } else {
                            if (onApplyClickListener != null) {
                                onApplyClickListener.toApply((int) Math.round(Double.valueOf(inputMoney) * 100));
                            }
                            dismiss();
                        }
                    }
                }
            }
        });

        tvNoApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the listener passed to the constructor; only the value held at tap time is used.
     */
    public void setOnApplyClickListener(setOnApplyClickListener onApplyClickListener) {
        this.onApplyClickListener = onApplyClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_rebate_card_apply;
    }

    public interface setOnApplyClickListener {
        void toApply(int applyCount);//数据为分
    }
}
