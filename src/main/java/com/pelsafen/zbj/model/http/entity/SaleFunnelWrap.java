/*
 * Holds a decoded sales funnel reply: a status code, a message and a list of NameTotalSimpleDTO
 * entries, each stored and returned by a plain accessor with no checks.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the sales funnel: one count per stage. */
public class SaleFunnelWrap {

    private int code;
    private String message;
    /**
     * Stays null until set, so callers should check it before looping over the entries.
     */
    private List<NameTotalSimpleDTO> data;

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

    public List<NameTotalSimpleDTO> getData() {
        return data;
    }

    public void setData(List<NameTotalSimpleDTO> data) {
        this.data = data;
    }
}
