/*
 * Nests a result of two parts: data holds a total count and a list of rows. Each row names a
 * customer, a principal user and a creation time, all as strings. Fields stay null, or 0 for
 * total, until their setters run.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the customer allocation detail of the briefing. */
public class BriefingAllocationDTO {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Nothing ties total to list.size(). A total of 45 alongside 20 rows in list is a valid
         * state, so use total for counts and list for the rows present.
         */
        private int total;
        /**
         * This is null until setList runs. The getter hands out the stored list, not a copy.
         */
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {

            private String customerId;
            private String customerName;
            private String principalUserName;
            /**
             * Ordering by createTime as text matches time order only when every value uses the
             * same fixed-width format.
             */
            private String createTime;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getPrincipalUserName() {
                return principalUserName;
            }

            public void setPrincipalUserName(String principalUserName) {
                this.principalUserName = principalUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
