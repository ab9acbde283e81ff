/*
 * Holds a reply whose payload is a list of strings, along with its status code and message; the
 * fields are only stored and returned.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope whose data is a list of strings. */
public class SimpleListResult {

    private int code;
    private String message;
    /**
     * Null until set, for example when the decoded reply has no data.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
