/*
 * Carries status and message, a separate ext string, and data as a plain list of strings.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class CityListResult extends BaseResult {

    private static final long serialVersionUID = -7671063538444883627L;

    public String ext;
    public List<String> data;
}
