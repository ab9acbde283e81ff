/*
 * Holds the reply that lists which report periods can be chosen: a status code and message, then a
 * list of years, each with its own list of months. All three classes are bare getter and setter
 * holders with no checks, so any list or string left unset stays null and callers must guard for
 * it.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the years and months that reports can be asked for. */
public class YearAndMonth {

    private int code;
    private String message;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /** One year and its months. */
    public static class DataEntity {

        /**
         * The year is kept as text, so sorting or comparing it works on characters unless the
         * caller parses it.
         */
        private String year;
        private List<MonthsEntity> months;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<MonthsEntity> getMonths() {
            return months;
        }

        public void setMonths(List<MonthsEntity> months) {
            this.months = months;
        }

        /** One month; id is the value sent as the report date. */
        public static class MonthsEntity {

            private String id;
            private String month;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }
        }
    }
}
