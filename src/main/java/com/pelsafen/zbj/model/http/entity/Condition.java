/*
 * Wraps a list of filter groups, each with dictType, dictTypeName and attributeValue strings and a
 * list of dictNum and dictValue string pairs; nothing here validates or looks up any of them.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the filter conditions of a list screen. */
public class Condition {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Holds the caller's list reference directly; a null list is stored as is, so readers must
         * check for null before iterating.
         */
        private List<DictDTOListEntity> dictDTOList;
        private String attributeValue;
        private String dictType;
        private String dictTypeName;

        public List<DictDTOListEntity> getDictDTOList() {
            return dictDTOList;
        }

        public void setDictDTOList(List<DictDTOListEntity> dictDTOList) {
            this.dictDTOList = dictDTOList;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public String getDictType() {
            return dictType;
        }

        public void setDictType(String dictType) {
            this.dictType = dictType;
        }

        public String getDictTypeName() {
            return dictTypeName;
        }

        public void setDictTypeName(String dictTypeName) {
            this.dictTypeName = dictTypeName;
        }

        /**
         * Each entry is just two strings; duplicate dictNum values are neither detected nor
         * merged, so a list may hold the same number more than once.
         */
        public static class DictDTOListEntity {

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
}
