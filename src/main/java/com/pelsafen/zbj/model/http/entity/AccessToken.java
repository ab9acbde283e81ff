/*
 * Plain getter/setter holder for a token response. data stays null until setData is called, so
 * getData().getAccess_token() throws if it never was.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for the client access token. */
public class AccessToken {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String access_token;
        /**
         * The lifetime is kept as a String, like the token itself. Any numeric use needs parsing
         * by the caller.
         */
        private String expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
        }
    }
}
