/*
 * Carries status and message plus a list of goods entries with id, description and price.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class CategoryListResult extends BaseResult {

    private static final long serialVersionUID = 2473804175170570215L;


    public List<GoodsDataObj> data;
}
