/*
 * Static helpers behind a constructor that throws: an application Context kept by init, colour
 * lookup, number formatting and parsing, keyboard show and hide, live cleanup of a two-decimal
 * input, JPEG saving to external storage, a shared fast-click guard, date formatting, package info
 * and small-integer Chinese numerals. getContext, getColor and showSoftKeyboard need init to have
 * run first; the click guard shares one static timestamp across all callers.
 */
package com.belvotix.jinong.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 工具类
 */
public final class AppUtils {


    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Context context;

    /**
     * Keeps the application context rather than the given one, so an activity passed in is not
     * held by this static field.
     */
    public static void init(Context context) {
        AppUtils.context = context.getApplicationContext();
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Context getContext() {
        // Throws when init has not run, so getColor and the keyboard helpers fail the same way.
        if (context != null) return context;
        throw new NullPointerException("should be initialized in application");
    }

    /**
     * 获取color
     *
     * @param colorId R.color.xxx
     */
    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }


    /**
     * 格式化小数
     *
     * @param format 格式
     * @param f      数值
     */
    public static String decimalFormat(String format, double f) {

        // An empty pattern falls back to "0.00", so 1.5 formats as "1.50".
        DecimalFormat fnum;
        if (!"".equals(format)) {
            fnum = new DecimalFormat(format);//"0.00"
        } else {
            fnum = new DecimalFormat("0.00");
        }
        // Zero skips the pattern entirely: decimalFormat("0.00", 0) returns "0", not "0.00".
        if (f == 0) {
            return "0";
        } else {
            return fnum.format(f);
        }

    }

