/*
 * Colours one or two pieces of a string inside a TextView using spans. Each method finds the first
 * occurrence of each piece, spans it if found, and sets the result on the TextView; when a
 * required string is empty or the TextView is null nothing is set and the view keeps its previous
 * text.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class SpannableStringUtil {

    /**
     * @param content 需要改变字体的字
     * @param one     需要改变字体颜色的一段字
     * @param textId  改变的颜色
     * @param tv      TextView
     */
    public static void setSectionTextColor(Context context, String content, String one, int textId, TextView tv) {
        // Example: content "Paid 30 now" and one "30" give start 5, so the colour covers indices 5
        // up to 7. If one is not found, the plain text is still set.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(one) && tv != null) {
            int start = content.indexOf(one);
            SpannableString spannableString = new SpannableString(content);
            if (start >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(textId));
                // EXCLUSIVE_INCLUSIVE lets text later typed right after the piece take the same
                // colour, but not text typed right before it.
                spannableString.setSpan(colorSpan, start, start + one.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv.setText(spannableString);
        }
    }

    /**
     * @param content 需要改变字体的字
     * @param one     需要改变字体颜色的一段字
     * @param textId  改变的颜色
     * @param tv      TextView
     */
    public static void setSectionTextColorAndSize(Context context, String content, String one, int textId, TextView tv, int textSize) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(one) && tv != null) {
            int start = content.indexOf(one);
            SpannableString spannableString = new SpannableString(content);
            if (start >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(textId));
                spannableString.setSpan(colorSpan, start, start + one.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The single-argument AbsoluteSizeSpan treats textSize as pixels, not sp; this
                // span is exclusive at both ends, unlike the colour span.
                spannableString.setSpan(new AbsoluteSizeSpan(textSize), start, start + one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);
        }
    }

    /**
     * @param content 需要改变字体的字
     * @param one     需要改变字体颜色的一段字
     * @param two     需要改变字体颜色的一段字
     * @param oneTxId 改变的颜色
     * @param twoTxId 改变的颜色
     * @param tv      TextView
     */
    public static void setTwoSectionTextColor(Context context, String content, String one, String two, int oneTxId, int twoTxId, TextView tv) {
        // Both pieces must be non-empty, or nothing is set even if one of them would match. Each
        // piece is searched on its own from the start of content, so only the first occurrence of
        // each is coloured.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(one) && !TextUtils.isEmpty(two) && tv != null) {
            int oneStart = content.indexOf(one);
            int twoStart = content.indexOf(two);

            SpannableString spannableString = new SpannableString(content);
            if (oneStart >= 0) {
                ForegroundColorSpan oneSpan = new ForegroundColorSpan(context.getResources().getColor(oneTxId));
                spannableString.setSpan(oneSpan, oneStart, oneStart + one.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (twoStart >= 0) {
                ForegroundColorSpan twoSpan = new ForegroundColorSpan(context.getResources().getColor(twoTxId));
                spannableString.setSpan(twoSpan, twoStart, twoStart + two.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            tv.setText(spannableString);
        }
    }

}
