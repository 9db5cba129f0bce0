/*
 * Search model for route-of-administration value-set entries in a medication order; each entry is
 * labelled and searched by its resource pair. Entries listed as updated values stay hidden unless
 * the release configuration enables them.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.component.medication.UpdatedRouteOfAdministrationValues;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.util.Arrays;

import org.apache.commons.lang3.tuple.Pair;

public final class RouteOfAdministrationSearchViewModel extends MedicationOrderValueSetViewModel<MedicationOrderRouteOfAdministrationValueSet> {

    /**
     * Set once in the constructor from the release configuration check for
     * UpdatedRouteOfAdministrationValues' major version.
     */
    private boolean useUpdatedRouteOfAdministration;

    public RouteOfAdministrationSearchViewModel(ResourceManager resourceManager, ReleaseConfiguration conf, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(MedicationOrderRouteOfAdministrationValueSet.class, resourceManager, "medication_order_mandatory_route", visibilityAndEnablementViewModel);
        useUpdatedRouteOfAdministration = conf.requiredMajorBeforeEnableFeature(UpdatedRouteOfAdministrationValues.enableInMajorVersion);
    }

    @Override
    protected ValueSetSearchViewModel.ValueSetItemWrapper<MedicationOrderRouteOfAdministrationValueSet> wrapValue(MedicationOrderRouteOfAdministrationValueSet item) {
        Pair<String, String> pair = getResourcePair(item);
        return new MedicationOrderValueSetWrapper<>(item, pair.getLeft() + " - " + pair.getRight(), Arrays.asList(pair.getLeft(), pair.getRight()));
    }

    @Override
    protected boolean isIncluded(MedicationOrderRouteOfAdministrationValueSet searchItem) {
        if( !useUpdatedRouteOfAdministration &&
            UpdatedRouteOfAdministrationValues.updatedValuesRouteOfAdministrationValueSet.contains(searchItem))
        {
            return false;
        }
        return true;
    }

    /**
     * Lets callers see whether updated route values are currently shown.
     */
    public boolean getUseUpdatedRouteOfAdministration() {
        return useUpdatedRouteOfAdministration;
    }
}
