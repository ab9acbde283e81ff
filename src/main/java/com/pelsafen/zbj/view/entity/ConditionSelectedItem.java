/*
 * Plain data holder that pairs a filter attribute (its value, dictionary type and type name) with
 * one chosen dictionary entry. It has only getters and setters with no checks, so any field may be
 * null.
 */
package com.pelsafen.zbj.view.entity;

/**
 * One filter attribute of a list screen with the dictionary value chosen for it (an empty
 * dictNum means "all").
 */
public class ConditionSelectedItem {

    private String attributeValue;
    private String dictType;
    private String dictTypeName;
    /**
     * Holds a single entry, not a list; choosing another value replaces it through the setter.
     */
    private DictDTOListEntity dictDTOList;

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

    public DictDTOListEntity getDictDTOList() {
        return dictDTOList;
    }

    public void setDictDTOList(DictDTOListEntity dictDTOList) {
        this.dictDTOList = dictDTOList;
    }

    /**
     * Static nested class, so an entry can be created without an outer ConditionSelectedItem
     * instance.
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
