/*
 * Adds to the inherited status and message a list of entries, each pairing a numeric id with a
 * URL.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class AboutUsResult extends BaseResult {

    private static final long serialVersionUID = -5802772388141730728L;

    public List<DataObj> data;

    public static class DataObj {

        public int id;
        public String url;
    }
}
