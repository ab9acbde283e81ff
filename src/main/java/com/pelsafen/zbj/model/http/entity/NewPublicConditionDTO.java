/*
 * Carries an int code, a message and a list of DataBean tabs, each with dictType, dictValue and
 * dictNum as text. The tab list is kept by reference and is null until set.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the top filter tabs of the unassigned customer list. */
public class NewPublicConditionDTO {

    /**
     * A primitive int, so code starts at 0 and cannot be null.
     */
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

    /** One filter tab: its label, the condition key and the value sent. */
    public static class DataBean {

        /**
         * dictType, dictValue and dictNum are three independent Strings. DictDTO.DataEntity has
         * the last two but not dictType, so the two types aren't interchangeable.
         */
        private String dictType;
        private String dictValue;
        private String dictNum;

        public String getDictType() {
            return dictType;
        }

        public void setDictType(String dictType) {
            this.dictType = dictType;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getDictNum() {
            return dictNum;
        }

        public void setDictNum(String dictNum) {
            this.dictNum = dictNum;
        }
    }
}
