/*
 * Mutable holder for a detailed briefing response: an int code, a message and a DataEntity of
 * customer counts, targets, order amounts and percentages. Counts are ints, money amounts are
 * doubles with separate String twins, and every percentage is a String. Each accessor only reads
 * or writes its own field, so no value is derived from or kept consistent with another.
 */
package com.pelsafen.zbj.model.http.entity;

public class ResultBriefingDetail {

    /**
     * Null until setData runs; inside it the primitive fields default to 0 or 0.0 and the Strings
     * to null.
     */
    private DataEntity data;
    private int code;
    private String message;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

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

    /**
     * Numeric fields cannot hold null, so a 0 here may mean either a real zero or a value that was
     * never set.
     */
    public static class DataEntity {

        private int customerTotal;
        /**
         * followCustomerTotal and unFollowCustomerTotal are independent fields; their sum is never
         * checked against customerTotal.
         */
        private int followCustomerTotal;
        private int unFollowCustomerTotal;
        private int potentialCustomerTotal;
        /**
         * Each Percent field is text stored next to the int it sits beside; nothing computes it
         * from that int or from customerTotal, so the two can disagree.
         */
        private String potentialCustomerPercent;
        private int successCustomerTotal;
        private String successCustomerPercent;
        private int failCustomerTotal;
        private String failCustomerPercent;
        /**
         * The target is a count kept alongside the today, week and month additions; the only ratio
         * held is the addCustomerPercent string.
         */
        private int addCustomerTarget;
        private String addCustomerPercent;
        private int todayAddCustomer;
        private int weekAddCustomer;
        private int monthAddCustomer;
        /**
         * Amounts are doubles and each has a String twin, such as salesOrderAmtTarget and
         * salesOrderAmtTargetString; setting one never updates the other, so a change to either
         * needs both set.
         */
        private double salesOrderAmtTarget;
        private String salesOrderAmtTargetString;
        private double weekAddOrderAmt;
        private String weekAddOrderAmtString;
        /**
         * weekOrderSize and monthOrderSize are counts kept apart from the amounts, so an average
         * per order, say 1500.0 / 3 = 500.0, must be computed by the caller.
         */
        private int weekOrderSize;
        private double monthAddOrderAmt;
        private String monthAddOrderAmtString;
        /**
         * Stored text, not derived from monthAddOrderAmt or salesOrderAmtTarget.
         */
        private String salesOrderAmtPercent;
        private int monthOrderSize;

        /**
         * Accessors are grouped differently from the field declarations; each pair touches only
         * its named field.
         */
        public int getAddCustomerTarget() {
            return addCustomerTarget;
        }

        public void setAddCustomerTarget(int addCustomerTarget) {
            this.addCustomerTarget = addCustomerTarget;
        }

        public int getTodayAddCustomer() {
            return todayAddCustomer;
        }

        public void setTodayAddCustomer(int todayAddCustomer) {
            this.todayAddCustomer = todayAddCustomer;
        }

        public int getWeekAddCustomer() {
            return weekAddCustomer;
        }

        public void setWeekAddCustomer(int weekAddCustomer) {
            this.weekAddCustomer = weekAddCustomer;
        }

        public int getMonthAddCustomer() {
            return monthAddCustomer;
        }

        public void setMonthAddCustomer(int monthAddCustomer) {
            this.monthAddCustomer = monthAddCustomer;
        }

        public String getAddCustomerPercent() {
            return addCustomerPercent;
        }

        public void setAddCustomerPercent(String addCustomerPercent) {
            this.addCustomerPercent = addCustomerPercent;
        }

        public double getSalesOrderAmtTarget() {
            return salesOrderAmtTarget;
        }

        /**
         * Accepts any double, including negative values, since no range is enforced.
         */
        public void setSalesOrderAmtTarget(double salesOrderAmtTarget) {
            this.salesOrderAmtTarget = salesOrderAmtTarget;
        }

        public String getSalesOrderAmtTargetString() {
            return salesOrderAmtTargetString;
        }

