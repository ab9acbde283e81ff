/*
 * Wraps a page of RecordDTO entries in an envelope of code and message, with the count and rows in
 * a nested DataBean.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of contact records. */
public class RecordWrap {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** One page of records. */
    public static class DataBean {

        /**
         * An int that defaults to 0 and is kept apart from content, so it can exceed the rows on
         * this page; content may be null when never set.
         */
        private int totalElements;
        private List<RecordDTO> content;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public List<RecordDTO> getContent() {
            return content;
        }

        public void setContent(List<RecordDTO> content) {
            this.content = content;
        }
    }
}
