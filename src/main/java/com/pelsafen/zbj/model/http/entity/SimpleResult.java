package com.pelsafen.zbj.model.http.entity;

/** Response envelope whose data is a single string. */
public class SimpleResult {

    private int code;
    private String message;
    private String data;

    /** A failed result carrying the message of a request that got no answer. */
    public static SimpleResult failure(String message) {
        SimpleResult failure = new SimpleResult();
        failure.setMessage(message);
        return failure;
    }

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
