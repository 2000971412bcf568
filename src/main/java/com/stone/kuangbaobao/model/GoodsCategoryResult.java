/*
 * Carries status and message plus a list of TypeDataObj entries that can serve as selection items.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class GoodsCategoryResult extends BaseResult {

    private static final long serialVersionUID = -7959194190812312667L;

    public List<TypeDataObj> data;
}
