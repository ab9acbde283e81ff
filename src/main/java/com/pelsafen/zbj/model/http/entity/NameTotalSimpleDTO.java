/*
 * Holds a named count with a value and a condition, all Strings; LeftCondition carries a list of
 * these.
 */
package com.pelsafen.zbj.model.http.entity;

/** A named count; value and condition are the filter it stands for. */
public class NameTotalSimpleDTO {

    private String name;
    private String total;
    /**
     * value and condition are stored independently, so a row may carry a name and a total with
     * neither of them set.
     */
    private String value;
    private String condition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
