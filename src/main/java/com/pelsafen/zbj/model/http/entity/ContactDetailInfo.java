package com.pelsafen.zbj.model.http.entity;

/** Response envelope for one contact person. */
public class ContactDetailInfo {

    /**
     * A single contact; ContactListWrap carries a list of the same type.
     */
    private ContactPersonDTO data;

    public ContactPersonDTO getData() {
        return data;
    }

    public void setData(ContactPersonDTO data) {
        this.data = data;
    }
}
