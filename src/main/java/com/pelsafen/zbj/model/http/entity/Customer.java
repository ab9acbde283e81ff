/*
 * Wraps one page object holding a total count and a list of CustomerDetail items.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of customers. */
public class Customer {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Defaults to 0 and is set separately from content, so it is not derived from the list's
         * size.
         */
        private int totalElements;
        /**
         * The same list reference is stored and returned.
         */
        private List<CustomerDetail> content;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public List<CustomerDetail> getContent() {
            return content;
        }

        public void setContent(List<CustomerDetail> content) {
            this.content = content;
        }
    }
}
