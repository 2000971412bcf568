/*
 * Nests a serializable DataBean under data that holds paging counters (total, totalPage, page,
 * size) and the list of OrderDataInfoObj records.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;
import java.util.List;

public class OrderListResult extends BaseResult {

    private static final long serialVersionUID = 2048541120030899130L;

    public DataBean data;

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 8495384372445260519L;

        public int total;
        public int totalPage;
        public int page;
        public int size;
        public List<OrderDataInfoObj> items;
    }
}
