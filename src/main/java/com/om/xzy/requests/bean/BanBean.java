package com.om.xzy.requests.bean;

import java.util.List;

/**
 * The rights reply (10006) read for the users' ban status.
 */
public class BanBean {
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public static class User {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
