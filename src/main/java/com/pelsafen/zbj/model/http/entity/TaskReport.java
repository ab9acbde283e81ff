/*
 * Holds the task report reply: a code and message wrap a DataEntity with two independent lists.
 * topCountDTOList holds counts, each with a name, a code, a type and a total. taskCountDTOList
 * holds chart bars, each with a name, a color and a total. Nothing here links the two lists or
 * checks that their totals agree.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the task report. */
public class TaskReport {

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

    /** The status counts and the per-type bar chart. */
    public static class DataEntity {

        /**
         * Null until set, like taskCountDTOList; the two lists are read and written separately.
         */
        private List<TopCountDTOListEntity> topCountDTOList;
        private List<TaskCountDTOListEntity> taskCountDTOList;

        public List<TopCountDTOListEntity> getTopCountDTOList() {
            return topCountDTOList;
        }

        public void setTopCountDTOList(List<TopCountDTOListEntity> topCountDTOList) {
            this.topCountDTOList = topCountDTOList;
        }

        public List<TaskCountDTOListEntity> getTaskCountDTOList() {
            return taskCountDTOList;
        }

        public void setTaskCountDTOList(List<TaskCountDTOListEntity> taskCountDTOList) {
            this.taskCountDTOList = taskCountDTOList;
        }

        /** One status count; type tells which detail list it opens. */
        public static class TopCountDTOListEntity {

            private String name;
            /**
             * A string, unlike the int code of the outer reply; the two share only a name.
             */
            private String code;
            /**
             * Kept as text; deciding which list a count opens is left to the code that reads this
             * value.
             */
            private String type;
            /**
             * An int count that starts at 0 in a new object.
             */
            private int total;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /** One bar of the chart. */
        public static class TaskCountDTOListEntity {

            private String name;
            /**
             * Color as a string; it is not parsed here, so a bad value fails only where it is
             * turned into a color.
             */
            private String color;
            private int total;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
