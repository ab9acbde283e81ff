/*
 * Models a paged notification response: an int code, a message and a DataBean whose totalElements
 * count sits beside a content list of ContentBean notifications. MessageNoRead reuses ContentBean
 * for its own list, so changes to that nested type affect both responses.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a page of notifications. */
public class MessageListDTO {

    /**
     * As a primitive int, code starts at 0 and can't be null, so an unset code can't be told apart
     * from a 0.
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

    /** One page of notifications. */
    public static class DataBean {

        /**
         * Set apart from content, so it need not match content.size(); a reader should not infer
         * one from the other.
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

        /** One notification. */
        public static class ContentBean {

            private String id;
            private String title;
            /**
             * This content is the text of one notification, unlike the content list of DataBean
             * that shares its name.
             */
            private String content;
            /**
             * timeFormat is already text, so no date parsing happens here; sorting on it would
             * compare strings, not times.
             */
            private String timeFormat;
            /**
             * refKey and refValue are kept as a pair of Strings; nothing here checks that both are
             * set together.
             */
            private String refKey;
            private String refValue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTimeFormat() {
                return timeFormat;
            }

            public void setTimeFormat(String timeFormat) {
                this.timeFormat = timeFormat;
            }

            public String getRefKey() {
                return refKey;
            }

            public void setRefKey(String refKey) {
                this.refKey = refKey;
            }

            public String getRefValue() {
                return refValue;
            }

            public void setRefValue(String refValue) {
                this.refValue = refValue;
            }
        }
    }
}
