/*
 * Returns unread notifications as a flat list, not a page. data is a List of
 * MessageListDTO.DataBean.ContentBean, so it has no totalElements and shares its row type with
 * MessageListDTO.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the unread notifications of a user. */
public class MessageNoRead {

    private int code;
    private String message;
    private List<MessageListDTO.DataBean.ContentBean> data;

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

    public List<MessageListDTO.DataBean.ContentBean> getData() {
        return data;
    }

    public void setData(List<MessageListDTO.DataBean.ContentBean> data) {
        this.data = data;
    }
}
