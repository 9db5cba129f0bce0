/*
 * Feature configuration item that pairs an on/off flag for external links with the list of
 * configured links.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration.link;

import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfigurationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains the external links configuration.
 *
 */
public class ExternalLinksConfiguration extends FeatureConfigurationItem {

    public boolean isExternalLinksEnabled;

    /**
     * Starts as an empty list rather than null, so callers can iterate it when no links are set.
     */
    public List<LinkItem> links = new ArrayList<>(0);
}
