/*
 * Wraps a list of name and percent pairs, both strings, and computes none of the percentages here.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the customer conversion rates. */
public class CustomerConversionRate {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String name;
        /**
         * Kept as text, so any numeric use needs parsing, and a null or non-numeric value is
         * stored unchanged.
         */
        private String percent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
