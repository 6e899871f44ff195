// Stand-in for CityPicker: a dialog with one list per level (province, city[, district]); confirming hands back the choice.
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomCityPicker {
    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;
    private ListView[] columns;
    private CustomCityData[] chosen;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        int levels = config.wheelType == CustomConfig.WheelType.PRO_CITY_DIS ? 3 : 2;
        columns = new ListView[levels];
        chosen = new CustomCityData[levels];
        LinearLayout row = new LinearLayout(context);
        int height = Math.round(config.visibleItems * 48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < levels; i++) {
            columns[i] = new ListView(context);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        fill(0, config.cityData, config.province);
        // Cancelling calls nothing here, while CityPicker reports it to the listener's onCancel.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) ->
                        listener.onSelected(chosen[0], chosen[1], levels > 2 ? chosen[2] : null))
                .show();
        if (config.confirmTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.confirmTextColor));
        }
    }

    /** Lists the items of one level, chooses the one with the given name (else the first) and fills the levels below. */
    private void fill(int level, List<CustomCityData> items, String name) {
        if (level >= columns.length) {
            return;
        }
        List<CustomCityData> list = items == null ? Collections.emptyList() : items;
        int selected = list.isEmpty() ? -1 : 0;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());
            if (list.get(i).getName().equals(name)) {
                selected = i;
            }
        }
        int[] current = {selected};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, config.itemLayout, config.itemTextViewId, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(position == current[0] ? 0x33F59A23 : 0);
                return view;
            }
        };
        columns[level].setAdapter(adapter);
        columns[level].setOnItemClickListener((parent, view, position, id) -> {
            current[0] = position;
            adapter.notifyDataSetChanged();
            choose(level, list.get(position), null);
        });
        choose(level, selected < 0 ? null : list.get(selected), level == 0 ? config.city : null);
    }

    private void choose(int level, CustomCityData item, String childName) {
        chosen[level] = item;
        fill(level + 1, item == null ? null : item.getList(), childName);
    }
}
