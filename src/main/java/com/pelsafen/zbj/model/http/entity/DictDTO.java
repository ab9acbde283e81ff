/*
 * Carries dictionary entries as DataEntity pairs of dictNum and dictValue; the list is kept by
 * reference and is null until set.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the entries of a dictionary. */
public class DictDTO {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Both parts are Strings, so dictNum stays text even when it looks numeric and must be
         * compared with equals, not ==.
         */
        private String dictNum;
        private String dictValue;

        public String getDictNum() {
            return dictNum;
        }

        public void setDictNum(String dictNum) {
            this.dictNum = dictNum;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
