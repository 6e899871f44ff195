/*
 * Models the sign-in points response: today's check state, a sign count and a list of day entries.
 * Each ListBean is a MultiItemEntity whose item type follows the last flag, which only the client
 * sets through setLast.
 */
package com.belvotix.jinong.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SignInIntegralBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * checkToday and signNum arrive as strings, so callers must compare or parse them rather
         * than treat them as a flag or a count.
         */
        private String checkToday;
        private List<ListBean> list;
        private String signNum;

        public String getCheckToday() {
            return checkToday;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getSignNum() {
            return signNum;
        }

        /** The last day (set by the screen) uses the long card, item type 1. */
        public static class ListBean implements MultiItemEntity {
            private int score;
            private int week;
            private boolean signFlag;
            private boolean last;

            public int getScore() {
                return score;
            }

            public int getWeek() {
                return week;
            }

            public boolean isSignFlag() {
                return signFlag;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

            /**
             * last defaults to false, so every entry reports type 0 until setLast(true) is called
             * on one of them.
             */
            @Override
            public int getItemType() {
                return last ? 1 : 0;
            }
        }
    }
}
