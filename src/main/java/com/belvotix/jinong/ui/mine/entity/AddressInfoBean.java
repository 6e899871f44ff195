/*
 * Holds a list of regions, each with an int id, a name and three further strings: longcode,
 * commaname and commacode. Unlike the other beans here, its DataBean has setters for every field
 * except id, so callers can overwrite the text fields after the object is filled while id keeps
 * its delivered value.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of area/getAreaList: the child regions of one region.
 */
public class AddressInfoBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * A String here, whereas ProvidedCityBean stores its longcode as a long.
         */
        private String longcode;
        private String commaname;
        private String commacode;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLongcode() {
            return longcode;
        }

        public void setLongcode(String longcode) {
            this.longcode = longcode;
        }

        public String getCommaname() {
            return commaname;
        }

        public void setCommaname(String commaname) {
            this.commaname = commaname;
        }

        public String getCommacode() {
            return commacode;
        }

        public void setCommacode(String commacode) {
            this.commacode = commacode;
        }
    }
}
