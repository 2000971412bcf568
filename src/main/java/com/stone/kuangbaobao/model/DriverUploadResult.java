/*
 * Carries status and message plus a single string as its data.
 */
package com.stone.kuangbaobao.model;

public class DriverUploadResult extends BaseResult {

    private static final long serialVersionUID = -5371727877931348517L;


    public String data;
}
