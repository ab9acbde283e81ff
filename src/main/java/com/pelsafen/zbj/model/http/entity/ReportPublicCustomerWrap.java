/*
 * Wraps a summary in an envelope of code and message: a count, a permission flag and a list of
 * NameTotalSimpleDTO entries, all stored without checks.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the customers waiting for assignment. */
public class ReportPublicCustomerWrap {

    private int code;
    private String message;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** The count, the permission flag ("N" hides the block) and the counts by kind. */
    public static class DataEntity {

        /**
         * A count kept as a string, so it must be parsed before any arithmetic, and it may be null
         * or non-numeric.
         */
        private String needAssignCustomerTotal;
        /**
         * Compared as text rather than read as a boolean, so the exact value and case matter; it
         * is null when never set.
         */
        private String hasPermission;
        /**
         * Held by reference and null until set.
         */
        private List<NameTotalSimpleDTO> changeInfo;

        public String getNeedAssignCustomerTotal() {
            return needAssignCustomerTotal;
        }

        public void setNeedAssignCustomerTotal(String needAssignCustomerTotal) {
            this.needAssignCustomerTotal = needAssignCustomerTotal;
        }

        public String getHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(String hasPermission) {
            this.hasPermission = hasPermission;
        }

        public List<NameTotalSimpleDTO> getChangeInfo() {
            return changeInfo;
        }

        public void setChangeInfo(List<NameTotalSimpleDTO> changeInfo) {
            this.changeInfo = changeInfo;
        }
    }
}
