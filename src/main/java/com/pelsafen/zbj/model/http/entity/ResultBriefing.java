/*
 * Mutable holder for a briefing response: an int code, a message and a nested DataEntity with ten
 * summary figures, all kept as strings. Each setter stores its argument as given, with no check or
 * conversion.
 */
package com.pelsafen.zbj.model.http.entity;

public class ResultBriefing {

    /**
     * Stays null until setData is called, so callers reading figures must check it first.
     */
    private DataEntity data;
    /**
     * Defaults to 0 until set; the class itself gives no meaning to any code value.
     */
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
     * Every figure here is a String, so any arithmetic or comparison needs parsing by the caller,
     * and values keep whatever formatting they were given.
     */
    public static class DataEntity {

        /**
         * Unset fields are null, not "0", so display code has to treat null apart from a zero
         * value.
         */
        private String addCustomerPercent;
        private String addCustomerNum;
        /**
         * The today fields sit beside the overall counts and amounts; nothing here links them, so
         * a today value is never checked against its total.
         */
        private String todayAddCustomerNum;
        private String successCustomerNum;
        private String failCustomerNum;
        private String orderAmtPercent;
        private String ordersAmt;
        private String todaySuccessCustomerNum;
        private String todayFailCustomerNum;
        private String todayAmt;

        /**
         * Getters and setters come in plain pairs with no derived values; their order differs from
         * the field order but has no effect.
         */
        public String getAddCustomerPercent() {
            return addCustomerPercent;
        }

        public void setAddCustomerPercent(String addCustomerPercent) {
            this.addCustomerPercent = addCustomerPercent;
        }

        public String getOrderAmtPercent() {
            return orderAmtPercent;
        }

        public void setOrderAmtPercent(String orderAmtPercent) {
            this.orderAmtPercent = orderAmtPercent;
        }

        public String getAddCustomerNum() {
            return addCustomerNum;
        }

        public void setAddCustomerNum(String addCustomerNum) {
            this.addCustomerNum = addCustomerNum;
        }

        public String getTodayAddCustomerNum() {
            return todayAddCustomerNum;
        }

        public void setTodayAddCustomerNum(String todayAddCustomerNum) {
            this.todayAddCustomerNum = todayAddCustomerNum;
        }

        public String getSuccessCustomerNum() {
            return successCustomerNum;
        }

        public void setSuccessCustomerNum(String successCustomerNum) {
            this.successCustomerNum = successCustomerNum;
        }

        public String getTodaySuccessCustomerNum() {
            return todaySuccessCustomerNum;
        }

        public void setTodaySuccessCustomerNum(String todaySuccessCustomerNum) {
            this.todaySuccessCustomerNum = todaySuccessCustomerNum;
        }

        public String getFailCustomerNum() {
            return failCustomerNum;
        }

        public void setFailCustomerNum(String failCustomerNum) {
            this.failCustomerNum = failCustomerNum;
        }

        public String getTodayFailCustomerNum() {
            return todayFailCustomerNum;
        }

        public void setTodayFailCustomerNum(String todayFailCustomerNum) {
            this.todayFailCustomerNum = todayFailCustomerNum;
        }

        public String getOrdersAmt() {
            return ordersAmt;
        }

        public void setOrdersAmt(String ordersAmt) {
            this.ordersAmt = ordersAmt;
        }

        public String getTodayAmt() {
            return todayAmt;
        }

        public void setTodayAmt(String todayAmt) {
            this.todayAmt = todayAmt;
        }
    }
}
