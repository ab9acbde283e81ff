/*
 * Holds one CustomerDetail as data, set and read by reference; it stays null until setData runs.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for one customer. */
public class CustomerDetailWrap {

    private CustomerDetail data;

    public CustomerDetail getData() {
        return data;
    }

    public void setData(CustomerDetail data) {
        this.data = data;
    }
}
