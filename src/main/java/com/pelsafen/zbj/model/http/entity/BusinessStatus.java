/*
 * Holds the fields of a status change as plain mutable properties, each setter storing its
 * argument unchanged and each getter returning it, with no validation and no derived values.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Request body for changing the status of a sales chance or an order. */
public class BusinessStatus {

    private String id;
    private String salesChanceId;
    private String status;
    /**
     * Kept as a string; no format or range is checked here, so the caller must supply whatever
     * date text the receiver expects.
     */
    private String estimateStartDate;
    /**
     * The two list setters keep the caller's list reference rather than a copy, so later changes
     * to that list show through getReasonTypes and getReasonList; the two lists are independent
     * and nothing keeps their sizes or contents in step.
     */
    private List<String> reasonTypes;
    private List<String> reasonList;
    /**
     * Creator and updater are each stored as an id and a name in separate fields; setting one
     * never fills the other.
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

    public String getSalesChanceId() {
        return salesChanceId;
    }

    public void setSalesChanceId(String salesChanceId) {
        this.salesChanceId = salesChanceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEstimateStartDate() {
        return estimateStartDate;
    }

    public void setEstimateStartDate(String estimateStartDate) {
        this.estimateStartDate = estimateStartDate;
    }

    public List<String> getReasonTypes() {
        return reasonTypes;
    }

    public void setReasonTypes(List<String> reasonTypes) {
        this.reasonTypes = reasonTypes;
    }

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
