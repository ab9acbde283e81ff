/*
 * Wraps one page object that holds a total count and the list of contact entries for that page;
 * each entry keeps id, name, phone, head, data source and first-contact flag as strings.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of contact persons. */
public class Contact {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int that defaults to 0 and is set on its own, so it need not equal
         * content.size(); for instance a page of 20 entries may report 57 in total.
         */
        private int totalElements;
        /**
         * Stored and returned as the same list reference, without copying.
         */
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

            private String id;
            private String name;
            private String phone;
            private String head;
            private String dataSource;
            /**
             * Kept as a string rather than a boolean, so callers compare the text themselves; a
             * null value is possible because nothing sets a default.
             */
            private String isFirstContactPerson;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getDataSource() {
                return dataSource;
            }

            public void setDataSource(String dataSource) {
                this.dataSource = dataSource;
            }

            public String getIsFirstContactPerson() {
                return isFirstContactPerson;
            }

            public void setIsFirstContactPerson(String isFirstContactPerson) {
                this.isFirstContactPerson = isFirstContactPerson;
            }
        }
    }
}
