/*
 * Carries a paged customer response: an int code, a message and a DataBean whose totalElements
 * count sits beside a content list of ContentBean rows, each an id, a name and a businessStatus.
 * Readers call getData, then getContent, then read each row; references stay null until set.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of customers without a principal. */
public class NewPublicCustomer {

    /**
     * code is a primitive int that starts at 0, so an unset code reads the same as 0.
     */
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

    /** One page of customers. */
    public static class DataBean {

        /**
         * totalElements is set independently of content, so it need not equal content.size().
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

        /** One customer without a principal. */
        public static class ContentBean {

            private String id;
            private String name;
            /**
             * businessStatus is free text here; this class defines no set of allowed values.
             */
            private String businessStatus;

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

            public String getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(String businessStatus) {
                this.businessStatus = businessStatus;
            }
        }
    }
}
