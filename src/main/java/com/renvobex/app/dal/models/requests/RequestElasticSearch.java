/*
 * Builds a search over an external index. getURL puts the shared static query into both a name
 * wildcard and a search-term wildcard and limits hits to the user's current city. The body carries
 * size "10" and a sort whose nested order defaults to "asc". The reply is read from its "hits"
 * element into OutcomeElasticSearch, and the Authorization header is added only when a token
 * exists.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.OutcomeElasticSearch;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.Map;

public class RequestElasticSearch extends Request {
    /**
     * Static, so one value serves every instance; it must be set before getURL is called, or the
     * URL contains the text "null".
     */
    public static String query;

    @Expose
    @SerializedName("size")
    private String size	= "10";
    @Expose
    @SerializedName("sort")
    private RequestElasticSearch.Sort sort = new RequestElasticSearch.Sort();

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public RequestElasticSearch.Sort getSort() {
        return sort;
    }

    public void setSort(RequestElasticSearch.Sort sort) {
        this.sort = sort;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        Map<String, String> headers = new HashMap<>();
        AuthToken authToken = USER.getAuthToken();
        // Without a token, or with an empty access token, the header map is sent empty rather than
        // with a partial Authorization value.
        if (authToken != null && !CUtils.isEmpty(authToken.getAccessToken())) {
            headers.put("Authorization", authToken.getTokenType() + " " + authToken.getAccessToken());
        }
        return headers;
    }

    @Override
    public String getURL() {
        return WebConstants.getHost("HOST_SEARCH", "https://search.example/") + "elastic/index/service/_search?q=(+name:*" + query + "*+search_term:*" + query + "*)%20AND%20City:" + USER.getCurrentCity();
    }

    @Override
    public Class<?> getResponseClass() {
        return OutcomeElasticSearch.class;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getResponseMappingElement() {
        return "hits";
    }

    @Override
    public boolean hasCompleteURL() {
        // True because getURL already starts with the search host.
        return true;
    }

    public static class Sort {
        @Expose
        @SerializedName("order")
        private RequestElasticSearch.Order order = new RequestElasticSearch.Order();

        public Sort()
        {
            // With this default the sort serializes as {"order":{"order":"asc"}}.
            order.setOrder("asc");
        }

        public RequestElasticSearch.Order getOrder() {
            return order;
        }

        public void setOrder(RequestElasticSearch.Order order) {
            this.order = order;
        }
    }

    public static class Order
    {
        @Expose
        @SerializedName("order")
        private String order;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }
}
