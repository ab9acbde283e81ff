/*
 * Holds the reply for one task: a code and message wrap a DataBean with the task's ids, codes and
 * display names as strings, plus a list of informed users. The informed users reuse
 * Sharer.DataEntity.ContentEntity, which is Parcelable, so that list can be handed to another
 * screen in a Bundle even though DataBean itself cannot. Compared with a Task list item, DataBean
 * adds trackingFrequencyName and hasRecord and holds only typeName, with no type code.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for one task. */
public class TaskDetailInfo {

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

    /** The task with its executor and informed users. */
    public static class DataBean {

        private String id;
        /**
         * Company id kept as a string, as in Task items.
         */
        private String companyId;
        /**
         * Display text only; with no type code here, the type can only be matched by this text.
         */
        private String typeName;
        private String status;
        /**
         * statusName sits beside the status code above; the two are set independently.
         */
        private String statusName;
        private String customerId;
        private String customerName;
        private String description;
        private String location;
        /**
         * Text as set; nothing here parses it into a date.
         */
        private String endTime;
        private String userId;
        private String userName;
        /**
         * Display text with no code field beside it.
         */
        private String trackingFrequencyName;
        /**
         * A flag held as a string, not a boolean, so callers compare it as text.
         */
        private String hasRecord;
        /**
         * Null until set, and callers must treat null and an empty list as separate cases. Each
         * item is Parcelable, so the list can be copied into an ArrayList and put in an Intent.
         */
        private List<Sharer.DataEntity.ContentEntity> informedList;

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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public String getTrackingFrequencyName() {
            return trackingFrequencyName;
        }

        public void setTrackingFrequencyName(String trackingFrequencyName) {
            this.trackingFrequencyName = trackingFrequencyName;
        }

        public String getHasRecord() {
            return hasRecord;
        }

        public void setHasRecord(String hasRecord) {
            this.hasRecord = hasRecord;
        }

        public List<Sharer.DataEntity.ContentEntity> getInformedList() {
            return informedList;
        }

        public void setInformedList(List<Sharer.DataEntity.ContentEntity> informedList) {
            this.informedList = informedList;
        }
    }
}
