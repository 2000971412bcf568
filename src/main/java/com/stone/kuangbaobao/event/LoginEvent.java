/*
 * Plain data object with the ids and phone number of a login.
 */
package com.stone.kuangbaobao.event;

public class LoginEvent {
    public int driverId;
    public int userId;
    public String phoneNum;
}
