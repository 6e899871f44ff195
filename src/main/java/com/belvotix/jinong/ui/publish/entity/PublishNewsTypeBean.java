/*
 * Holds a response that lists post categories: a success flag and a list of id and name pairs. The
 * class has getters but no setters, so the values can only be filled in by reflection, for example
 * by a JSON parser.
 */
package com.belvotix.jinong.ui.publish.entity;

import java.util.List;

public class PublishNewsTypeBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int field, so it reads 0 if nothing was ever assigned.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
