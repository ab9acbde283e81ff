/*
 * Wraps a page of OutworkDTO records in an envelope of code, message and one DataBean. The
 * DataBean carries two independent count-and-list pairs. Nothing here picks between them or copies
 * one into the other, so readers must check whichever pair the response filled.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of clock-ins (content/totalElements, or list/total from reports). */
public class OutworkListDTO {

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

    /** One page of clock-ins. */
    public static class DataBean {

        /**
         * totalElements pairs with content; when the other pair is used instead, this stays 0 and
         * content stays null.
         */
        private int totalElements;
        private List<OutworkDTO> content;
        /**
         * total pairs with list and has the same defaults of 0 and null when unused, so a count of
         * 0 alone does not show which pair was filled.
         */
        private int total;
        private List<OutworkDTO> list;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public List<OutworkDTO> getContent() {
            return content;
        }

        public void setContent(List<OutworkDTO> content) {
            this.content = content;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<OutworkDTO> getList() {
            return list;
        }

        public void setList(List<OutworkDTO> list) {
            this.list = list;
        }
    }
}
