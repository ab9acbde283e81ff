/*
 * Models a paged order listing: data holds a DataBean whose totalElements count sits beside a
 * content list of ContentBean rows. Each row carries its id and code, the names of the customer,
 * source, sale item, user and status, two amount strings and an isValid flag. Access runs getData,
 * then getContent, then each row's getters; data and content are null until set.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of sales orders. */
public class DataBackupsDTO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * totalElements is set on its own and is not derived from content, so content.size() may
         * be smaller, for example 53 in total with a content of 10 rows.
         */
        private int totalElements;
        private List<ContentBean> content;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            /**
             * id and code are separate fields; nothing here ties one to the other or checks either
             * for uniqueness.
             */
            private String id;
            private String code;
            private String customerName;
            private String source;
            private String saleItemName;
            private String userName;
            private String statusName;
            /**
             * Both amounts are already text; this class does no formatting or parsing, so any
             * arithmetic on them needs parsing by the caller.
             */
            private String finalAmtString;
            private String sumPaymentAmountString;
            /**
             * isValid is a primitive int that starts at 0; this class defines no constants or
             * checks for it, so only the values it is set to give it meaning.
             */
            private int isValid;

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

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getSaleItemName() {
                return saleItemName;
            }

            public void setSaleItemName(String saleItemName) {
                this.saleItemName = saleItemName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getFinalAmtString() {
                return finalAmtString;
            }

            public void setFinalAmtString(String finalAmtString) {
                this.finalAmtString = finalAmtString;
            }

            public String getSumPaymentAmountString() {
                return sumPaymentAmountString;
            }

            public void setSumPaymentAmountString(String sumPaymentAmountString) {
                this.sumPaymentAmountString = sumPaymentAmountString;
            }

            public int getIsValid() {
                return isValid;
            }

            public void setIsValid(int isValid) {
                this.isValid = isValid;
            }
        }
    }
}
