/*
 * Wraps one data object that holds the overall rate twice, once as text and once as a double, plus
 * a list of per-item counts, each with its own total and percentage text.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the target completion rate. */
public class CompletionRateSimpleData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * completionRate and bigDecimalFloat are set independently, so nothing here keeps the
         * string and the double in agreement; a caller reading both must tolerate a mismatch.
         */
        private String completionRate;
        /**
         * As a primitive double it defaults to 0.0, so an unset value cannot be told apart from a
         * real zero rate.
         */
        private double bigDecimalFloat;
        private List<CountInfoBean> countInfo;

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public double getBigDecimalFloat() {
            return bigDecimalFloat;
        }

        public void setBigDecimalFloat(double bigDecimalFloat) {
            this.bigDecimalFloat = bigDecimalFloat;
        }

        public List<CountInfoBean> getCountInfo() {
            return countInfo;
        }

        public void setCountInfo(List<CountInfoBean> countInfo) {
            this.countInfo = countInfo;
        }

        public static class CountInfoBean {

            private String name;
            /**
             * total is a double while percent is a string, and percent is never computed from
             * total or from the other entries.
             */
            private double total;
            private String percent;
            private String extendInfo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getExtendInfo() {
                return extendInfo;
            }

            public void setExtendInfo(String extendInfo) {
                this.extendInfo = extendInfo;
            }
        }
    }
}
