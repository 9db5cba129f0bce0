package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.services.api.configuration.activities.RecentlyUsedCataloguesConfiguration;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Converts the recently-used-catalogues configuration to and from the client DTO. Only the
 * catalogue code list crosses in either direction, passed by reference. On the DTO side the
 * default catalogue code is set to the same fixed string by map. Going back, that default is not
 * carried into the configuration.
 */
public class RecentlyUsedCataloguesDTO implements Serializable {

    public List<String> catalogueCodes;

    public String defaultCatalogueCode;

    public static RecentlyUsedCataloguesDTO map(RecentlyUsedCataloguesConfiguration configuration) {
        RecentlyUsedCataloguesDTO dto = new RecentlyUsedCataloguesDTO();
        dto.catalogueCodes = configuration.catalogueCodes;
        // Set regardless of the configuration, since the configuration object mapped here has no
        // default field that is read.
        dto.defaultCatalogueCode = "DEFAULT_CATALOGUE";
        return dto;
    }

    public static RecentlyUsedCataloguesConfiguration map(RecentlyUsedCataloguesDTO dto) {
        RecentlyUsedCataloguesConfiguration configuration = new RecentlyUsedCataloguesConfiguration();
        configuration.catalogueCodes = dto.catalogueCodes;
        return configuration;
    }

    /**
     * Goes through map so the default code is set the same way. The catalogue list is
     * Collections.emptyList, which is immutable, so adding codes to it throws
     * UnsupportedOperationException.
     */
    public static RecentlyUsedCataloguesDTO emptyDTO() {
        RecentlyUsedCataloguesConfiguration configuration = new RecentlyUsedCataloguesConfiguration();
        configuration.catalogueCodes = Collections.emptyList();
        return map(configuration);
    }

}
