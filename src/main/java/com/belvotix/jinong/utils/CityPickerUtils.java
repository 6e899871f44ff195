/*
 * Turns a province/city/district tree from ProvidedCityBean into option lists for a wheel picker,
 * shows the picker, and forwards the chosen items to a listener. Callers fetch an instance by
 * type, register a listener, and build a CustomConfig with initCityPicker or initAreaPicker. They
 * then pass that config to showCityPicker or showAreaPicker. Every level gets a "全部" entry with an
 * empty id prepended. Each instance keeps only its own listener, so the per-type instances let
 * separate screens receive their own selections.
 */
package com.belvotix.jinong.utils;

import android.content.Context;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.tabfragment.entity.ProvidedCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerUtils {

    /**
     * Created eagerly, one per supported type code; the private constructor keeps these four the
     * only instances.
     */
    private static CityPickerUtils cityPickerNewest = new CityPickerUtils();
    private static CityPickerUtils cityPickerCustomRecord = new CityPickerUtils();
    private static CityPickerUtils cityPickerVillageThing = new CityPickerUtils();
    private static CityPickerUtils cityPickerFocusPeasant = new CityPickerUtils();

    /**
     * Called from the picker callback without a null check, so it must be set before the user
     * confirms a choice.
     */
    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void chooseCityItemClick(CustomCityData province, CustomCityData city);

        void chooseAreaItemClick(CustomCityData province, CustomCityData city, CustomCityData area);
    }

    private CityPickerUtils() {
    }

    /**
     * Maps 3, 5, 6 and 7 to their fixed instances; any other code returns null.
     */
    public static CityPickerUtils getInstance(int type) {
        switch (type) {
            case 3:
                return cityPickerNewest;
            case 5:
                return cityPickerCustomRecord;
            case 6:
                return cityPickerVillageThing;
            case 7:
                return cityPickerFocusPeasant;
            default:
                break;
        }
        return null;
    }

    /**
     * 初始化城市选择器数据
     */
    public CustomConfig initCityPicker(Context context, ProvidedCityBean bean) {
        // 城市选择器
        List<CustomCityData> cityDataList = new ArrayList<>();
        // 构造城市数据
        CustomCityData allProvince = new CustomCityData("", "全部");
        // This single allCity object sits under the "全部" province and is also prepended to every
        // real province's list, so all "全部" city rows are the same instance.
        CustomCityData allCity = new CustomCityData("", "全部");
        List<CustomCityData> firstCityList = new ArrayList<>();
        firstCityList.add(allCity);
        allProvince.setList(firstCityList);

        List<ProvidedCityBean.DataBean> provinces = bean.getData();
        // Example: two provinces with three and zero cities give three entries. The first is the
        // "全部" province, the second is a province with four cities ("全部" plus three), and the
        // third is a province with only the "全部" row.
        for (int i = 0; i < provinces.size(); i++) {

            List<CustomCityData> cityList = new ArrayList<>();

            // The longcode becomes each entry's id string, while "全部" entries carry an empty id,
            // so a listener can tell them apart.
            CustomCityData province = new CustomCityData(String.valueOf(provinces.get(i).getLongcode()), provinces.get(i).getName());

            // 获取城市节点信息列表
            List<ProvidedCityBean.DataBean.ChildrenBean> children = provinces.get(i).getChildren();

            for (int j = 0; j < children.size(); j++) {
                CustomCityData city = new CustomCityData(String.valueOf(children.get(j).getLongcode()), children.get(j).getName());
                cityList.add(city);
            }

            // Inserted after the loop so "全部" sits at index 0 of each city list.
            cityList.add(0, allCity);
            province.setList(cityList);
            cityDataList.add(province);
        }
        // Added last but at index 0, so the "全部" province is the first wheel item.
        cityDataList.add(0, allProvince);

        CustomConfig customConfig = new CustomConfig.Builder()
                .visibleItemsCount(5)
                .setCityData(cityDataList) //设置自定义的 data 数据
                .setCustomItemLayout(android.R.layout.simple_list_item_1)
                .setCustomItemTextViewId(android.R.id.text1)
                .setCityWheelType(CustomConfig.WheelType.PRO_CITY)
                .provinceCyclic(false)
                .cityCyclic(false)
                .title(context.getResources().getString(R.string.str_picker_city))
                .confirTextColor("#F59A23")
                .province("河北省")
                .city("石家庄市")
                .cityCyclic(false)
                .districtCyclic(false)
                .build();

        return customConfig;
    }

    /**
     * 显示城市选择器
     */
    public void showCityPicker(Context context, CustomConfig config) {
        // A null config is only logged and nothing is shown.
        if (null == config) {
            KLog.e("cityConfig == null");
            return;
        }

        CustomCityPicker cityPicker = new CustomCityPicker(context);

        cityPicker.setCustomConfig(config);

        // The district argument is dropped; only province and city reach the listener.
        cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                onClickItemListener.chooseCityItemClick(province, city);
            }
        });

        cityPicker.showCityPicker();
    }

    /**
     * 初始化地区选择器数据
     */
    public CustomConfig initAreaPicker(Context context, ProvidedCityBean bean) {
        // 地区选择器
        List<CustomCityData> cityDataList = new ArrayList<>();
        // 构造市区数据
        List<ProvidedCityBean.DataBean> provinces = bean.getData();

        // 添加全部省份
        CustomCityData allArea = new CustomCityData("", "全部");
        CustomCityData allCity = new CustomCityData("", "全部");
        CustomCityData allProvince = new CustomCityData("", "全部");
        List<CustomCityData> areaTotalList = new ArrayList<>();
        List<CustomCityData> cityTotalList = new ArrayList<>();
        areaTotalList.add(allArea);
        allCity.setList(areaTotalList);
        cityTotalList.add(allCity);
        allProvince.setList(cityTotalList);

        for (int i = 0; i < provinces.size(); i++) {
            List<CustomCityData> cityList = new ArrayList<>();

            CustomCityData province = new CustomCityData(String.valueOf(provinces.get(i).getLongcode()), provinces.get(i).getName());

            // 获取城市节点信息列表
            List<ProvidedCityBean.DataBean.ChildrenBean> children = provinces.get(i).getChildren();

            // Provinces with an empty children list are skipped entirely here, unlike in
            // initCityPicker, where they still get a "全部" row.
            if (children.size() > 0) {
                for (int j = 0; j < children.size(); j++) {
                    List<CustomCityData> areaList = new ArrayList<>();

                    CustomCityData city = new CustomCityData(String.valueOf(children.get(j).getLongcode()), children.get(j).getName());
                    // 获取地区节点信息列表
                    List<ProvidedCityBean.DataBean.ChildrenBean> areaChildren = children.get(j).getChildren();
                    // A city without districts gets no list at all, not even a "全部" row. A city
                    // with two districts ends up with three rows, allArea first.
                    if (areaChildren.size() > 0) {
                        for (int k = 0; k < areaChildren.size(); k++) {
                            CustomCityData newData = new CustomCityData(String.valueOf(areaChildren.get(k).getLongcode()), areaChildren.get(k).getName());
                            areaList.add(newData);
                        }
                        areaList.add(0, allArea);
                        city.setList(areaList);
                    }
                    cityList.add(city);
                }
                cityList.add(0, allCity);
                province.setList(cityList);
                cityDataList.add(province);
            }
        }
        // allProvince holds allCity, which holds allArea, so the first item drills down to "全部" at
        // all three levels.
        cityDataList.add(0, allProvince);

        CustomConfig areaConfig = new CustomConfig.Builder()
                .visibleItemsCount(5)
                .setCityData(cityDataList) //设置自定义的 data 数据
                .setCustomItemLayout(android.R.layout.simple_list_item_1)
                .setCustomItemTextViewId(android.R.id.text1)
                .setCityWheelType(CustomConfig.WheelType.PRO_CITY_DIS)
                .provinceCyclic(false)
                .cityCyclic(false)
                .title(context.getResources().getString(R.string.str_picker_area_county_village))
                .confirTextColor("#F59A23")
                .province("长安区")
                .cityCyclic(false)
                .districtCyclic(false)
                .build();

        return areaConfig;
    }

    /**
     * 显示地区选择器
     */
    public CustomCityPicker showAreaPicker(Context context, CustomConfig areaConfig) {
        // Returns null without a config; otherwise it returns the shown picker so the caller keeps
        // a handle on it.
        if (null == areaConfig) {
            KLog.e("areaConfig == null");
            return null;
        }

        CustomCityPicker areaPicker = new CustomCityPicker(context);
        areaPicker.setCustomConfig(areaConfig);

        areaPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                // Forwards all three levels, any of which may be a "全部" entry with an empty id.
                onClickItemListener.chooseAreaItemClick(province, city, district);
            }
        });

        areaPicker.showCityPicker();
        return areaPicker;
    }


    /**
     * Replaces any earlier listener on this shared per-type instance, so the latest screen to
     * register receives the selections.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

}
