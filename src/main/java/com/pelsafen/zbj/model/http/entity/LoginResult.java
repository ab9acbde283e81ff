/*
 * Holds the decoded login or registration response: a numeric code, a message, and a nested data
 * object with the user's profile, a token and a list of operation entries. Every class here is a
 * plain mutable bean, so each field has a getter and setter and nothing is checked, parsed or
 * derived. failure() builds a result with only the message set, which leaves code at 0 and data
 * null. Callers must therefore check data before reading the user or token.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for login and registration: the user and the token. */
public class LoginResult {

    /**
     * Defaults to 0 when never set, as in the result failure() builds.
     */
    private int code;
    private String message;
    /**
     * Null in a failure result, and null whenever no data was set.
     */
    private DataEntity data;

    /** A failed result carrying the message of a request that got no answer. */
    public static LoginResult failure(String message) {
        // Only the message is filled in; code stays 0 and data stays null.
        LoginResult failure = new LoginResult();
        failure.setMessage(message);
        return failure;
    }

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

    /**
     * The user as returned. Every field is a String, including the birthday and all identifiers,
     * so no format is checked here and callers parse what they need.
     */
    public static class DataEntity {

        private String id;
        private String account;
        private String name;
        private String phone;
        private String email;
        private String sex;
        private String birthday;
        private String head;
        private String companyId;
        private String companyName;
        private String employeeId;
        private String departmentName;
        private String passportId;
        /**
         * Nothing here creates a token, so this stays null unless one is set.
         */
        private TokenEntity token;
        /**
         * The setter stores the given list reference as is, and the getter returns that same
         * reference.
         */
        private List<OperationDTOListEntity> operationDTOList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getPassportId() {
            return passportId;
        }

        public void setPassportId(String passportId) {
            this.passportId = passportId;
        }

        public TokenEntity getToken() {
            return token;
        }

        public void setToken(TokenEntity token) {
            this.token = token;
        }

        public List<OperationDTOListEntity> getOperationDTOList() {
            return operationDTOList;
        }

        public void setOperationDTOList(List<OperationDTOListEntity> operationDTOList) {
            this.operationDTOList = operationDTOList;
        }

        /**
         * Fields and accessors keep snake_case names, unlike the rest of the class. Renaming them
         * changes the bean property names the getters and setters expose.
         */
        public static class TokenEntity {

            private String access_token;
            /**
             * Kept as text, not a number. A caller that computes an expiry must parse it and
             * handle null.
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

        /**
         * Each entry carries a single URL string.
         */
        public static class OperationDTOListEntity {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
