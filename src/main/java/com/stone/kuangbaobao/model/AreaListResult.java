/*
 * Carries the inherited status and message plus a list of selectable area entries.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class AreaListResult extends BaseResult {

    private static final long serialVersionUID = 4247862301345156508L;

    public List<AreaListObj> data;
}
