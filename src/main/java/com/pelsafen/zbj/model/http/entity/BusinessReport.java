/*
 * Holds six summary counts of sales chances and two breakdown lists that share one row type. Each
 * row is a status label, an int total and a color string. The headline counts are strings while
 * row totals are ints, so combining them needs parsing first.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the sales chance report. */
public class BusinessReport {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The six headline counts are strings. A missing one is null and a non-numeric one makes
         * Integer.parseInt throw, so callers must guard before doing arithmetic.
         */
        private String addSalesChanceNum;
        private String jxzsalesChanceNum;
        private String ydsalesChanceNum;
        private String sdsalesChanceNum;
        private String ztsalesChanceNum;
        private String wxsalesChanceNum;
        /**
         * Both breakdowns use SalesChanceStatusEntity, so one rendering path can serve either.
         * They are still separate lists, each filled by its own setter.
         */
        private List<SalesChanceStatusEntity> countBySalesChanceStage;
        private List<SalesChanceStatusEntity> countByCustomerBusinessStatus;

        public String getAddSalesChanceNum() {
            return addSalesChanceNum;
        }

        public void setAddSalesChanceNum(String addSalesChanceNum) {
            this.addSalesChanceNum = addSalesChanceNum;
        }

        public String getJxzsalesChanceNum() {
            return jxzsalesChanceNum;
        }

        public void setJxzsalesChanceNum(String jxzsalesChanceNum) {
            this.jxzsalesChanceNum = jxzsalesChanceNum;
        }

        public String getYdsalesChanceNum() {
            return ydsalesChanceNum;
        }

        public void setYdsalesChanceNum(String ydsalesChanceNum) {
            this.ydsalesChanceNum = ydsalesChanceNum;
        }

        public String getSdsalesChanceNum() {
            return sdsalesChanceNum;
        }

        public void setSdsalesChanceNum(String sdsalesChanceNum) {
            this.sdsalesChanceNum = sdsalesChanceNum;
        }

        public String getZtsalesChanceNum() {
            return ztsalesChanceNum;
        }

        public void setZtsalesChanceNum(String ztsalesChanceNum) {
            this.ztsalesChanceNum = ztsalesChanceNum;
        }

        public String getWxsalesChanceNum() {
            return wxsalesChanceNum;
        }

        public void setWxsalesChanceNum(String wxsalesChanceNum) {
            this.wxsalesChanceNum = wxsalesChanceNum;
        }

        public List<SalesChanceStatusEntity> getCountBySalesChanceStage() {
            return countBySalesChanceStage;
        }

        public void setCountBySalesChanceStage(List<SalesChanceStatusEntity> countBySalesChanceStage) {
            this.countBySalesChanceStage = countBySalesChanceStage;
        }

        public List<SalesChanceStatusEntity> getCountByCustomerBusinessStatus() {
            return countByCustomerBusinessStatus;
        }

        public void setCountByCustomerBusinessStatus(List<SalesChanceStatusEntity> countByCustomerBusinessStatus) {
            this.countByCustomerBusinessStatus = countByCustomerBusinessStatus;
        }

        public static class SalesChanceStatusEntity {

            private String status;
            /**
             * A primitive int, so an absent total reads as 0 rather than null. Rows can be summed
             * directly, e.g. 3 + 5 + 0 = 8.
             */
            private int total;
            /**
             * Kept as a raw string; turning it into a display color is left to the reader.
             */
            private String color;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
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
