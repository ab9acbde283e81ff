/*
 * Builds a query as nested mutable objects: the outer object carries paging as strings and one
 * ConditionBean whose string fields carry filter values. Callers create a ConditionBean, fill only
 * the fields they need, attach it with setCondition, and set pageIndex and fetchSize. Fields left
 * unset remain null.
 */
package com.pelsafen.zbj.model.http.entity;

/** Request body for paged list queries: page, size and the filter condition. */
public class Criteria {

    /**
     * Both paging values are strings, so the caller converts numbers itself; for example page 2
     * with 20 rows per page is set as "2" and "20". Nothing here checks that they are numeric or
     * positive, nor whether indexing starts at 0 or 1.
     */
    private String pageIndex;
    private String fetchSize;
    /**
     * Null until setCondition is called; getCondition then returns that same instance, so later
     * changes made to it are reflected here.
     */
    private ConditionBean condition;

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getFetchSize() {
        return fetchSize;
    }

    public void setFetchSize(String fetchSize) {
        this.fetchSize = fetchSize;
    }

    public ConditionBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Twelve independent string fields with no relationships enforced between them, so for example
     * customerId and salesChanceId may both be set or both be null.
     */
    public static class ConditionBean {

        private String companyId;
        private String currentUserId;
        private String customerId;
        private String salesChanceId;
        private String taskId;
        private String principalUserId;
        private String dataSource;
        private String departmentId;
        /**
         * The date is plain text; no format is parsed or checked here.
         */
        private String date;
        private String name;
        private String keywords;
        private String source;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getSalesChanceId() {
            return salesChanceId;
        }

        public void setSalesChanceId(String salesChanceId) {
            this.salesChanceId = salesChanceId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getPrincipalUserId() {
            return principalUserId;
        }

        public void setPrincipalUserId(String principalUserId) {
            this.principalUserId = principalUserId;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
