/*
 * Carries an int code, a message and one DataBean describing the order: who bought it, its status
 * and authorizeNo, its source and item, three amounts, the creation and start dates, the bought
 * length and unit, the expiry date and a remark. Every DataBean field is a String, so no value
 * here is parsed, converted or checked. Readers call getData, then the field getters, and each
 * result is null until set.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for an order authorised through the SaaS shop. */
public class OrderDetailSaasDTO {

    /**
     * As a primitive int, code starts at 0 and can't be null.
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

    /** The authorised order; amounts come as display text. */
    public static class DataBean {

        /**
         * customerId, customerName and companyName are separate; nothing here links the id to
         * either name.
         */
        private String customerId;
        private String customerName;
        private String companyName;
        /**
         * status is free text; this class defines no allowed values for it.
         */
        private String status;
        private String authorizeNo;
        private String sourceName;
        private String saleItemName;
        /**
         * sumAmountString, discountAmount and amountString are all text. Nothing checks that one
         * equals another minus the discount, so figures such as 100.00, 20.00 and 80.00 are shown
         * exactly as given.
         */
        private String sumAmountString;
        private String discountAmount;
        private String amountString;
        /**
         * createTime, startDate and expiredDate are plain text; nothing here parses them or
         * derives expiredDate from startDate and the bought length.
         */
        private String createTime;
        private String startDate;
        /**
         * buyTimeLength and buyTimeUnitValue belong together, for example a length of 12 with a
         * unit value naming months. Each is text, so computing a period means parsing the length
         * first.
         */
        private String buyTimeLength;
        private String buyTimeUnitValue;
        private String expiredDate;
        /**
         * remark is kept as set and may be null or empty.
         */
        private String remark;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAuthorizeNo() {
            return authorizeNo;
        }

        public void setAuthorizeNo(String authorizeNo) {
            this.authorizeNo = authorizeNo;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSaleItemName() {
            return saleItemName;
        }

        public void setSaleItemName(String saleItemName) {
            this.saleItemName = saleItemName;
        }

        public String getSumAmountString() {
            return sumAmountString;
        }

        public void setSumAmountString(String sumAmountString) {
            this.sumAmountString = sumAmountString;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getAmountString() {
            return amountString;
        }

        public void setAmountString(String amountString) {
            this.amountString = amountString;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getBuyTimeLength() {
            return buyTimeLength;
        }

        public void setBuyTimeLength(String buyTimeLength) {
            this.buyTimeLength = buyTimeLength;
        }

        public String getBuyTimeUnitValue() {
            return buyTimeUnitValue;
        }

        public void setBuyTimeUnitValue(String buyTimeUnitValue) {
            this.buyTimeUnitValue = buyTimeUnitValue;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
