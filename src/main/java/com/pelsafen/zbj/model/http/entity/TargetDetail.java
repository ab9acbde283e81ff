/*
 * Holds the sales targets reply: a code and message wrap a DataEntity that carries the target sums
 * as strings and one SalesOrderTotalInfoEntity row per user with numeric targets. The sums are
 * strings while the per-user values are double and int, so a screen that shows both must format or
 * parse between them. Nothing here recomputes a sum from the rows.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the sales targets of a department and month. */
public class TargetDetail {

    private int code;
    private String message;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** The target sums and one row per user. */
    public static class DataEntity {

        private String id;
        /**
         * Kept as text, not a number; parse it before comparing it with the per-user amounts,
         * which are doubles.
         */
        private String salesOrderSumTargetTotal;
        /**
         * Also text, while its per-user counterpart customerTargetTotal is an int.
         */
        private String customerSumTargetTotal;
        /**
         * Null until set. Each entry ties a userId and userName to that user's targets.
         */
        private List<SalesOrderTotalInfoEntity> salesOrderTotalInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSalesOrderSumTargetTotal() {
            return salesOrderSumTargetTotal;
        }

        public void setSalesOrderSumTargetTotal(String salesOrderSumTargetTotal) {
            this.salesOrderSumTargetTotal = salesOrderSumTargetTotal;
        }

        public String getCustomerSumTargetTotal() {
            return customerSumTargetTotal;
        }

        public void setCustomerSumTargetTotal(String customerSumTargetTotal) {
            this.customerSumTargetTotal = customerSumTargetTotal;
        }

        public List<SalesOrderTotalInfoEntity> getSalesOrderTotalInfo() {
            return salesOrderTotalInfo;
        }

        public void setSalesOrderTotalInfo(List<SalesOrderTotalInfoEntity> salesOrderTotalInfo) {
            this.salesOrderTotalInfo = salesOrderTotalInfo;
        }

        /** One user's amount and new-customer targets. */
        public static class SalesOrderTotalInfoEntity {

            private String userId;
            private String userName;
            /**
             * A double, so sums over many rows can pick up binary rounding; for example, 0.1 plus
             * 0.2 gives 0.30000000000000004.
             */
            private double orderTargetTotal;
            /**
             * A whole-number count that starts at 0 in a new object until set.
             */
            private int customerTargetTotal;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public double getOrderTargetTotal() {
                return orderTargetTotal;
            }

            public void setOrderTargetTotal(double orderTargetTotal) {
                this.orderTargetTotal = orderTargetTotal;
            }

            public int getCustomerTargetTotal() {
                return customerTargetTotal;
            }

            public void setCustomerTargetTotal(int customerTargetTotal) {
                this.customerTargetTotal = customerTargetTotal;
            }
        }
    }
}
