/*
 * Serializable event record for the local area, with public string fields, sortOrder included.
 * toString lists every field in a fixed order, starting with location, and shows "null" for each
 * one that is unset.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

import java.io.Serializable;

public class LocalAreaEvent implements Serializable {
    public String category;
    public String description;
    public String imageUrl;
    public String location;
    public String sortOrder;
    public String textualTime;
    public String title;
    public String url;

    @Override
    public String toString() {
        return "LocalAreaEvent{" + "location = " + location
            + ", title = " + title
            + ", description = " + description
            + ", imageUrl = " + imageUrl
            + ", url = " + url
            + ", textualTime = " + textualTime
            + ", category = " + category
            + ", sortOrder = " + sortOrder + '}';
    }
}
