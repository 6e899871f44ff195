// Stand-in for CityPicker: one region with its id, name and child regions.
package com.lljjcoder.bean;

import java.util.List;

public class CustomCityData {
    private final String id;
    private final String name;
    private List<CustomCityData> list;

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }
}
