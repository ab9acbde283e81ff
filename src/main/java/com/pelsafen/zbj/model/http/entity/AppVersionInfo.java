/*
 * Carries a status code and one version record. Both fields keep their defaults, 0 and null, until
 * the setters run.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for the latest app package of a kind. */
public class AppVersionInfo {

    /**
     * A primitive int can never be null. An unset code reads as 0, which a caller cannot tell
     * apart from a real 0.
     */
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String versionNo;
        /**
         * Both version fields are strings, and text order is not numeric order:
         * "1.10".compareTo("1.9") is negative. Callers must therefore parse the parts before
         * ordering versions.
         */
        private String lastForceVersionNo;
        private String url;
        private String content;

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getLastForceVersionNo() {
            return lastForceVersionNo;
        }

        public void setLastForceVersionNo(String lastForceVersionNo) {
            this.lastForceVersionNo = lastForceVersionNo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
