/*
 * Models one page of sales chance records. data carries totalElements and a content list, and each
 * ContentEntity nests a customer object, a share list and audit fields. All fields start as null,
 * or 0 for the count, and are filled only through the setters. Getters return the stored
 * references without copying.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of sales chances. */
public class Business {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * This int comes from the response and is kept apart from content.size(). For example, 57
         * alongside a 10-row content list is a valid state, so the grand total must come from
         * here.
         */
        private int totalElements;
        /**
         * This is null until setContent runs. Readers must handle both a null list and an empty
         * one.
         */
        private List<ContentEntity> content;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public static class ContentEntity {

            /**
             * Every identifier in this record is a String, so compare ids with equals.
             */
            private String id;
            private String companyId;
            private String customerId;
            private String customerName;
            /**
             * customerId and customerName are stored beside this nested object, and nothing here
             * keeps them in step with it. customerDTO may also be null.
             */
            private CustomerDetail customerDTO;
            /**
             * type/typeName, source/sourceName and status/statusName are set independently, so
             * setting a code does not update its name.
             */
            private String type;
            private String typeName;
            private String source;
            private String sourceName;
            private String status;
            private String statusName;
            /**
             * The stage node id and name are separate strings, with no link between them enforced
             * here.
             */
            private String stageRunNodeId;
            private String stageRunNodeName;
            /**
             * stageHasComplete and hasRecord are strings, not booleans, so checks must compare
             * text. A missing value is null, not false.
             */
            private String stageHasComplete;
            private String hasRecord;
            /**
             * The amount and its String form are stored separately, so changing
             * estimateSalesAmount does not refresh estimateSalesAmountString.
             */
            private String estimateSalesAmount;
            private String estimateSalesAmountString;
            /**
             * This date is held as text, so any comparison needs parsing first.
             */
            private String estimateCompleteDate;
            private String principalUserName;
            /**
             * Reuses Sharer.DataEntity.ContentEntity as the element type, so any change to that
             * class also changes the shape of this list.
             */
            private List<Sharer.DataEntity.ContentEntity> shareList;
            private String description;
            private String demand;
            private String remark;
            /**
             * The creator and the last updater are each stored as an id and a name, next to the
             * creation time, all as plain strings.
             */
            private String createTime;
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

            public CustomerDetail getCustomerDTO() {
                return customerDTO;
            }

            public void setCustomerDTO(CustomerDetail customerDTO) {
                this.customerDTO = customerDTO;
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

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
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

            public String getStageRunNodeId() {
                return stageRunNodeId;
            }

            public void setStageRunNodeId(String stageRunNodeId) {
                this.stageRunNodeId = stageRunNodeId;
            }

            public String getStageRunNodeName() {
                return stageRunNodeName;
            }

            public void setStageRunNodeName(String stageRunNodeName) {
                this.stageRunNodeName = stageRunNodeName;
            }

            public String getStageHasComplete() {
                return stageHasComplete;
            }

            public void setStageHasComplete(String stageHasComplete) {
                this.stageHasComplete = stageHasComplete;
            }

            public String getHasRecord() {
                return hasRecord;
            }

            public void setHasRecord(String hasRecord) {
                this.hasRecord = hasRecord;
            }

            public String getEstimateSalesAmount() {
                return estimateSalesAmount;
            }

            public void setEstimateSalesAmount(String estimateSalesAmount) {
                this.estimateSalesAmount = estimateSalesAmount;
            }

            public String getEstimateSalesAmountString() {
                return estimateSalesAmountString;
            }

            public void setEstimateSalesAmountString(String estimateSalesAmountString) {
                this.estimateSalesAmountString = estimateSalesAmountString;
            }

            public String getEstimateCompleteDate() {
                return estimateCompleteDate;
            }

            public void setEstimateCompleteDate(String estimateCompleteDate) {
                this.estimateCompleteDate = estimateCompleteDate;
            }

            public String getPrincipalUserName() {
                return principalUserName;
            }

            public void setPrincipalUserName(String principalUserName) {
                this.principalUserName = principalUserName;
            }

            public List<Sharer.DataEntity.ContentEntity> getShareList() {
                return shareList;
            }

            /**
             * Stores the caller's list reference, so later changes to that list show through
             * getShareList().
             */
            public void setShareList(List<Sharer.DataEntity.ContentEntity> shareList) {
                this.shareList = shareList;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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
