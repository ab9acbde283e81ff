/*
 * Holds a page of tasks from a reply: a code and message wrap a DataBean with a total count and a
 * list of ContentBean items. ContentBean is a flat set of string fields. It pairs type with
 * typeName, status with statusName, and each user id with a user name, so a list can show names
 * without a second lookup. Every value, including the end time and the auto flag, is kept as a
 * string exactly as set, and no accessor checks or converts it.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of tasks; a content item is also the create and update request. */
public class Task {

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

    /** One page of tasks. */
    public static class DataBean {

        /**
         * A total kept apart from content; nothing here ties it to the size of the list.
         */
        private int totalElements;
        private List<ContentBean> content;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /** One task. */
        public static class ContentBean {

            /**
             * Null in a new ContentBean until set.
             */
            private String id;
            /**
             * Set independently of typeName, so changing one does not update the other.
             */
            private String type;
            private String typeName;
            /**
             * Paired with statusName in the same way, and the two are set independently.
             */
            private String status;
            private String statusName;
            /**
             * Company id kept as a string.
             */
            private String companyId;
            /**
             * Stored apart from customerName; setting one leaves the other as it was.
             */
            private String customerId;
            private String customerName;
            private String description;
            private String location;
            /**
             * Text in whatever form it was set; nothing here parses it, so it must be parsed into
             * a date before any comparison.
             */
            private String endTime;
            /**
             * userId and userName describe one user as two plain strings, and only the caller
             * keeps them in step.
             */
            private String userId;
            private String userName;
            /**
             * A flag held as a string rather than a boolean, so callers compare it as text.
             */
            private String isAuto;
            /**
             * A single string despite the plural name; nothing here splits it into separate ids.
             */
            private String informedUserIds;
            /**
             * createUserId with createUserName, and updateUserId with updateUserName, follow the
             * same id-plus-name pairing, and each pair is set field by field.
             */
            private String createUserId;
            private String createUserName;
            private String updateUserId;
            private String updateUserName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getIsAuto() {
                return isAuto;
            }

            public void setIsAuto(String isAuto) {
                this.isAuto = isAuto;
            }

            public String getInformedUserIds() {
                return informedUserIds;
            }

            public void setInformedUserIds(String informedUserIds) {
                this.informedUserIds = informedUserIds;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public String getUpdateUserName() {
                return updateUserName;
            }

            public void setUpdateUserName(String updateUserName) {
                this.updateUserName = updateUserName;
            }
        }
    }
}
