/*
 * Adds, under data, the paging counters total, totalPage, page and size together with a list of
 * GoodsListDataObj records.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;
import java.util.List;

public class GoodsListResult extends BaseResult {

    public DataObj data;

    public static class DataObj implements Serializable {

        public int total;
        public int totalPage;
        public int page;
        public int size;
        public List<GoodsListDataObj> items;
    }
}
