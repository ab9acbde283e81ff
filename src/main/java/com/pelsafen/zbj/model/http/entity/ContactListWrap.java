package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the contact persons of a customer. */
public class ContactListWrap {

    /**
     * Same element type as ContactDetailInfo.data, so one parcel format covers both.
     */
    private List<ContactPersonDTO> data;

    public List<ContactPersonDTO> getData() {
        return data;
    }

    public void setData(List<ContactPersonDTO> data) {
        this.data = data;
    }
}
