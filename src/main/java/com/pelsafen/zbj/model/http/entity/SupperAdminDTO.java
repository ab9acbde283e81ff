/*
 * Holds a reply listing administrators: a code and message wrap a list of DataBean items, each
 * with an id, a name and a user type name. Unlike the user items in Sharer, DataBean is not
 * Parcelable, so it cannot be put in a Bundle as is.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the super administrators of a company. */
public class SupperAdminDTO {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One administrator. */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * Display text for the user's type, stored as set, with no code kept beside it.
         */
        private String userTypeName;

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

        public String getUserTypeName() {
            return userTypeName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }
    }
}
