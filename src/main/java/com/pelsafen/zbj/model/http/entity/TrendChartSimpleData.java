/*
 * Holds a chart series reply: a code and message wrap a list of points, each with a name label, a
 * numeric total and a percent string.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a chart series: one point per month or day. */
public class TrendChartSimpleData {

    private int code;
    private String message;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /** One point; percent is text ending in "%". */
    public static class DataEntity {

        private String name;
        /**
         * A double used for both counts and amounts; it is separate from percent and not derived
         * from it here.
         */
        private double total;
        /**
         * Already formatted text. To plot it, drop the trailing "%" and parse the rest, so "12.5%"
         * becomes 12.5.
         */
        private String percent;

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
    }
}
