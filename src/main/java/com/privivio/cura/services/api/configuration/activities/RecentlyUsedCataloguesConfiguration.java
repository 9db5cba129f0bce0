package com.privivio.cura.services.api.configuration.activities;

import java.util.List;

/**
 * The activity catalogues a practitioner used last, as a practitioner setting.
 */
public class RecentlyUsedCataloguesConfiguration {
    /**
     * No default, so it is null until assigned; order and duplicates are left to the caller.
     */
    public List<String> catalogueCodes;
}
