/*
 * Read-only view of a worker's display data: names, photo, id and rating.
 */
package com.renvobex.app.dal.models.outcomes;

public interface Worker {
    String getFullName();
    String getNick();
    String getPhoto();
    int getId();
    double getRating();
}
