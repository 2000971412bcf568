/*
 * Carries the inherited status and message plus a list of address entries.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class AddressListResult extends BaseResult {

    private static final long serialVersionUID = 4999392166569187715L;

    public List<AddressDataObj> data;
}
