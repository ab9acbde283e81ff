/*
 * Wraps a list of departments, each a DataBean pair of id and name; the list is stored and
 * returned as the same instance.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a list of departments. */
public class DepartmentListWrap {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and name are both text; nothing here enforces that ids are unique within the list.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
