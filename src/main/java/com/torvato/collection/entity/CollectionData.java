/*
 * Holds one day of collection records: a date label plus that day's rows, each row a name with a
 * run time and a cut time, all kept as plain strings. The presenter delivers a list of these, and
 * the data fragment shows one entry per date tab. It reads cd_date for the tab text and dlist for
 * the list rows.
 */
package com.torvato.collection.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionData implements Serializable {
    private String cd_date;
    private List<DateCollectionData> dlist;

    public String getCd_date() {
        return cd_date;
    }

    public void setCd_date(String cd_date) {
        this.cd_date = cd_date;
    }

    public List<DateCollectionData> getDlist() {
        return dlist;
    }

    public void setDlist(List<DateCollectionData> dlist) {
        this.dlist = dlist;
    }

    /**
     * A non-static inner class, so every row instance belongs to an enclosing CollectionData
     * instance.
     */
    public class DateCollectionData implements Serializable{
        private String collection_name;
        private String collection_runtime;
        private String collection_cuttime;

        public String getCollection_name() {
            return collection_name;
        }

        public void setCollection_name(String collection_name) {
            this.collection_name = collection_name;
        }

        public String getCollection_runtime() {
            return collection_runtime;
        }

        public void setCollection_runtime(String collection_runtime) {
            this.collection_runtime = collection_runtime;
        }

        public String getCollection_cuttime() {
            return collection_cuttime;
        }

        public void setCollection_cuttime(String collection_cuttime) {
            this.collection_cuttime = collection_cuttime;
        }
    }
}
