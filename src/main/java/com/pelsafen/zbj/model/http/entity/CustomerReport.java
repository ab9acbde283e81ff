/*
 * Carries the customer report as one DataEntity: three headline counts kept as text and two lists
 * of CustomerLevelEntity rows, each a name, a total and a color. Readers go through getData, then
 * the DataEntity getters. Every level stays null until its setter runs, so each step must be
 * checked.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the customer report. */
public class CustomerReport {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The three counts are Strings, not numbers; a caller doing arithmetic must parse them and
         * handle null or non-numeric text itself.
         */
        private String addCustomerNum;
        private String followCustomerNum;
        private String cjcustomerNum;
        /**
         * Both lists share the CustomerLevelEntity row type and are stored by reference, not
         * copied.
         */
        private List<CustomerLevelEntity> addCustomerList;
        private List<CustomerLevelEntity> customerTotalList;

        public String getAddCustomerNum() {
            return addCustomerNum;
        }

        public void setAddCustomerNum(String addCustomerNum) {
            this.addCustomerNum = addCustomerNum;
        }

        public String getFollowCustomerNum() {
            return followCustomerNum;
        }

        public void setFollowCustomerNum(String followCustomerNum) {
            this.followCustomerNum = followCustomerNum;
        }

        public String getCjcustomerNum() {
            return cjcustomerNum;
        }

        public void setCjcustomerNum(String cjcustomerNum) {
            this.cjcustomerNum = cjcustomerNum;
        }

        public List<CustomerLevelEntity> getAddCustomerList() {
            return addCustomerList;
        }

        public void setAddCustomerList(List<CustomerLevelEntity> addCustomerList) {
            this.addCustomerList = addCustomerList;
        }

        public List<CustomerLevelEntity> getCustomerTotalList() {
            return customerTotalList;
        }

        public void setCustomerTotalList(List<CustomerLevelEntity> customerTotalList) {
            this.customerTotalList = customerTotalList;
        }

        public static class CustomerLevelEntity {

            private String name;
            /**
             * total is text here, unlike the double total of CustomerList.DataEntity, so the two
             * row types can't be swapped.
             */
            private String total;
            /**
             * color is kept as given; nothing in this class checks its format.
             */
            private String color;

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

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
