/*
 * Wraps a list of name and total pairs for rankings. setData keeps the caller's list itself, so
 * later changes to that list show through getData.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a ranking list. */
public class CustomerList {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String name;
        /**
         * A primitive double, so an entry whose total is never set reads as 0.0 rather than null.
         */
        private double total;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}
