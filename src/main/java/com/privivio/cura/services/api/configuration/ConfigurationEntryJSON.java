/*
 * Carries one configuration setting through the configuration API as a mutable bean. It can be
 * filled field by field after the no-argument constructor, through the full constructor, or
 * through newInstance. The type and typeValue fields go together: the enum gives the kind of
 * holder and typeValue names it. No setter validates, so any combination, nulls included, is
 * stored as given.
 */
package com.privivio.cura.services.api.configuration;

/**
 * One setting as the configuration API reads and writes it: its key, its value (text, often
 * JSON), whom it applies to (type and type value) and its variance and version.
 */
public class ConfigurationEntryJSON {

    private String key;
    private String value;
    private SystemSettingType type;
    private SystemSettingVariance variance;
    private String typeValue;
    private String typeValueDisplay;
    private String description;
    /**
     * A boxed Integer, so null stands for no version, which is distinct from 0.
     */
    private Integer version;
    private String modifiedBy;
    /**
     * Held as text, not as a date type; nothing here parses it, so its format is whatever the
     * caller supplies.
     */
    private String modified;

    public ConfigurationEntryJSON() {
    }

    /**
     * Assigns every field in parameter order. Most parameters are Strings, so swapping two of them
     * still compiles and stores each value in the other field.
     */
    public ConfigurationEntryJSON(String key, String value, SystemSettingType type, SystemSettingVariance variance, String typeValue,
                                  String typeValueDisplay, String description, Integer version, String modifiedBy, String modified) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.variance = variance;
        this.typeValue = typeValue;
        this.typeValueDisplay = typeValueDisplay;
        this.description = description;
        this.version = version;
        this.modifiedBy = modifiedBy;
        this.modified = modified;
    }

    public static ConfigurationEntryJSON newInstance(String key, String value, SystemSettingType type, SystemSettingVariance variance, String typeValue,
                                                     String description, Integer version) {
        // Leaves typeValueDisplay, modifiedBy and modified null; e.g. newInstance(key, value,
        // SYSTEM, CUSTOMER, null, description, 1) gives version 1 with those three fields unset
        // until their setters are called.
        return new ConfigurationEntryJSON(key, value, type, variance, typeValue, null, description, version, null, null);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public SystemSettingType getType() {
        return type;
    }

    public void setType(SystemSettingType type) {
        this.type = type;
    }

    public SystemSettingVariance getVariance() {
        return variance;
    }

    public void setVariance(SystemSettingVariance variance) {
        this.variance = variance;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValueDisplay() {
        return typeValueDisplay;
    }

    public void setTypeValueDisplay(String typeValueDisplay) {
        this.typeValueDisplay = typeValueDisplay;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
}
