/*
 * Nests a serializable DataObj under data holding the paging counters total, totalPage, page and
 * size and a list of TransportItemsObj records.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;
import java.util.List;

public class TransportListResult extends BaseResult {

    private static final long serialVersionUID = -6268741555234217805L;

    public DataObj data;

    public static class DataObj implements Serializable {

        private static final long serialVersionUID = -4926308556418437933L;


        public int total;
        public int totalPage;
        public int page;
        public int size;
        public List<TransportItemsObj> items;
    }
}
