/*
 * Nests three levels: the result's DataObj holds the paging counters total, totalPage, page and
 * size plus a list of NewsItemsObj entries, and every level is serializable with its own
 * serialVersionUID.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;
import java.util.List;

public class NewsListResult extends BaseResult {

    private static final long serialVersionUID = 5319546130390384724L;

    public DataObj data;

    public static class DataObj implements Serializable {

        private static final long serialVersionUID = -8853852075980300097L;

        public int total;
        public int totalPage;
        public int page;
        public int size;
        public List<NewsItemsObj> items;

        /**
         * One entry: source name, title, introduction, source URL, head image URL, a numeric id
         * and a long time value.
         */
        public static class NewsItemsObj implements Serializable {

            private static final long serialVersionUID = -6210935693213854815L;

            public String source;
            public String title;
            public String introduction;
            public String sourceUrl;
            public String headImgUrl;
            public int id;
            public long time;
        }
    }
}
