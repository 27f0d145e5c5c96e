/*
 * Holds one key/value row of a summary, with an order for sorting and an optional list of nested
 * rows of the same type. Every constructor turns a null or "0" value into an empty string, but
 * setValue stores its argument as given. Equality and hashing look only at key and value, ignoring
 * case, so order and children play no part in them.
 */
package com.renvobex.app.dal.models;

import java.util.List;

public class SummaryItem implements Comparable<SummaryItem>{

    private int order;
    private String key;
    private String value;
    private List<SummaryItem> summaryItemList;

    public SummaryItem() {

    }

    public SummaryItem(String key, String value) {
        this.key = key;
        this.value = value;
        // A zero or missing value is stored as empty text; each constructor that takes a value
        // repeats this same check.
        if(value == null ||  value.equalsIgnoreCase("0")){
            this.value = "";
        }

    }

    public SummaryItem(String key, String value, List<SummaryItem> summaryItemList) {
        this.key = key;
        this.value = value;
        this.summaryItemList = summaryItemList;
        if(value == null ||  value.equalsIgnoreCase("0")){
            this.value = "";
        }

    }

    public SummaryItem(int order, String key, String value) {
        this.order = order;
        this.key = key;
        this.value = value;
        if(value == null ||  value.equalsIgnoreCase("0")){
            this.value = "";
        }

    }

    public SummaryItem(int order, String key, String value, List<SummaryItem> summaryItemList) {
        this.order = order;
        this.key = key;
        this.value = value;
        this.summaryItemList = summaryItemList;
        if(value == null ||  value.equalsIgnoreCase("0")){
            this.value = "";
        }

    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<SummaryItem> getSummaryItemList() {
        return summaryItemList;
    }

    public void setSummaryItemList(List<SummaryItem> summaryItemList) {
        this.summaryItemList = summaryItemList;
    }

    @Override
    public int compareTo(SummaryItem summaryItem) {
        // Sorts ascending by order; two items with the same order compare as 0 here even when
        // equals says they differ.
        return Integer.valueOf(this.getOrder()).compareTo(summaryItem.getOrder());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SummaryItem)) {
            return false;
        }
        return sameIgnoreCase(this.key, ((SummaryItem) obj).key) && sameIgnoreCase(this.value, ((SummaryItem) obj).value);

    }

    @Override
    public int hashCode() {
        return 31 * foldedHash(key) + foldedHash(value);
    }

    private static boolean sameIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    private static int foldedHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Each char goes through upper case and then lower case, the way equalsIgnoreCase
            // compares chars, so "Total" and "TOTAL" get the same hash, as equals requires.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

}
