/*
 * Carries status and message; its nested serializable data bean holds two ints, userId and
 * driverId, so one result can return both ids.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class MobileLoginResult extends BaseResult {

    private static final long serialVersionUID = 705441403914426619L;

    public DataBean data;

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 3188787758915613816L;

        public int userId;
        public int driverId;
    }
}
