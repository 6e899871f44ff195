/*
 * Static helpers for one app-wide loading dialog: CreateProgressDialog replaces any dialog still
 * held with a new one built from the progress layout, and closeDg dismisses it. Because the dialog
 * lives in a static field, at most one is tracked at a time, whichever caller opened it.
 */
package com.belvotix.jinong.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.belvotix.jinong.R;

public class ShowDialogUtils {

    private static Dialog dialog;

    // 进度条对话框对象
    private static ProgressDialog progressDialog;

    /**
     * Holds the callback last passed to GetIosData; each call replaces the previous one.
     */
    private static IosDataChoise iosDataChoise;

    private OnLeftClickListener leftClickListener;

    private void setOnLeftClickListener(OnLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    /**
     * 创建进度圈圈
     */
    public static void CreateProgressDialog(Context context) {
        try {
            View view = View.inflate(context, R.layout.dialog_progress, null);
            // The older dialog is dismissed first so a second call does not leave two spinners on
            // screen.
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog = null;
            }
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取ios筛选数据
     */

    public static void GetIosData(IosDataChoise dataChoise){
        iosDataChoise = dataChoise;
    }

    /**
     * 取消进度圈圈显示
     */
    public static void closeDg(Context context) {
        try {
            if (dialog != null) {
                // A dialog that exists but is not showing is kept in the field rather than
                // cleared.
                if(dialog.isShowing()){
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //原生数据选择返回
    public interface IosDataChoise {
        void Data(String choiseData,int id);
    }

    public interface OnLeftClickListener {
        void onLeftClickListener(String date);
    }

}
