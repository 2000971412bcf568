/*
 * Serializable goods record tied to a userId; it holds recorder text with its length, ore type, a
 * boolean type flag, weight, a long submit time, address, demand and status text.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class GoodsListDataObj implements Serializable {

    public int id;
    public int userId;
    public String recorder;
    public int recorderLength;
    public String oreType;
    public boolean type;
    public String weight;
    public long submitTime;
    public String address;
    public String demand;
    public String zazhi;
    public String status;
}
