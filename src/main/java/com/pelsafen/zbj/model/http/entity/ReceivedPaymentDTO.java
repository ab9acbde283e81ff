/*
 * Wraps a list of payment plans in an envelope of code and message. Each DataBean repeats the plan
 * fields of ReceiveMoneySchemeDTO (id, type, planAmount, planDate) and adds companyId, customerId
 * and salesOrderId. It has no position field and is not Parcelable, so turning these rows into
 * ReceiveMoneySchemeDTO objects means copying them field by field.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the payment plans of an order. */
public class ReceivedPaymentDTO {

    private int code;
    private String message;
    /**
     * A bare list rather than a paged object, so it carries no total count; it may be null when
     * never set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One payment plan. */
    public static class DataBean {

        private String id;
        private String companyId;
        private String customerId;
        private String salesOrderId;
        private String type;
        /**
         * Amount and date are strings with no numeric or date parsing here, so summing or sorting
         * plans is left to callers.
         */
        private String planAmount;
        private String planDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(String planAmount) {
            this.planAmount = planAmount;
        }

        public String getPlanDate() {
            return planDate;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }
    }
}
