/*
 * Holds the reply for one user: a code and message wrap a DataEntity with the user's profile,
 * employer and login values. Every field, including sex, birthday and the token, is a string
 * stored as set, with no parsing, validation or defaults. DataEntity is not Parcelable, so passing
 * it between screens needs it serialized or split into fields.
 */
package com.pelsafen.zbj.model.http.entity;

/** Response envelope for one user. */
public class UserInfo {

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

    /** The user as stored on the device after login. */
    public static class DataEntity {

        private String id;
        /**
         * Kept separate from phone and email, and any of the three may be null.
         */
        private String account;
        private String name;
        private String phone;
        private String email;
        /**
         * Kept as text; nothing here maps it to a fixed set of values.
         */
        private String sex;
        /**
         * A date as text; parse it before doing any date math.
         */
        private String birthday;
        private String head;
        private String description;
        /**
         * Stored separately from id, and nothing here relates the two.
         */
        private String employeeId;
        /**
         * companyId, companyName and departmentName are set independently, so changing one does
         * not update the others.
         */
        private String departmentName;
        private String companyId;
        private String companyName;
        /**
         * Another identifier kept beside id and employeeId; nothing here relates the three.
         */
        private String passportId;
        /**
         * Stored as set; nothing here checks its form.
         */
        private String token;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getPassportId() {
            return passportId;
        }

        public void setPassportId(String passportId) {
            this.passportId = passportId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
