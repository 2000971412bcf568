/*
 * Carries status and message plus a single string as its data.
 */
package com.stone.kuangbaobao.model;

public class MobileLoginCodeResult extends BaseResult {

    private static final long serialVersionUID = 2632554117036520009L;


    public String data;
}
