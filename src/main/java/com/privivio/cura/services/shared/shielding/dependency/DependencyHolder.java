/*
 * Read-only snapshot of dependency lookups for shielding: forward-resolved resources keyed by
 * ResourceDependency, reverse-referenced resources grouped per ResourceReverseReferenceDependency,
 * and two maps of codings for system and sensitive-system dependencies. Callers fill a Builder and
 * call build. The private constructor wraps each map in an unmodifiable view, so nothing can
 * change the maps through the holder. A view is not a copy, though: later changes made through the
 * original map passed to a setter still show through the holder.
 */
package com.privivio.cura.services.shared.shielding.dependency;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.realvaluesets.SecurityOrgLabel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.MultiMapUtils;
import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.HashSetValuedHashMap;

public class DependencyHolder {
    private final Map<ResourceDependency, BaseResource> resolvedDependencies;
    private final MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> resolvedReverseDependencies;
    private final Map<SystemDependency, Coding<SecurityOrgLabel>> systemDependencies;
    private final Map<SensitiveSystemDependency, Coding<SecurityOrgLabel>> sensitiveSystemDependencies;

    /**
     * Each field starts as an empty map, so a setter that is never called yields an empty lookup
     * rather than null. Setters replace the whole map instead of merging into it.
     */
    public static class Builder {
        private Map<ResourceDependency, BaseResource> resolvedDependencies = new HashMap<>();
        private MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> resolvedReverseDependencies = new HashSetValuedHashMap<>();
        private Map<SystemDependency, Coding<SecurityOrgLabel>> systemDependencies = new HashMap<>();
        private Map<SensitiveSystemDependency, Coding<SecurityOrgLabel>> sensitiveSystemDependencies = new HashMap<>();

        public DependencyHolder.Builder setResolvedDependency(Map<ResourceDependency, BaseResource> resolvedDependencies) {
            this.resolvedDependencies = resolvedDependencies;
            return this;
        }

        public DependencyHolder.Builder setResolvedReverseDependency(MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> resolvedReverseDependencies) {
            this.resolvedReverseDependencies = resolvedReverseDependencies;
            return this;
        }

        public DependencyHolder.Builder setSystemDependencies(Map<SystemDependency, Coding<SecurityOrgLabel>> systemDependencies) {
            this.systemDependencies = systemDependencies;
            return this;
        }

        public DependencyHolder.Builder setSensitiveSystemDependencies(Map<SensitiveSystemDependency, Coding<SecurityOrgLabel>> sensitiveSystemDependencies) {
            this.sensitiveSystemDependencies = sensitiveSystemDependencies;
            return this;
        }

        public DependencyHolder build() {
            return new DependencyHolder(resolvedDependencies, resolvedReverseDependencies, systemDependencies, sensitiveSystemDependencies);
        }
    }

    /**
     * Collections.unmodifiableMap rejects a null map with a NullPointerException. Passing null to
     * setResolvedDependency, setSystemDependencies or setSensitiveSystemDependencies therefore
     * fails here, at build time, not at the setter.
     */
    private DependencyHolder(Map<ResourceDependency, BaseResource> resolvedDependencies, MultiValuedMap<ResourceReverseReferenceDependency, BaseResource> resolvedReverseDependencies, Map<SystemDependency, Coding<SecurityOrgLabel>> systemDependencies, Map<SensitiveSystemDependency, Coding<SecurityOrgLabel>> sensitiveSystemDependencies) {
        this.resolvedDependencies = Collections.unmodifiableMap(resolvedDependencies);
        this.resolvedReverseDependencies = MultiMapUtils.unmodifiableMultiValuedMap(resolvedReverseDependencies);
        this.systemDependencies = Collections.unmodifiableMap(systemDependencies);
        this.sensitiveSystemDependencies = Collections.unmodifiableMap(sensitiveSystemDependencies);
    }

    /**
     * Returns null when no entry exists. Keys match on the resource id part alone, so a key built
     * from a different resource type with the same id part finds the same entry.
     */
    public BaseResource getResolvedDependency(ResourceDependency resourceDependency) {
        return resolvedDependencies.get(resourceDependency);
    }

    /**
     * Per the MultiValuedMap contract, an unknown key gives an empty, unmodifiable collection
     * rather than null.
     */
    public Collection<BaseResource> getResolvedReverseDependency(ResourceReverseReferenceDependency resourceReverseReferenceDependency) {
        return resolvedReverseDependencies.get(resourceReverseReferenceDependency);
    }

    public Map<SystemDependency, Coding<SecurityOrgLabel>> getSystemDependencies() {
        return systemDependencies;
    }

    public Map<SensitiveSystemDependency, Coding<SecurityOrgLabel>> getSensitiveSystemDependencies() {
        return sensitiveSystemDependencies;
    }
}
