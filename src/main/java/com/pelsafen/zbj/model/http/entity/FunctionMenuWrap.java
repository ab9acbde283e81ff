/*
 * Carries one DataEntity holding two FunctionMenu lists, showList and unShowList. A reader calls
 * getData, then the list getters, and each result may be null until set.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for the shown and hidden function menus. */
public class FunctionMenuWrap {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The two lists are separate objects; nothing here stops one entry from appearing in both
         * or moves entries between them.
         */
        private List<FunctionMenu> showList;
        private List<FunctionMenu> unShowList;

        public List<FunctionMenu> getShowList() {
            return showList;
        }

        public void setShowList(List<FunctionMenu> showList) {
            this.showList = showList;
        }

        public List<FunctionMenu> getUnShowList() {
            return unShowList;
        }

        public void setUnShowList(List<FunctionMenu> unShowList) {
            this.unShowList = unShowList;
        }
    }
}
