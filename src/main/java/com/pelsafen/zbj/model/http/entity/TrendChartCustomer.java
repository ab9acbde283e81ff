/*
 * Holds a pie chart reply: a code and message wrap a DataEntity with a numeric total, the same
 * total as text, and one CountInfoEntity slice per category with a name, a value and a color.
 * Nothing here computes slice shares or checks that the slices add up to the total.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a pie chart of counts or amounts. */
public class TrendChartCustomer {

    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** The slices and their sum. */
    public static class DataEntity {

        private double total;
        /**
         * Separate from total and not derived from it; setting one leaves the other unchanged.
         */
        private String totalString;
        private List<CountInfoEntity> countInfo;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getTotalString() {
            return totalString;
        }

        public void setTotalString(String totalString) {
            this.totalString = totalString;
        }

        public List<CountInfoEntity> getCountInfo() {
            return countInfo;
        }

        public void setCountInfo(List<CountInfoEntity> countInfo) {
            this.countInfo = countInfo;
        }

        /** One slice; color is "#RRGGBB" or empty. */
        public static class CountInfoEntity {

            private String name;
            /**
             * A double, so counts and amounts share one type. Dividing by a data total of 0.0
             * gives NaN or infinity rather than an exception.
             */
            private double total;
            /**
             * Not parsed here. An empty value needs a fallback before it is turned into a color.
             */
            private String color;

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

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
