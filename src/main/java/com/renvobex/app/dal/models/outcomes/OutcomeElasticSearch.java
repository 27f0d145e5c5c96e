/*
 * Maps a service-search reply in which each hit wraps its data under _source. A caller walks
 * getHits() and calls getSource() on each hit to reach ID, name and search_term. Only Source has
 * setters; the hit list and the Hit wrapper are read-only after Gson fills them.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Service search reply. Each hit's _source is a Source: the search service code, the name and the
 * comma-separated search terms.
 */
public class OutcomeElasticSearch {

    @SerializedName("hits")
    private List<Hit> hits;

    public List<Hit> getHits() {
        return hits;
    }

    public static class Hit {

        @SerializedName("_source")
        private Source source;

        public Source getSource() {
            return source;
        }
    }

    public static class Source {

        /**
         * The search service code arrives under key ID as text, not as a number.
         */
        @SerializedName("ID")
        private String iD;

        @SerializedName("name")
        private String name;

        @SerializedName("search_term")
        private String searchTerm;

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        public void setSearchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
        }
    }
}
