/*
 * Wraps a single record in data, reusing Business's page item type for one sales chance.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for one sales chance. */
public class BusinessDetail {

    private Business.DataEntity.ContentEntity data;

    public Business.DataEntity.ContentEntity getData() {
        return data;
    }

    public void setData(Business.DataEntity.ContentEntity data) {
        this.data = data;
    }
}
