/*
 * Holds a customer's contact person as mutable properties and makes it Parcelable so it can be
 * passed inside Android Intents or Bundles. writeToParcel writes the twenty-one fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * position is the only int among them; the rest are strings.
 */
package com.pelsafen.zbj.model.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A contact person of a customer. */
public class ContactPersonDTO implements Parcelable {

    private String id;
    private String companyId;
    private String customerId;
    private String name;
    private String callName;
    private String phone;
    private String wechat;
    private String qq;
    private String email;
    private String hobby;
    private String sex;
    private String birthday;
    private String remark;
    private String department;
    private String post;
    private String head;
    /**
     * Primitive int, so it defaults to 0 when never set, unlike the string fields, which default
     * to null.
     */
    private int position;
    /**
     * A string, not a boolean, and written with writeString, so any text, null included, is
     * carried unchanged through a parcel.
     */
    private String isFirstContactPerson;
    private String relateUserId;
    private String createUserId;
    private String updateUserId;

    /**
     * Leaves every string null and position 0; setters fill the rest.
     */
    public ContactPersonDTO() {
    }

    /**
     * Reads must follow writeToParcel exactly, the k-th read taking the k-th value written. The
     * int read sits seventeenth, between head and isFirstContactPerson; if a field were added to
     * one method but not the other, every later read would shift, so isFirstContactPerson would
     * receive relateUserId's text.
     */
    protected ContactPersonDTO(Parcel in) {
        // readString returns null for a string written as null, so null fields survive the round
        // trip.
        id = in.readString();
        companyId = in.readString();
        customerId = in.readString();
        name = in.readString();
        callName = in.readString();
        phone = in.readString();
        wechat = in.readString();
        qq = in.readString();
        email = in.readString();
        hobby = in.readString();
        sex = in.readString();
        birthday = in.readString();
        remark = in.readString();
        department = in.readString();
        post = in.readString();
        head = in.readString();
        position = in.readInt();
        isFirstContactPerson = in.readString();
        relateUserId = in.readString();
        createUserId = in.readString();
        updateUserId = in.readString();
    }

    /**
     * Writes sixteen strings, then position as an int, then four more strings; a new field must go
     * at the same place here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(companyId);
        dest.writeString(customerId);
        dest.writeString(name);
        dest.writeString(callName);
        dest.writeString(phone);
        dest.writeString(wechat);
        dest.writeString(qq);
        dest.writeString(email);
        dest.writeString(hobby);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(remark);
        dest.writeString(department);
        dest.writeString(post);
        dest.writeString(head);
        dest.writeInt(position);
        dest.writeString(isFirstContactPerson);
        dest.writeString(relateUserId);
        dest.writeString(createUserId);
        dest.writeString(updateUserId);
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content the Parcelable
     * contract flags here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances; renaming or
     * removing it makes unparceling fail at runtime.
     */
    public static final Creator<ContactPersonDTO> CREATOR = new Creator<ContactPersonDTO>() {
        @Override
        public ContactPersonDTO createFromParcel(Parcel in) {
            return new ContactPersonDTO(in);
        }

        @Override
        public ContactPersonDTO[] newArray(int size) {
            return new ContactPersonDTO[size];
        }
    };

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIsFirstContactPerson() {
        return isFirstContactPerson;
    }

    public void setIsFirstContactPerson(String isFirstContactPerson) {
        this.isFirstContactPerson = isFirstContactPerson;
    }

    public String getRelateUserId() {
        return relateUserId;
    }

    public void setRelateUserId(String relateUserId) {
        this.relateUserId = relateUserId;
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
}
