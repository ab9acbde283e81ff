/*
 * Holds a sales order as plain mutable data. The outer object carries an integer code, a message
 * and one nested DataBean, and the DataBean carries the order's fields as strings and lists. No
 * method computes or checks anything: each getter returns the field as last set and each setter
 * stores its argument unchanged, so null, empty or malformed values pass straight through. Lists
 * are held by reference, so a caller that edits a list it passed in or got back also changes the
 * order. Planned payments nest as ReceiveMoneySchemeDTO objects, the same type
 * ReceiveMoneySchemeDTOWrap carries.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a sales order; its data is also the create and update request. */
public class OrderDetailSimpleDTO {

    /**
     * An int status that defaults to 0 when never set, so here 0 cannot be told apart from a
     * missing value.
     */
    private int code;
    /**
     * Text that comes with code; it is null when never set.
     */
    private String message;
    /**
     * Null until set, so callers must check it before reading any order field.
     */
    private DataBean data;

    /**
     * Returns the stored int as is; nothing here maps it to success or failure.
     */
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

    /** A sales order with its contract data, stop reasons and received-payment plans. */
    public static class DataBean {

        /**
         * Identifier kept as text; nothing here checks its form or whether it is present.
         */
        private String id;
        /**
         * A String, separate from the envelope's int code despite the shared name, so the two
         * getCode methods return different types.
         */
        private String code;
        private String companyId;
        private String customerId;
        private String customerName;
        /**
         * status holds the raw value and statusName its display text; they are set independently,
         * so nothing keeps them in step.
         */
        private String status;
        private String statusName;
        /**
         * finalAmt and finalAmtString are separate strings; no parsing or formatting links them,
         * so setting one does not update the other.
         */
        private String finalAmt;
        private String finalAmtString;
        /**
         * The dates are plain strings with no format enforced and no comparison made, so a
         * startDate after endDate is not rejected here.
         */
        private String startDate;
        private String endDate;
        private String orderDate;
        /**
         * Each id field and its name field are stored independently, so a setter call on one
         * leaves the other as it was.
         */
        private String userId;
        private String userName;
        private String contactPersonId;
        private String contactPersonName;
        private String comment;
        /**
         * A single string rather than a list; any splitting of several entries is left to the code
         * that reads it.
         */
        private String salesChanceIds;
        private String salesChanceDescriptions;
        /**
         * Kept as a String, not a boolean, so any text is accepted and callers must compare the
         * text itself.
         */
        private String isReceivedPayment;
        /**
         * These two strings sit beside reasonList and describe the list as a whole, because each
         * list entry is a bare string with no author or time.
         */
        private String reasonCreateUserName;
        private String reasonCreateTime;
        private List<String> reasonList;
        /**
         * Both ids are filled by the caller; nothing in this class sets them.
         */
        private String createUserId;
        private String updateUserId;
        /**
         * Held by reference and null until set.
         */
        private List<String> uploadFileUrlList;
        /**
         * Each element carries its own position field, and the list is stored without copying.
         */
        private List<ReceiveMoneySchemeDTO> receivedPaymentDTOList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getFinalAmt() {
            return finalAmt;
        }

        public void setFinalAmt(String finalAmt) {
            this.finalAmt = finalAmt;
        }

        public String getFinalAmtString() {
            return finalAmtString;
        }

        public void setFinalAmtString(String finalAmtString) {
            this.finalAmtString = finalAmtString;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContactPersonId() {
            return contactPersonId;
        }

        public void setContactPersonId(String contactPersonId) {
            this.contactPersonId = contactPersonId;
        }

        public String getContactPersonName() {
            return contactPersonName;
        }

        public void setContactPersonName(String contactPersonName) {
            this.contactPersonName = contactPersonName;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getSalesChanceIds() {
            return salesChanceIds;
        }

        public void setSalesChanceIds(String salesChanceIds) {
            this.salesChanceIds = salesChanceIds;
        }

        public String getSalesChanceDescriptions() {
            return salesChanceDescriptions;
        }

        public void setSalesChanceDescriptions(String salesChanceDescriptions) {
            this.salesChanceDescriptions = salesChanceDescriptions;
        }

        public String getIsReceivedPayment() {
            return isReceivedPayment;
        }

        public void setIsReceivedPayment(String isReceivedPayment) {
            this.isReceivedPayment = isReceivedPayment;
        }

        public String getReasonCreateUserName() {
            return reasonCreateUserName;
        }

        public void setReasonCreateUserName(String reasonCreateUserName) {
            this.reasonCreateUserName = reasonCreateUserName;
        }

        public String getReasonCreateTime() {
            return reasonCreateTime;
        }

        public void setReasonCreateTime(String reasonCreateTime) {
            this.reasonCreateTime = reasonCreateTime;
        }

        /**
         * Returns the stored list itself, so changes made through it reach this order.
         */
        public List<String> getReasonList() {
            return reasonList;
        }

        public void setReasonList(List<String> reasonList) {
            this.reasonList = reasonList;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public List<String> getUploadFileUrlList() {
            return uploadFileUrlList;
        }

        public void setUploadFileUrlList(List<String> uploadFileUrlList) {
            this.uploadFileUrlList = uploadFileUrlList;
        }

        public List<ReceiveMoneySchemeDTO> getReceivedPaymentDTOList() {
            return receivedPaymentDTOList;
        }

        /**
         * Keeps the caller's list, so later edits to that list show up here.
         */
        public void setReceivedPaymentDTOList(List<ReceiveMoneySchemeDTO> receivedPaymentDTOList) {
            this.receivedPaymentDTOList = receivedPaymentDTOList;
        }
    }
}
