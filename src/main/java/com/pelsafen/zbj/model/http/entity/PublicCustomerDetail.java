/*
 * Wraps a single pool entry: an integer code and message around one DataEntity whose fifteen
 * string fields describe the entry. Every field is set and read as given, so any of them may be
 * null. There are no raw code fields beside sourceName, typeName and statusName, so nothing here
 * maps codes to display names.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for one resource of the common resource pool. */
public class PublicCustomerDetail {

    private int code;
    private String message;
    /**
     * Null until set; check it before reading any field of the entry.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** The resource's company and contact data. */
    public static class DataEntity {

        /**
         * id and name belong to the pool entry itself; neither is tied to customerId by any code
         * here.
         */
        private String id;
        private String name;
        /**
         * customerId and customerName are separate strings; setting one leaves the other
         * unchanged, so they can disagree.
         */
        private String customerId;
        private String customerName;
        private String sourceName;
        private String typeName;
        private String address;
        /**
         * Holds only a name, with no matching user id field, so it cannot serve as a key for
         * looking the user up.
         */
        private String principalUserName;
        /**
         * Contact channels are free strings with no format checks; blank or null values pass
         * through untouched.
         */
        private String phone;
        private String email;
        private String wechat;
        private String qq;
        private String remark;
        private String statusName;
        /**
         * Like principalUserName, this is a name only, with no matching id field.
         */
        private String assignUserName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPrincipalUserName() {
            return principalUserName;
        }

        public void setPrincipalUserName(String principalUserName) {
            this.principalUserName = principalUserName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getAssignUserName() {
            return assignUserName;
        }

        public void setAssignUserName(String assignUserName) {
            this.assignUserName = assignUserName;
        }
    }
}
