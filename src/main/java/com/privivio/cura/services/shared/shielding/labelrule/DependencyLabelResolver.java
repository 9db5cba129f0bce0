/*
 * Declares how labels of some type T are derived from each kind of dependency: ordinary resource,
 * reverse reference, system and sensitive system. Each kind has its own lookup that returns a set
 * of labels.
 */
package com.privivio.cura.services.shared.shielding.labelrule;

import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.shielding.dependency.SensitiveSystemDependency;
import com.privivio.cura.services.shared.shielding.dependency.SystemDependency;

import java.util.Set;

public interface DependencyLabelResolver<T> {

    Set<T> getLabelsForDependency(ResourceDependency dependency);

    Set<T> getLabelsForReverseReferenceDependency(ResourceReverseReferenceDependency dependency);

    Set<T> getLabelsForSensitiveSystemDependency(SensitiveSystemDependency dependency);

    Set<T> getLabelsForSystemDependency(SystemDependency dependency);

    /**
     * A yes/no check for a single reverse-reference dependency, separate from its label lookup;
     * nothing in this interface makes callers ask it before calling
     * getLabelsForReverseReferenceDependency.
     */
    boolean shouldReverseDependencyLabelsBeResolved(ResourceReverseReferenceDependency dependency);
}
