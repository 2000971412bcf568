/*
 * Carries status and message plus one GoodsListDataObj record as its data.
 */
package com.stone.kuangbaobao.model;

public class GoodsDetailResult extends BaseResult {


    public GoodsListDataObj data;
}
