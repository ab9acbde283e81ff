/*
 * Uses the same total-plus-list shape as BriefingAllocationDTO, but each row is a RecordDTO.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the follow-up records of the briefing. */
public class BriefingFollowDTO {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * This count is independent of list.size(); neither value is derived from the other here.
         */
        private int total;
        private List<RecordDTO> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordDTO> getList() {
            return list;
        }

        public void setList(List<RecordDTO> list) {
            this.list = list;
        }
    }
}
