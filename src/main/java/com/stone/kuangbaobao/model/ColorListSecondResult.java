/*
 * Carries the inherited status and message plus a list of selectable named color entries.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class ColorListSecondResult extends BaseResult {

    private static final long serialVersionUID = 700978906551024115L;


    public List<ColorListSecondObj> data;
}
