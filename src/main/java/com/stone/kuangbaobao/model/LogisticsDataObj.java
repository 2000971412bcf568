/*
 * Serializable logistics entry with an order number, title, description, a price kept as text, and
 * from and to addresses.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class LogisticsDataObj implements Serializable {

    private static final long serialVersionUID = 2126175895300265646L;

    public int orderNum;
    public String description;
    public String price;
    public String fromAddress;
    public String toAddress;
    public String title;
}
