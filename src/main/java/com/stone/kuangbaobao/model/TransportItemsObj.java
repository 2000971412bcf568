/*
 * Serializable transport listing: id, ore type, count, from and to points with detail addresses,
 * contact person, phone, description, and long publish, load and unload times. Unlike
 * DriverListItemsObj, price here is an int, not a string.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class TransportItemsObj implements Serializable {

    private static final long serialVersionUID = 8921656355361532401L;

    public int id;
    public long publishTime;
    public String oreType;
    public String count;
    public String from;
    public String to;
    public int price;
    public String phone;
    public String contactUser;
    public String describe;
    public String fromDetailAddress;
    public String toDetailAddress;
    public long loadTime;
    public long unloadTime;
}
