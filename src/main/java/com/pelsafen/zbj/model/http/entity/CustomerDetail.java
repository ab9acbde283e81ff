/*
 * Holds every property of a customer as a mutable field with a plain getter and setter, with no
 * validation and no derived values. Most fields are strings; the three list fields hold share
 * entries, contact persons and sales chances, whose element types are ContactPersonDTO and nested
 * classes of Sharer and Business. Several facts appear twice, as a code and a name or as ids and a
 * list, and the class never keeps the copies in step.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** A customer, as listed, shown in detail and sent when created or updated. */
public class CustomerDetail {

    /**
     * All string fields default to null, so an instance with only some setters called keeps null
     * in the others.
     */
    private String areaId;
    private String id;
    private String companyId;
    private String code;
    private String name;
    private String shortName;
    /**
     * type and typeName are separate fields, as are level and levelName and source and sourceName;
     * changing the code does not update the name, so a caller changing one must set the other
     * itself.
     */
    private String type;
    private String typeName;
    private String level;
    private String levelName;
    private String source;
    private String sourceName;
    private String businessStatusName;
    private String firstSalesChanceStageName;
    /**
     * provinceCityName is stored apart from provinceId, cityId and areaId and is not built from
     * them.
     */
    private String provinceCityName;
    private String provinceId;
    private String cityId;
    private String address;
    private String remark;
    private String principalUserId;
    private String principalUserName;
    /**
     * shareIds and shareNames are single strings and shareList is a separate list; none is derived
     * from the others, so a change to shareList leaves the two strings as they were.
     */
    private String shareIds;
    private String shareNames;
    /**
     * The list reference passed in is stored and returned as is, so edits through either side
     * change what this object holds; the same holds for the other two list fields.
     */
    private List<Sharer.DataEntity.ContentEntity> shareList;
    /**
     * createTime is text; no date format is parsed or checked here.
     */
    private String createTime;
    /**
     * Creator and updater are each recorded as an id and a name in separate fields, with no check
     * that they match.
     */
    private String createUserId;
    private String createUserName;
    private String updateUserId;
    private String updateUserName;
    /**
     * Contact persons here are ContactPersonDTO, so each element can be parcelled on its own,
     * though CustomerDetail itself does not implement Parcelable.
     */
    private List<ContactPersonDTO> contactPersonDTOList;
    /**
     * The element type is nested in Business; like the other lists, this one stays null until set.
     */
    private List<Business.DataEntity.ContentEntity> salesChanceDTOList;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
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

    public String getBusinessStatusName() {
        return businessStatusName;
    }

    public void setBusinessStatusName(String businessStatusName) {
        this.businessStatusName = businessStatusName;
    }

    public String getFirstSalesChanceStageName() {
        return firstSalesChanceStageName;
    }

    public void setFirstSalesChanceStageName(String firstSalesChanceStageName) {
        this.firstSalesChanceStageName = firstSalesChanceStageName;
    }

    public String getProvinceCityName() {
        return provinceCityName;
    }

    public void setProvinceCityName(String provinceCityName) {
        this.provinceCityName = provinceCityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrincipalUserId() {
        return principalUserId;
    }

    public void setPrincipalUserId(String principalUserId) {
        this.principalUserId = principalUserId;
    }

    public String getPrincipalUserName() {
        return principalUserName;
    }

    public void setPrincipalUserName(String principalUserName) {
        this.principalUserName = principalUserName;
    }

    public String getShareIds() {
        return shareIds;
    }

    public void setShareIds(String shareIds) {
        this.shareIds = shareIds;
    }

    public String getShareNames() {
        return shareNames;
    }

    public void setShareNames(String shareNames) {
        this.shareNames = shareNames;
    }

    public List<Sharer.DataEntity.ContentEntity> getShareList() {
        return shareList;
    }

    public void setShareList(List<Sharer.DataEntity.ContentEntity> shareList) {
        this.shareList = shareList;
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

    public List<ContactPersonDTO> getContactPersonDTOList() {
        return contactPersonDTOList;
    }

    public void setContactPersonDTOList(List<ContactPersonDTO> contactPersonDTOList) {
        this.contactPersonDTOList = contactPersonDTOList;
    }

    public List<Business.DataEntity.ContentEntity> getSalesChanceDTOList() {
        return salesChanceDTOList;
    }

    public void setSalesChanceDTOList(List<Business.DataEntity.ContentEntity> salesChanceDTOList) {
        this.salesChanceDTOList = salesChanceDTOList;
    }
}
