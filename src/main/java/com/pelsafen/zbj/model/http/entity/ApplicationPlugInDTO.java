/*
 * Holds a list of plug-in records. Each record is a flat set of string fields with plain getters
 * and setters, and nothing here parses or validates them.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the plug-ins authorised by an order. */
public class ApplicationPlugInDTO {

    /**
     * This stays null until setData runs. The getter returns the stored list itself, so changes
     * made through it change this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String componentTypeName;
        private String componentName;
        /**
         * Both dates are plain strings whose format is not fixed here, so startDate and
         * expiredDate must be parsed before they can be compared.
         */
        private String startDate;
        private String expiredDate;
        /**
         * This is a String rather than a number, so an empty or non-numeric value is kept as is.
         * It must be checked before any arithmetic.
         */
        private String numberAuthorizeValue;
        private String remark;

        public String getComponentTypeName() {
            return componentTypeName;
        }

        public void setComponentTypeName(String componentTypeName) {
            this.componentTypeName = componentTypeName;
        }

        public String getComponentName() {
            return componentName;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public String getNumberAuthorizeValue() {
            return numberAuthorizeValue;
        }

        public void setNumberAuthorizeValue(String numberAuthorizeValue) {
            this.numberAuthorizeValue = numberAuthorizeValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
