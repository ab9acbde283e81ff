/*
 * Holds the list of code and value pairs from which a reminder for the next follow-up is chosen;
 * data is null until set.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the reminder choices of the next follow-up. */
public class FollowWarmingDTO {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * code and value are plain Strings; nothing here checks that codes are distinct across the
         * list.
         */
        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
