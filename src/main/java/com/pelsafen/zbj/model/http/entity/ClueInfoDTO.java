/*
 * Wraps a list of clue entries, each carrying only a name and a source name as strings.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the clues of a customer. */
public class ClueInfoDTO {

    /**
     * Stays null until setData is called; getData returns the stored list itself, not a copy.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String name;
        private String sourceName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }
    }
}
