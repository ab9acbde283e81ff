/*
 * Wraps a list of order rows, each with an id, a code, a source, a status name, a user name and an
 * amount, all held as strings.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the sales orders of a customer or sales chance. */
public class ContractDTO {

    /**
     * getData returns the stored list reference, so callers that modify it change this object's
     * contents too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String code;
        private String source;
        private String statusName;
        private String userName;
        /**
         * The amount exists only as text; no numeric value is kept, so summing or comparing
         * amounts requires parsing this string, which may be null.
         */
        private String finalAmtString;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getFinalAmtString() {
            return finalAmtString;
        }

        public void setFinalAmtString(String finalAmtString) {
            this.finalAmtString = finalAmtString;
        }
    }
}