        public void setSalesOrderAmtTargetString(String salesOrderAmtTargetString) {
            this.salesOrderAmtTargetString = salesOrderAmtTargetString;
        }

        public double getWeekAddOrderAmt() {
            return weekAddOrderAmt;
        }

        /**
         * Leaves weekAddOrderAmtString as it was, so the two can drift apart after a partial
         * update.
         */
        public void setWeekAddOrderAmt(double weekAddOrderAmt) {
            this.weekAddOrderAmt = weekAddOrderAmt;
        }

        public String getWeekAddOrderAmtString() {
            return weekAddOrderAmtString;
        }

        public void setWeekAddOrderAmtString(String weekAddOrderAmtString) {
            this.weekAddOrderAmtString = weekAddOrderAmtString;
        }

        public int getWeekOrderSize() {
            return weekOrderSize;
        }

        public void setWeekOrderSize(int weekOrderSize) {
            this.weekOrderSize = weekOrderSize;
        }

        public double getMonthAddOrderAmt() {
            return monthAddOrderAmt;
        }

        /**
         * Leaves monthAddOrderAmtString untouched; the String twin must be set separately.
         */
        public void setMonthAddOrderAmt(double monthAddOrderAmt) {
            this.monthAddOrderAmt = monthAddOrderAmt;
        }

        public String getMonthAddOrderAmtString() {
            return monthAddOrderAmtString;
        }

        public void setMonthAddOrderAmtString(String monthAddOrderAmtString) {
            this.monthAddOrderAmtString = monthAddOrderAmtString;
        }

        public String getSalesOrderAmtPercent() {
            return salesOrderAmtPercent;
        }

        public void setSalesOrderAmtPercent(String salesOrderAmtPercent) {
            this.salesOrderAmtPercent = salesOrderAmtPercent;
        }

        public int getMonthOrderSize() {
            return monthOrderSize;
        }

        public void setMonthOrderSize(int monthOrderSize) {
            this.monthOrderSize = monthOrderSize;
        }

        public int getCustomerTotal() {
            return customerTotal;
        }

        public void setCustomerTotal(int customerTotal) {
            this.customerTotal = customerTotal;
        }

        public int getFollowCustomerTotal() {
            return followCustomerTotal;
        }

        public void setFollowCustomerTotal(int followCustomerTotal) {
            this.followCustomerTotal = followCustomerTotal;
        }

        public int getUnFollowCustomerTotal() {
            return unFollowCustomerTotal;
        }

        public void setUnFollowCustomerTotal(int unFollowCustomerTotal) {
            this.unFollowCustomerTotal = unFollowCustomerTotal;
        }

        public int getPotentialCustomerTotal() {
            return potentialCustomerTotal;
        }

        public void setPotentialCustomerTotal(int potentialCustomerTotal) {
            this.potentialCustomerTotal = potentialCustomerTotal;
        }

        public String getPotentialCustomerPercent() {
            return potentialCustomerPercent;
        }

        public void setPotentialCustomerPercent(String potentialCustomerPercent) {
            this.potentialCustomerPercent = potentialCustomerPercent;
        }

        public int getSuccessCustomerTotal() {
            return successCustomerTotal;
        }

        public void setSuccessCustomerTotal(int successCustomerTotal) {
            this.successCustomerTotal = successCustomerTotal;
        }

        public String getSuccessCustomerPercent() {
            return successCustomerPercent;
        }

        public void setSuccessCustomerPercent(String successCustomerPercent) {
            this.successCustomerPercent = successCustomerPercent;
        }

        public int getFailCustomerTotal() {
            return failCustomerTotal;
        }

        public void setFailCustomerTotal(int failCustomerTotal) {
            this.failCustomerTotal = failCustomerTotal;
        }

        public String getFailCustomerPercent() {
            return failCustomerPercent;
        }

        public void setFailCustomerPercent(String failCustomerPercent) {
            this.failCustomerPercent = failCustomerPercent;
        }

    }
}
