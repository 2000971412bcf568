/*
 * Serializable order record: order and user ids, mobile, ore name, total price and count as
 * strings, status text, a long submit time, address and an int transportType.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class OrderDataInfoObj implements Serializable {

    private static final long serialVersionUID = 3406952497434419397L;

    public int orderId;
    public int userId;
    public String mobile;
    public String oreName;
    public String totalPrice;
    public String count;
    public String status;
    public long submitTime;
    public String address;
    public int transportType;
}
