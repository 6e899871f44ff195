// Stand-in for CityPicker: settings of a CustomCityPicker (the cyclic options are accepted and not used).
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public class CustomConfig {
    public enum WheelType {PRO_CITY, PRO_CITY_DIS}

    public int visibleItems = 5;
    public List<CustomCityData> cityData = new ArrayList<>();
    public int itemLayout = android.R.layout.simple_list_item_1;
    public int itemTextViewId = android.R.id.text1;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public String title;
    public String confirmTextColor;
    public String province;
    public String city;

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            config.cityData = data;
            return this;
        }

        public Builder setCustomItemLayout(int layout) {
            config.itemLayout = layout;
            return this;
        }

        public Builder setCustomItemTextViewId(int id) {
            config.itemTextViewId = id;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        /**
         * In CityPicker these flags make a wheel wrap from its last item back to the first; here
         * each list simply ends at its last item.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        /** Name of the province chosen first. */
        public Builder province(String name) {
            config.province = name;
            return this;
        }

        /** Name of the city chosen first. */
        public Builder city(String name) {
            config.city = name;
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
