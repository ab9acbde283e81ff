/*
 * Holds a single source analysis entry, not a list: one source name, its percent and a
 * cjcustomerNum count, all as text.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for the customer source analysis. */
public class CustomerSource {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String sourceName;
        /**
         * percent is a String; nothing here parses it or checks its range, so a caller needing a
         * number converts it.
         */
        private String percent;
        private String cjcustomerNum;

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getCjcustomerNum() {
            return cjcustomerNum;
        }

        public void setCjcustomerNum(String cjcustomerNum) {
            this.cjcustomerNum = cjcustomerNum;
        }
    }
}
