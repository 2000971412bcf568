/*
 * Serializable address entry: a string id, the owning numeric userId and one address text.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class AddressDataObj implements Serializable {

    private static final long serialVersionUID = -3275746598313697689L;

    public String id;
    public int userId;
    public String address;
}
