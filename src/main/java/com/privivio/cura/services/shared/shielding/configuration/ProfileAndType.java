/*
 * Hash-map key that pairs a profile name with a shielding type. The transfer uses it to group
 * configurations, and LabelRuleConfiguration uses it to look them up.
 */
package com.privivio.cura.services.shared.shielding.configuration;

import com.privivio.cura.services.shared.shielding.ShieldingType;

import java.util.Objects;

public class ProfileAndType {
    private String profile;
    private ShieldingType type;

    public ProfileAndType(final String profile, final ShieldingType type) {
        this.profile = profile;
        this.type = type;
    }

    public String getProfile() {
        return profile;
    }

    public ShieldingType getType() {
        return type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ProfileAndType that = (ProfileAndType) o;
        // Objects.equals lets a null profile or type match null, so such keys still group
        // together.
        return Objects.equals(profile, that.profile) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps map lookups consistent with
        // equality.
        return Objects.hash(profile, type);
    }
}
