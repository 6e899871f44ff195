// Stand-in for TitleBar: a bar with a back control, a title and a right title (layout attributes app:title, app:rightTitle).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // The back control here is the text ‹, where TitleBar shows a back-arrow image by default.
        leftView = add("‹", 26, Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = add(null, 18, Gravity.CENTER);
        rightView = add(null, 15, Gravity.END | Gravity.CENTER_VERTICAL);
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
        // The styleable TitleBar {title, rightTitle} is in stubs/res; its ids are looked up by name, sorted as obtainStyledAttributes needs.
        String pkg = context.getPackageName();
        int title = getResources().getIdentifier("title", "attr", pkg);
        int rightTitle = getResources().getIdentifier("rightTitle", "attr", pkg);
        boolean titleFirst = title < rightTitle;
        TypedArray a = context.obtainStyledAttributes(attrs, titleFirst ? new int[]{title, rightTitle} : new int[]{rightTitle, title});
        setTitle(a.getText(titleFirst ? 0 : 1));
        setRightTitle(a.getText(titleFirst ? 1 : 0));
        a.recycle();
    }

    private TextView add(CharSequence text, int sp, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int id) {
        setTitle(getResources().getText(id));
    }

    public void setRightTitle(CharSequence title) {
        rightView.setText(title);
    }
}
