/*
 * Serializable goods entry with a numeric id, a description and a price held as text.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class GoodsDataObj implements Serializable {

    private static final long serialVersionUID = 1289440017587257761L;

    public int id;
    public String description;
    public String price;
}
