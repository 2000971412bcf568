/*
 * Serializable record linking a driverId, a transportId and a goodsId to one job: ore type, count,
 * from and to points with detail addresses, price, contact person and phone, description, and
 * start and end status ints. Count and price are strings, while publish, start, end, load and
 * unload times are longs.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class DriverListItemsObj implements Serializable {

    private static final long serialVersionUID = 4575316287902313233L;

    public int driverId;
    public long publishTime;
    public int transportId;
    public String oreType;
    public String count;
    public String from;
    public String to;
    public String price;
    public String phone;
    public String contactUser;
    public String describe;
    public int startStatus;
    public int endStatus;

    public long startTime;
    public long endTime;
    public long loadTime;
    public long unloadTime;

    public String fromDetailAddress;
    public String toDetailAddress;
    public int goodsId;
}
