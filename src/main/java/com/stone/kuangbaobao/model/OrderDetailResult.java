/*
 * Carries status and message plus one OrderDataInfoObj as its data.
 */
package com.stone.kuangbaobao.model;

public class OrderDetailResult extends BaseResult {

    private static final long serialVersionUID = 5598095947856998291L;


    public OrderDataInfoObj data;
}
