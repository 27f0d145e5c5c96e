/*
 * Describes one entry of a profile menu: an image resource int, a title, a TYPE that says which
 * action it stands for, a visibility flag and an optional list of child items. Sorting uses
 * compareTo, which orders items by their order field in ascending order. equals and hashCode fall
 * back to Object, so two items with identical fields are still different objects for list lookups
 * and hash sets. The constructor overloads differ only in which fields they fill, and every
 * unfilled field keeps its Java default.
 */
package com.renvobex.app.dal.models;

import java.util.List;

public class ProfileItem implements Comparable<ProfileItem> {

    public enum TYPE{
        EDIT_PROFILE,
        PAYMENT_METHODS,
        WALLET,
        SAVED_LOCATIONS,
        TERMS_AND_CONDITIONS,
        PAYMENTS_POLICY,
        PRIVACY_POLICY,
        NOTIFICATIONS,
        REFER_A_FRIEND,
        SUPPORT,
        APP_REVIEW,
        SEND_FEEDBACK,
        SIGN_OUT,
    }

    private int order;
    private int image;
    private String title;
    /**
     * Starts true, so only the four-argument constructor or setVisible can hide an item.
     */
    private boolean isVisible=true;
    /**
     * Child entries of the same type, letting one item carry a nested list.
     */
    private List<ProfileItem> summaryItemList;
    private TYPE type;

    public ProfileItem() {
    }

    public ProfileItem(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public ProfileItem(int image, String title, TYPE type) {
        this.order = order;
        this.image = image;
        this.title = title;
        this.type = type;
    }

    public ProfileItem(int image, String title, List<ProfileItem> summaryItemList) {
        this.image = image;
        this.title = title;
        this.summaryItemList = summaryItemList;
    }
    public ProfileItem(int order, int image, String title) {
        this.order = order;
        this.image = image;
        this.title = title;
    }

    public ProfileItem(int order, int image, String title, List<ProfileItem> summaryItemList) {
        this.order = order;
        this.image = image;
        this.title = title;
        this.summaryItemList = summaryItemList;
    }

    public ProfileItem(int image, String title, TYPE type,boolean isVisible) {
        this.order = order;
        this.image = image;
        this.title = title;
        this.type = type;
        this.isVisible = isVisible;
    }

    public boolean getVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProfileItem> getSummaryItemList() {
        return summaryItemList;
    }

    public void setSummaryItemList(List<ProfileItem> summaryItemList) {
        this.summaryItemList = summaryItemList;
    }

    @Override
    public int compareTo(ProfileItem o) {
        // Boxes this item's order and compares it with the other item's. Order 2 against order 5
        // gives a negative result, so lists sort in ascending order. Equal orders return 0, and
        // Collections.sort keeps such items in their existing relative order.
        return Integer.valueOf(getOrder()).compareTo(o.getOrder());
    }

    @Override
    public boolean equals(Object o2) {
        // Identity equality: contains and remove on a list match only the same instance.
        return super.equals(o2);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
}
