/*
 * Nests two levels under data: a DataObj with the paging counters total, totalPage, page and size,
 * and a list of TrendItemsObj entries, each level serializable.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;
import java.util.List;

public class TrendListResult extends BaseResult {

    private static final long serialVersionUID = -591182027903031304L;
    public DataObj data;

    public static class DataObj implements Serializable {

        private static final long serialVersionUID = -474579156003955826L;


        public int total;
        public int totalPage;
        public int page;
        public int size;

        public List<TrendItemsObj> items;

        /**
         * Previous and current prices are doubles, but changePercent is a string, so nothing in
         * this class derives the percentage from the two prices.
         */
        public static class TrendItemsObj implements Serializable {

            private static final long serialVersionUID = 392947384643336204L;
            public int id;
            public String oreType;
            public int oreId;
            public String url;
            public double prePrice;
            public double currentPrice;
            public String changePercent;
        }
    }
}
