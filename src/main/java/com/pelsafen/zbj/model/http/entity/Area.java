/*
 * Holds a list of id and name pairs. getData() returns the stored list itself and is null until
 * setData runs.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for a list of areas (provinces, cities or districts). */
public class Area {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Ids are strings, so comparisons need equals rather than ==.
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
