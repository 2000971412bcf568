/*
 * Nests a serializable DataBean under data with the paging counters total, totalPage, page and
 * size and a list of DriverListItemsObj records.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;
import java.util.List;

public class TransportDriverListResult extends BaseResult {

    private static final long serialVersionUID = -5348301574454832088L;
    public DataBean data;

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 7046147675364348305L;

        public int total;
        public int totalPage;
        public int page;
        public int size;
        public List<DriverListItemsObj> items;
    }
}
