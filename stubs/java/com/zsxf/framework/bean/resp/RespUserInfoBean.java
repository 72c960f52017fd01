/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the user
 * info answer. userType "1" is VIP; endDate is the membership's end ("yyyy-MM-dd HH:mm:ss", or
 * empty).
 */
package com.zsxf.framework.bean.resp;

public class RespUserInfoBean {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public static class UserInfo {
        private String userName;
        private String avatar;
        private String userType;
        private String endDate;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
