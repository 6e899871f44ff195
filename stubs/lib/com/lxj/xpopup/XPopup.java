// Stand-in for XPopup: the builder that configures and makes popups (custom ones, confirm, input confirm, bottom list).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted; the stand-in shows popups without animation. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Accepted; the stand-in does not move popups for the soft keyboard. */
        public Builder moveUpToKeyboard(boolean move) {
            return this;
        }

        /** Accepted; a dismissed popup is simply removed. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /** Accepted; popups cannot be dragged in the stand-in. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder isCenterHorizontal(boolean center) {
            info.isCenterHorizontal = center;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            info.hasShadowBg = shadow;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            info.maxWidth = maxWidth;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asConfirm(String title, String content, OnConfirmListener listener) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected View createContent() {
                    LinearLayout box = box(context, title, content);
                    buttons(box, () -> listener.onConfirm(), this);
                    return box;
                }
            });
        }

        public BasePopupView asInputConfirm(String title, String content, String inputContent, OnInputConfirmListener listener) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected View createContent() {
                    LinearLayout box = box(context, title, content);
                    EditText input = new EditText(context);
                    input.setText(inputContent);
                    box.addView(input);
                    buttons(box, () -> listener.onConfirm(input.getText().toString()), this);
                    return box;
                }
            });
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asBottomList(title, data, null, -1, listener);
        }

        public BasePopupView asBottomList(String title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener listener) {
            return asCustom(new BottomPopupView(context) {
                @Override
                protected View createContent() {
                    LinearLayout box = box(context, title, null);
                    box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    for (int i = 0; i < data.length; i++) {
                        int position = i;
                        TextView item = text(context, data[i], 16);
                        if (iconIds != null) {
                            item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                        }
                        if (i == checkedPosition) {
                            item.setTextColor(Color.parseColor("#F59A23"));
                        }
                        item.setOnClickListener(v -> {
                            dismiss();
                            listener.onSelect(position, data[position]);
                        });
                        box.addView(item);
                    }
                    return box;
                }
            });
        }
    }

    private static LinearLayout box(Context context, String title, String content) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setLayoutParams(new FrameLayout.LayoutParams(dp(context, 280), FrameLayout.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(title)) {
            box.addView(text(context, title, 18));
        }
        if (!TextUtils.isEmpty(content)) {
            box.addView(text(context, content, 15));
        }
        return box;
    }

    private static void buttons(LinearLayout box, Runnable onConfirm, BasePopupView popup) {
        Context context = box.getContext();
        LinearLayout row = new LinearLayout(context);
        TextView cancel = text(context, "取消", 16);
        TextView confirm = text(context, "确定", 16);
        confirm.setTextColor(Color.parseColor("#F59A23"));
        cancel.setOnClickListener(v -> popup.dismiss());
        confirm.setOnClickListener(v -> {
            popup.dismiss();
            onConfirm.run();
        });
        row.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        box.addView(row);
    }

    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 14);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
