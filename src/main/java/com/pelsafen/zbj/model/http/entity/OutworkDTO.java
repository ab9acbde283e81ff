/*
 * Holds one field-work record in eight private fields with plain getters and setters. Dates and
 * identifiers are all strings, and image locations are a string list. Nothing is computed or
 * checked, so every value reads back exactly as last set, null included.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** One field-work clock-in; also the clock-in request. */
public class OutworkDTO {

    private String companyId;
    private String userId;
    private String userName;
    private String createUserId;
    private String address;
    /**
     * outworkDate and createTime are separate strings; no format or ordering between them is
     * enforced here.
     */
    private String outworkDate;
    private String createTime;
    /**
     * Held by reference; it stays null, not empty, when never set.
     */
    private List<String> imageUrlList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOutworkDate() {
        return outworkDate;
    }

    public void setOutworkDate(String outworkDate) {
        this.outworkDate = outworkDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
