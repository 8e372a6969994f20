package com.telmeno.pspsyhelper.widget.pop.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json, read with Gson:
 * {"name":"广东省","city":[{"name":"广州市","area":["天河区","越秀区"]}]}.
 * The picker's first wheel shows the province name.
 */
public class CityJsonBean implements IPickerViewData {

    private String name;
    /**
     * Gson fills fields by name, so this field must stay "city" to match the JSON key, whatever
     * the accessors are called.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The first picker wheel shows this text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city and its districts; area may be missing or empty for a city without districts.
     */
    public static class CityBean {

        private String name;
        /**
         * The field must be named like the JSON key "area". It stays null when a city has no such
         * key.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
