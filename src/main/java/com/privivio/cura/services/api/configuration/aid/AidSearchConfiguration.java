/*
 * Stores a single mutable int limit on search results, which is 0 until it is set.
 */
package com.privivio.cura.services.api.configuration.aid;

public class AidSearchConfiguration {
    private int maxSearchResults;

    public int getMaxSearchResults() {
        return maxSearchResults;
    }

    public void setMaxSearchResults(int maxSearchResults) {
        this.maxSearchResults = maxSearchResults;
    }
}