    /**
     * 关闭键盘事件
     */
    public static void hideSoftKeyboard(Context context, List<View> editTexts) {
        // A null list does nothing; each view's window token is passed to the input method manager
        // in turn.
        if (editTexts == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : editTexts) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * editText 弹出软键盘
     *
     * @param editText          输入框
     * @param hideOnFocusChange 失去焦点时是否隐藏键盘
     */
    public static void showSoftKeyboard(EditText editText, boolean hideOnFocusChange) {
        // The focus and keyboard request run 500 ms later on the view's message queue, not at
        // once.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) AppUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 500);
        // setOnFocusChangeListener replaces any listener already set on this EditText.
        if (hideOnFocusChange) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View nextFocus, boolean hasFocus) {
                    if (!hasFocus) {
                        InputMethodManager imm = (InputMethodManager) AppUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (null != imm) {
                            imm.hideSoftInputFromWindow(nextFocus.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            });
        }
    }

    /*
     * 模拟计算器输入数字和小数点只取小数点后两位
     * */
    public static void inputValidation(EditText numEdit) {
        // Each rule below rewrites the whole text with setText and moves the cursor to the end;
        // the first three return as soon as one applies.
        String pointNum = numEdit.getText().toString().trim();
        // A second dot is dropped by cutting the last character, so "1.2." becomes "1.2".
        if (!TextUtils.isEmpty(pointNum) && pointNum.indexOf(".") != pointNum.lastIndexOf(".")) {
            //输入了两个小数点则删除最后一位
            numEdit.setText(pointNum.substring(0, pointNum.length() - 1));
            numEdit
                    .setSelection(numEdit
                            .getText()
                            .toString()
                            .length());
            return;
        }
        //  直接输入00的情况
        if (!TextUtils.isEmpty(pointNum) && "00".equals(pointNum)) {
            numEdit.setText("0");
            numEdit
                    .setSelection(numEdit
                            .getText()
                            .toString()
                            .length());
            return;
        }
        //  去掉开头多余的0
        if (!TextUtils.isEmpty(pointNum) && pointNum.length() >= 2 && pointNum.indexOf("0") == 0 && pointNum.indexOf(".") != 1) {
            // A leading zero not followed by a dot is removed, so "05" becomes "5" while "0.5"
            // stays.
            numEdit.setText(pointNum.substring(1, pointNum.length()));
            numEdit
                    .setSelection(numEdit
                            .getText()
                            .toString()
                            .length());
            return;
        }
        // index is read from the untrimmed text, before any truncation below.
        int index = numEdit
                .getText()
                .toString()
                .indexOf(".");
        // More than two digits after the dot are cut at index + 3: "1.234" has index 1 and length
        // 5, 1 < 2, so it becomes "1.23".
        if ((index > 0) && index < numEdit
                .getText()
                .toString()
                .length() - 3) {
            numEdit
                    .setText(numEdit
                            .getText()
                            .toString()
                            .substring(0, numEdit
                                    .getText()
                                    .toString()
                                    .trim()
                                    .indexOf(".") + 3));
            numEdit
                    .setSelection(numEdit
                            .getText()
                            .toString()
                            .length());
        }
        //  直接输入了小数点
        if (index == 0) {
            // A leading dot gets a zero in front, so ".5" becomes "0.5"; this cannot join the
            // truncation above, which needs index > 0.
            numEdit.setText("0" + numEdit
                    .getText()
                    .toString());
            numEdit
                    .setSelection(numEdit
                            .getText()
                            .toString()
                            .length());
        }

    }

    /**
     * 将Bitmap保存为本地jpg文件
     *
     * @param bitmap    图片
     * @param imagePath 相对外部存储根目录的路径（不含扩展名）
     * @return 文件绝对路径，保存失败返回null
     */
    public static String bitmap2File(Bitmap bitmap, String imagePath) {
        // imagePath is appended straight to the storage root, so it must start with a separator:
        // "/pic/a" gives "<root>/pic/a.jpg".
        String sdPath = Environment.getExternalStorageDirectory() + imagePath + ".jpg";
        File file = new File(sdPath);
        // An existing file is deleted first; parent folders are not created, so a missing folder
        // makes the stream open fail.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            // Any IOException, including failure to open the file, yields null instead of a path.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 字符串转Double，为空或不是数字时返回0
     */
    public static Double getDouble(String value) {

        // Null, empty or unparsable text all yield 0.0, so callers cannot tell "0" from bad input.
        Double width = 0.0D;
        if (TextUtils.isEmpty(value)) {
            return width;
        } else {

            try {
                width = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return width;
            }

            return width;
        }
    }

    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 防止快速点击
     */
    public static boolean isFastClick(boolean showToast) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Calls under 1000 ms apart return false, and lastClickTime is updated even then, so calls
        // every 600 ms keep being refused; calls at 0, 600 and 1700 ms return true, false, true.
        if ((currentClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = false;
            if (showToast) {
                MyToastUtils.showShort("操作过于频繁");
            }
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static String timeStamp2Date(long time, String format) {
        // time is milliseconds since the epoch, formatted with the default locale and time zone
        // when the pattern is null or empty.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Returns null when the lookup throws, after printing the stack trace.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 判空
     */
    public static boolean isNull(String str) {
        // Whitespace-only text counts as not empty.
        return str == null || TextUtils.isEmpty(str);
    }

    public static String intToChinese(int ling) {
        String str_ling = String.valueOf(ling);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int length = str_ling.length();
        // For two to four digits the leading digit and its unit come first: 20 gives "二" plus "十"
        // and returns at once because the remainder is 0.
        if (length > 1) {
            builder.append(getChinese(ling / (int) Math.pow(10, length - 1), length))
                    .append(getUnitChinese(length));
            //当该位余数为0时，在后续对应的余预算的返回值都是空字符串，所以这边直接返回builder.toString().
            if (ling % (int) Math.pow(10, length - 1) == 0) {
                return builder.toString();
            }
        }
        // A single digit maps directly, with 0 giving "零".
        if (length == 1) {
            builder.append(getChinese(ling, 1));
        }
        // Two digits add the ones digit; 15 becomes "十" then "五", since getChinese drops the
        // leading one at length 2.
        if (length == 2) {
            builder.append(getChinese(ling % 10, 0));
        }
        // 105 keeps 5 and gives "一百零五"; 123 keeps 23 and gives "一百二十三"; 115 gives "一百一十五", because
        // the tens digit is read at length 3.
        if (length == 3) {
            ling = ling % 100;
            if (ling < 10) {
                builder.append("零").append(getChinese(ling, 3));
            } else {
                builder.append(getChinese(ling / 10, 3)).append("十").append(getChinese(
                        ling % 10, 0));
            }
        }
        // 1005 gives "一千零五", 1050 gives "一千零五十", and 1234 recurses on 234 to give "一千二百三十四".
        if (length == 4) {
            ling = ling % 1000;
            if (ling < 10) {
                builder.append("零").append(getChinese(ling, 3));
            } else if (ling < 100) {
                builder.append("零").append(getChinese(ling / 10, 3)).append("十").append(
                        getChinese(ling % 10, 0));
            } else {
                builder.append(intToChinese(ling));
            }
        }

        return builder.toString();
    }

    //返回基础的中文数字
    public static String getChinese(int ling, int length) {
        String myNum = "";
        // length picks special cases: 0 is "零" only when length is 1, and 1 is empty only when
        // length is 2; anything outside 0 to 9 returns an empty string.
        switch (ling) {
            case 0:
                if (length == 1) {
                    myNum = "零";
                }
                break;
            case 1:
                //11-19 shi
                if (length == 2) {
                    myNum = "";
                    break;
                }
                myNum = "一";
                break;
            case 2:
                myNum = "二";
                break;
            case 3:
                myNum = "三";
                break;
            case 4:
                myNum = "四";
                break;
            case 5:
                myNum = "五";
                break;
            case 6:
                myNum = "六";
                break;
            case 7:
                myNum = "七";
                break;
            case 8:
                myNum = "八";
                break;
            case 9:
                myNum = "九";
                break;
        }
        return myNum;
    }

    //返回数字位数的中文解释.
    public static String getUnitChinese(int length) {
        String myLength = "";
        // Only lengths 2, 3 and 4 have a unit; any other length returns an empty string.
        switch (length) {
            case 2:
                myLength = "十";
                break;
            case 3:
                myLength = "百";
                break;
            case 4:
                myLength = "千";
                break;
        }
        return myLength;
    }
}
