/*
 * Holds one contact record as plain fields: who it concerns, how and when the contact happened,
 * reminder settings, and attached images and audio. Every setter stores its argument unchanged and
 * every getter returns it, so nothing here checks that ids match names or that times are in order.
 * Image locations are a string list and audio entries are AudioDTO objects, both kept by
 * reference.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** One contact record; also the create request. */
public class RecordDTO {

    /**
     * type and refId are independent strings; nothing here ties a given type to a kind of refId.
     */
    private String type;
    private String refId;
    private String companyId;
    private String customerId;
    private String customerName;
    private String contactPersonId;
    private String contactPersonName;
    /**
     * way holds the raw value and wayName its display text; they are set separately and can
     * disagree.
     */
    private String way;
    private String wayName;
    private String content;
    private String address;
    /**
     * nextContactTime and nextRemindTime are strings. Nothing checks which comes first, and
     * remindType is never read by either of their accessors.
     */
    private String nextContactTime;
    private String remindType;
    private String nextRemindTime;
    /**
     * The three creator fields are filled by the caller; this class stamps no user or time.
     */
    private String createUserId;
    private String createUserName;
    private String createTime;
    private List<String> imageUrlList;
    /**
     * Holds AudioDTO objects, not strings like imageUrlList, so code reading it gets objects
     * rather than URLs.
     */
    private List<AudioDTO> audioUrlList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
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

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNextContactTime() {
        return nextContactTime;
    }

    public void setNextContactTime(String nextContactTime) {
        this.nextContactTime = nextContactTime;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getNextRemindTime() {
        return nextRemindTime;
    }

    public void setNextRemindTime(String nextRemindTime) {
        this.nextRemindTime = nextRemindTime;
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

    public List<AudioDTO> getAudioUrlList() {
        return audioUrlList;
    }

    public void setAudioUrlList(List<AudioDTO> audioUrlList) {
        this.audioUrlList = audioUrlList;
    }
}
