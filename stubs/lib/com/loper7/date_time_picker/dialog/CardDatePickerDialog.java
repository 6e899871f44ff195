// Stand-in for DateTimePicker's CardDatePickerDialog: Android's date picker dialog; the choose button hands back the date as milliseconds.
package com.loper7.date_time_picker.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog extends DatePickerDialog {

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        setButton(BUTTON_POSITIVE, builder.chooseText, (dialog, which) -> {
            DatePicker picker = getDatePicker();
            Calendar date = Calendar.getInstance();
            date.clear();
            // Always local midnight of the picked day, since only year, month and day are set
            // after clear(); the library's dialog can also return a chosen time.
            date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            builder.onChoose.invoke(date.getTimeInMillis());
        });
        if (builder.themeColor != 0) {
            setOnShowListener(dialog -> getButton(BUTTON_POSITIVE).setTextColor(builder.themeColor));
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int themeColor;
        private String chooseText;
        private Function1<Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Accepted; the dialog always shows year, month and day. */
        public Builder setDisplayType(int... types) {
            return this;
        }

        /**
         * Ignored here; the library's dialog shows a button that jumps back to the current date.
         */
        public Builder showBackNow(boolean show) {
            return this;
        }

        public Builder showFocusDateInfo(boolean show) {
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setOnChoose(String text, Function1<Long, Unit> onChoose) {
            this.chooseText = text;
            this.onChoose = onChoose;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
