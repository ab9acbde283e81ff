/*
 * Holds a reply carrying a status code, a message and a list of StageDTO stages.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.ArrayList;

/** Response envelope for the stages of a sales chance. */
public class StageDTOWrap {

    private int code;
    private String message;
    /**
     * Typed as ArrayList rather than List, so it can be handed directly to Bundle or Intent
     * methods that take an ArrayList of Parcelables.
     */
    private ArrayList<StageDTO> data;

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

    public ArrayList<StageDTO> getData() {
        return data;
    }

    public void setData(ArrayList<StageDTO> data) {
        this.data = data;
    }
}
