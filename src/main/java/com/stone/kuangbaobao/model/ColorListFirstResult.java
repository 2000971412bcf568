/*
 * Carries the inherited status and message plus a list of id-and-color entries.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class ColorListFirstResult extends BaseResult {

    private static final long serialVersionUID = -773358419843396712L;


    public List<ColorListFirstObj> data;
}
