/*
 * Shared base for informational label rules. It supplies a name taken from the concrete class, and
 * empty dependency lists for rules that need no other resources. It also provides the profile
 * checks that subclasses run first in executeRule and getDependencies. Subclasses override only
 * the pieces they need.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.util.ProfileHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public abstract class InformationalLabelBaseRule implements InformationalLabelRule {

    @Override
    public String getName() {
        // The simple class name, e.g. InvoiceRule, is what appears in the profile-check error
        // messages.
        return this.getClass().getSimpleName();
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        return Collections.emptyList();
    }

    @Override
    public Collection<ResourceReverseReferenceDependency> getReverseReferenceDependencies(BaseResource resource) {
        return Collections.emptyList();
    }

    /**
     * Throws IllegalStateException when the main profile differs, including when it is null. It
     * returns the profile so callers can branch on it.
     */
    protected String checkProfileIsValid(BaseResource resource, String validProfile) {
        String profile = ProfileHelper.getMainProfile(resource);

        if (!validProfile.equals(profile)) {
            throw new IllegalStateException(getName() + " is not applicable for: " + profile);
        }

        return profile;
    }

    /**
     * Set variant for rules that cover several profiles, as LetterRule does; it throws and returns
     * the same way.
     */
    protected String checkProfileIsValid(BaseResource resource, Set<String> validProfiles) {
        String profile = ProfileHelper.getMainProfile(resource);

        if (!validProfiles.contains(profile)) {
            throw new IllegalStateException(getName() + " is not applicable for: " + profile);
        }

        return profile;
    }
}
