/*
 * Wraps a list of Person entries with an integer code and a message. The list is returned as
 * stored, so it may be null and is not copied.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a list of users. */
public class PersonListWrap {

    private int code;
    private String message;
    private List<Person> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Person> getData() {
        return data;
    }

    public void setData(List<Person> data) {
        this.data = data;
    }
}
