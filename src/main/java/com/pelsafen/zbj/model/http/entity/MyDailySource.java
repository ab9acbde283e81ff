/*
 * Holds a daily paper response: an int code, a message and a DataBean. The DataBean keeps the
 * day's figures as Strings and four per-day lists, two for the user and two for the department,
 * with each row holding one value. Readers call getData, then the figure getters or the list
 * getters; every reference is null until set. Only the order in which a list was built links a
 * list index to a calendar day.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a daily paper: the day's counts and the month's trend lines. */
public class MyDailySource {

    /**
     * code is a primitive int that starts at 0, so an unset code reads as 0.
     */
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The day's figures, kept as text, and the per-day series of the month. */
    public static class DataBean {

        /**
         * All nine figures are Strings, so none can be summed directly; a caller parses each one
         * and must handle null or empty text.
         */
        private String addCustomerNum;
        private String followCustomerNum;
        private String expiredUnFollowCustomerNum;
        /**
         * The win, lose and useless counts are three separate fields; nothing here checks that
         * they add up to any other figure.
         */
        private String winOrderNum;
        private String loseOrderNum;
        private String uselessOrderNum;
        /**
         * month is kept as set; this class does not parse it or relate it to the lengths of the
         * four lists.
         */
        private String month;
        /**
         * The two beat percentages are text as well and carry no range check, so a value above 100
         * passes through unchanged.
         */
        private String beatPercentByOrder;
        private String beatPercentByCustomer;
        /**
         * salesChanceInfo pairs with departmentSalesChanceInfo, and customerInfo with
         * departmentCustomerInfo: user totals beside department averages. Nothing here forces each
         * pair to the same length, so a chart drawing both should guard its indexes, for example
         * 30 user rows against 28 department rows.
         */
        private List<SalesChanceInfoBean> salesChanceInfo;
        private List<DepartmentSalesChanceInfoBean> departmentSalesChanceInfo;
        private List<CustomerInfoBean> customerInfo;
        private List<DepartmentCustomerInfoBean> departmentCustomerInfo;

        public String getAddCustomerNum() {
            return addCustomerNum;
        }

        public void setAddCustomerNum(String addCustomerNum) {
            this.addCustomerNum = addCustomerNum;
        }

        public String getFollowCustomerNum() {
            return followCustomerNum;
        }

        public void setFollowCustomerNum(String followCustomerNum) {
            this.followCustomerNum = followCustomerNum;
        }

        public String getExpiredUnFollowCustomerNum() {
            return expiredUnFollowCustomerNum;
        }

        public void setExpiredUnFollowCustomerNum(String expiredUnFollowCustomerNum) {
            this.expiredUnFollowCustomerNum = expiredUnFollowCustomerNum;
        }

        public String getWinOrderNum() {
            return winOrderNum;
        }

        public void setWinOrderNum(String winOrderNum) {
            this.winOrderNum = winOrderNum;
        }

        public String getLoseOrderNum() {
            return loseOrderNum;
        }

        public void setLoseOrderNum(String loseOrderNum) {
            this.loseOrderNum = loseOrderNum;
        }

        public String getUselessOrderNum() {
            return uselessOrderNum;
        }

        public void setUselessOrderNum(String uselessOrderNum) {
            this.uselessOrderNum = uselessOrderNum;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getBeatPercentByOrder() {
            return beatPercentByOrder;
        }

        public void setBeatPercentByOrder(String beatPercentByOrder) {
            this.beatPercentByOrder = beatPercentByOrder;
        }

        public String getBeatPercentByCustomer() {
            return beatPercentByCustomer;
        }

        public void setBeatPercentByCustomer(String beatPercentByCustomer) {
            this.beatPercentByCustomer = beatPercentByCustomer;
        }

        public List<SalesChanceInfoBean> getSalesChanceInfo() {
            return salesChanceInfo;
        }

        public void setSalesChanceInfo(List<SalesChanceInfoBean> salesChanceInfo) {
            this.salesChanceInfo = salesChanceInfo;
        }

        public List<DepartmentSalesChanceInfoBean> getDepartmentSalesChanceInfo() {
            return departmentSalesChanceInfo;
        }

        public void setDepartmentSalesChanceInfo(List<DepartmentSalesChanceInfoBean> departmentSalesChanceInfo) {
            this.departmentSalesChanceInfo = departmentSalesChanceInfo;
        }

        public List<CustomerInfoBean> getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(List<CustomerInfoBean> customerInfo) {
            this.customerInfo = customerInfo;
        }

        public List<DepartmentCustomerInfoBean> getDepartmentCustomerInfo() {
            return departmentCustomerInfo;
        }

        public void setDepartmentCustomerInfo(List<DepartmentCustomerInfoBean> departmentCustomerInfo) {
            this.departmentCustomerInfo = departmentCustomerInfo;
        }

        /** The user's won sales chances of one day. */
        public static class SalesChanceInfoBean {

            /**
             * One total per row; the row holds no date, so its day is given only by its position
             * in the list.
             */
            private String total;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /** The department's average won sales chances of one day. */
        public static class DepartmentSalesChanceInfoBean {

            /**
             * avgNum is a String, so an average such as 2.5 keeps whatever decimals it was given.
             */
            private String avgNum;

            public String getAvgNum() {
                return avgNum;
            }

            public void setAvgNum(String avgNum) {
                this.avgNum = avgNum;
            }
        }

        /** The user's new customers of one day. */
        public static class CustomerInfoBean {

            /**
             * Same shape as SalesChanceInfoBean but a separate type, so the two lists can't be
             * mixed.
             */
            private String total;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /** The department's average new customers of one day. */
        public static class DepartmentCustomerInfoBean {

            /**
             * Same shape as DepartmentSalesChanceInfoBean, kept as a separate type for the
             * customer series.
             */
            private String avgNum;

            public String getAvgNum() {
                return avgNum;
            }

            public void setAvgNum(String avgNum) {
                this.avgNum = avgNum;
            }
        }
    }
}
