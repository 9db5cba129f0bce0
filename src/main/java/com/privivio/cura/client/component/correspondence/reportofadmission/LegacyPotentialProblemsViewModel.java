/*
 * Shows one potential problem as two text models taken from a pair. The left HealthProblemArea
 * supplies the area name through getProblemAreaForLocale, and the right PotentialProblems supplies
 * the description.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;

import org.apache.commons.lang3.tuple.Pair;

public class LegacyPotentialProblemsViewModel {

    private final StringViewModel areaModel;
    private final StringViewModel descriptionModel;

    public LegacyPotentialProblemsViewModel(Pair<HealthProblemArea, PotentialProblems> pair) {
        // Both sides of the pair are dereferenced directly, so a null left or right value throws
        // during construction.
        areaModel = new StringViewModel(pair.getLeft().getProblemAreaForLocale());
        descriptionModel = new StringViewModel(pair.getRight().getDescription());
    }

    public StringViewModel getAreaModel() {
        return areaModel;
    }

    public StringViewModel getDescriptionModel() {
        return descriptionModel;
    }
}
