/*
 * Carries status and message plus a single string as its data.
 */
package com.stone.kuangbaobao.model;

public class FileUploadResult extends BaseResult {

    private static final long serialVersionUID = -2274443982469152239L;


    public String data;
}
