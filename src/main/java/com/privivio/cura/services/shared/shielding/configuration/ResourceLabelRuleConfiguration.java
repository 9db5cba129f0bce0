/*
 * Serializable record with final fields describing one version of a label rule for a profile and
 * shielding type, together with its rule name and creation date. The transfer groups these records
 * by profile and type, sorts them by version, and picks the highest version whose rule name is in
 * the implemented set.
 */
package com.privivio.cura.services.shared.shielding.configuration;

import com.privivio.cura.services.shared.shielding.ShieldingType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class ResourceLabelRuleConfiguration implements Serializable {
    private final String profile;
    private final ShieldingType type;
    /**
     * Versions are compared as ints, so version 10 sorts after version 9.
     */
    private final int version;
    private final String rule;
    private final Date dateCreated;

    public ResourceLabelRuleConfiguration(String profile, ShieldingType type, int version, String rule, Date dateCreated) {
        this.profile = profile;
        this.type = type;
        this.version = version;
        this.rule = rule;
        this.dateCreated = dateCreated;
    }

    public String getProfile() {
        return profile;
    }

    public String getRule() {
        return rule;
    }

    public int getVersion() {
        return version;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public ShieldingType getType() {
        return type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ResourceLabelRuleConfiguration that = (ResourceLabelRuleConfiguration) o;
        // Equality covers all five fields, so two entries that differ only in creation date are
        // unequal. Selecting the active rule sorts by version and does not use equality.
        return version == that.version &&
                Objects.equals(profile, that.profile) &&
                Objects.equals(type, that.type) &&
                Objects.equals(rule, that.rule) &&
                Objects.equals(dateCreated, that.dateCreated);
    }

    @Override
    public int hashCode() {
        return Objects.hash(profile, type, version, rule, dateCreated);
    }
}
