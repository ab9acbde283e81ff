/*
 * Wraps a list of entries, each giving a name and a count together with a data source, a source
 * URL and a department id, all as strings.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the contact person counts by type. */
public class ContactPersonType {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Unlike the numeric totals in the other envelopes, total is a string here, so callers
         * must parse it and handle null or non-numeric text themselves.
         */
        private String total;
        private String dataSource;
        /**
         * Stored without any URL validation; an empty or malformed string is kept as given.
         */
        private String dataSourceUrl;
        private String departmentId;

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

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getDataSourceUrl() {
            return dataSourceUrl;
        }

        public void setDataSourceUrl(String dataSourceUrl) {
            this.dataSourceUrl = dataSourceUrl;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }
    }
}
