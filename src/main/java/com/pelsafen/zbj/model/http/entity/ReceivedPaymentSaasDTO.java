/*
 * Wraps one payment in an envelope of code and message. Its DataBean holds four strings that are
 * stored and returned without parsing.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for the payment of a SaaS order. */
public class ReceivedPaymentSaasDTO {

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

    /** The payment, as display text. */
    public static class DataBean {

        private String uniqueOrderNo;
        /**
         * customerFee and payAmountString are both text; nothing here turns either into a number
         * or relates one to the other.
         */
        private String customerFee;
        private String payAmountString;
        /**
         * A string with no date format imposed; it is null when never set.
         */
        private String paySuccessDate;

        public String getUniqueOrderNo() {
            return uniqueOrderNo;
        }

        public void setUniqueOrderNo(String uniqueOrderNo) {
            this.uniqueOrderNo = uniqueOrderNo;
        }

        public String getCustomerFee() {
            return customerFee;
        }

        public void setCustomerFee(String customerFee) {
            this.customerFee = customerFee;
        }

        public String getPayAmountString() {
            return payAmountString;
        }

        public void setPayAmountString(String payAmountString) {
            this.payAmountString = payAmountString;
        }

        public String getPaySuccessDate() {
            return paySuccessDate;
        }

        public void setPaySuccessDate(String paySuccessDate) {
            this.paySuccessDate = paySuccessDate;
        }
    }
}
