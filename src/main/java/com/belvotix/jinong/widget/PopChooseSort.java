/*
 * Shows an anchored menu with two sort options. Tapping one calls fromLow or fromHigh on the
 * listener and then closes the menu. The listener is attached after construction with
 * setOnChooseListener, and the two text views are wired in onCreate.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.belvotix.jinong.R;

public class PopChooseSort extends AttachPopupView {
    private setOnChooseListener onChooseListener;
    private TextView sortChooseOne,sortChooseTwo;

    public PopChooseSort(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        sortChooseOne = findViewById(R.id.sort_choose_one);
        sortChooseTwo = findViewById(R.id.sort_choose_two);

        sortChooseOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap neither reports nor dismisses, so the menu stays open.
                if (onChooseListener != null){
                    onChooseListener.fromLow();
                    dismiss();
                }
            }
        });

        sortChooseTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChooseListener != null){
                    onChooseListener.fromHigh();
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_sort;
    }

    public void setOnChooseListener(setOnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * Receives the user's sort choice; exactly one method runs per tap, before the menu closes.
     */
    public interface setOnChooseListener{
        void fromLow();
        void fromHigh();
    }
}
