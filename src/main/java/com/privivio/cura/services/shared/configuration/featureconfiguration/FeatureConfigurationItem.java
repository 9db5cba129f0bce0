package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;

/**
 * One item of the feature configuration; its type names the feature and selects the subclass the
 * item is read into.
 */
public class FeatureConfigurationItem implements Serializable {

    private String name;
    /**
     * The type selects the subclass the item is read into. It is kept as a plain string, and
     * nothing here checks it.
     */
    private String type;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
