/*
 * Request body holding the list of URLs to sync; the list is stored as passed and stays null with
 * the no-argument constructor.
 */
package com.privivio.cura.services.api.valuesets.sync;

import java.util.List;

public class ValueSetSyncRequestJSON {

    private List<String> urlsToSync;

    public ValueSetSyncRequestJSON() {
    }

    public ValueSetSyncRequestJSON (List<String> urls) {
        this.urlsToSync = urls;
    }

    public List<String> getUrls () {
        return urlsToSync;
    }

}
