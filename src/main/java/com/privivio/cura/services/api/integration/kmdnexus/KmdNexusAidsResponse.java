package com.privivio.cura.services.api.integration.kmdnexus;

import java.util.Collections;
import java.util.List;

/**
 * <p>KmdNexusAidsResponse class.</p>
 *
 */
public class KmdNexusAidsResponse {

    /**
     * This starts as an empty immutable list, so a response that never had items set reads as
     * empty rather than null, but adding to that default list throws.
     */
    private List<KmdNexusAidItem> kmdNexusAidItems = Collections.emptyList();

    /**
     * <p>Getter for the field <code>kmdNexusAidItems</code>.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<KmdNexusAidItem> getKmdNexusAidItems() {
        return kmdNexusAidItems;
    }

    /**
     * <p>Setter for the field <code>kmdNexusAidItems</code>.</p>
     *
     * @param kmdNexusAidItems a {@link java.util.List} object.
     */
    public void setKmdNexusAidItems(List<KmdNexusAidItem> kmdNexusAidItems) {
        // The setter keeps the caller's list as it is, so passing null makes the getter return
        // null.
        this.kmdNexusAidItems = kmdNexusAidItems;
    }
}
