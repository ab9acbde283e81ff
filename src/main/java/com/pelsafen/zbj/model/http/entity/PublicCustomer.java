/*
 * Carries one page of pool entries: an envelope of code and message around a DataBean that holds a
 * total count and a list of ListBean rows. Each row has only an id, a name and a customerId, all
 * strings that are set and read without checks.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of the common resource pool. */
public class PublicCustomer {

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

    /** One page of resources. */
    public static class DataBean {

        /**
         * An int kept apart from list, so it can differ from the number of rows on this page; it
         * is 0 when never set.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One resource; customerId is set once it has been assigned. */
        public static class ListBean {

            private String id;
            private String name;
            /**
             * A plain string with no companion flag, so callers must test it for null or empty
             * themselves.
             */
            private String customerId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }
        }
    }
}
