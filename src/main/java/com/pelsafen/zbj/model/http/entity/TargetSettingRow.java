/*
 * Holds one row of editable target values for a user: an id, a display name, an amount and a
 * customer count, with plain accessors.
 */
package com.pelsafen.zbj.model.http.entity;

/** One editable row of the target setting screen. */
public class TargetSettingRow {

    private String userId;
    private String name;
    /**
     * A double like orderTargetTotal in TargetDetail rows, while numOfCustomer is an int like
     * customerTargetTotal, so values copy across between the two without conversion.
     */
    private double amount;
    private int numOfCustomer;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getNumOfCustomer() {
        return numOfCustomer;
    }

    public void setNumOfCustomer(int numOfCustomer) {
        this.numOfCustomer = numOfCustomer;
    }
}
