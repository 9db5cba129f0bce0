/*
 * Builds the row view models for the dialog that manages FMK organizations. The internal list
 * merges two sources into one map keyed by an id: organizations that have a SOR id become internal
 * rows. Then each managing organization either adds a municipality row or marks an
 * own-organization row as selected, creating that row if the first pass did not. A saved switch
 * state, when given, is applied last, and the rows are sorted with
 * FMKManagingOrganizationItemComparator. The external list is a separate filter over the same
 * managing organizations, in input order.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.valuesets.FmkOrganizationOriginValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class FMKManagingOrganizationItemViewModelFactory {

    /**
     * Each get() on these providers supplies a row view model that is then set up through its init
     * method; the three providers map to the three row kinds.
     */
    private final Provider<FMKExternalOrganizationItemViewModel> externalItemViewModelProvider;

    private final Provider<FMKInternalOrganizationItemViewModel> internalItemViewModelProvider;

    private final Provider<FMKMunicipalityOrganizationItemViewModel> municipalityItemViewModelProvider;

    @Inject
    public FMKManagingOrganizationItemViewModelFactory(
            Provider<FMKMunicipalityOrganizationItemViewModel> municipalityItemViewModelProvider,
            Provider<FMKInternalOrganizationItemViewModel> internalItemViewModelProvider,
            Provider<FMKExternalOrganizationItemViewModel> externalItemViewModelProvider) {
        this.municipalityItemViewModelProvider = municipalityItemViewModelProvider;
        this.internalItemViewModelProvider = internalItemViewModelProvider;
        this.externalItemViewModelProvider = externalItemViewModelProvider;
    }

    public List<FMKManagingOrganizationItemViewModel> createInternalOrganizationItemViewModels(
            boolean isEnabled,
            Collection<CombinedOrganizationDTO> combinedOrganizationDTOS,
            Collection<CuraFmkOrganization> managingOrganizations,
            Map<String, Boolean> savedState) {
        // The key is what lets the two passes below meet. An own-organization entry reuses a row
        // from the first pass only when its organization id equals the id part used as the key
        // there.
        Map<String, FMKManagingOrganizationItemViewModel> organizationViewModelMap = new HashMap<>();

        combinedOrganizationDTOS.forEach(combinedOrganizationDTO -> {
            // Organizations without a SOR id get no internal row from this pass.
            if (combinedOrganizationDTO.getSorId() != null) {
                FMKInternalOrganizationItemViewModel viewModel = internalItemViewModelProvider.get().init(isEnabled,
                        combinedOrganizationDTO.getName(), combinedOrganizationDTO.getId().getIdPart());
                // The key is the id part of the DTO's id, the same value handed to init as the
                // row's organization id.
                organizationViewModelMap.put(combinedOrganizationDTO.getId().getIdPart(), viewModel);
            }
        });

        managingOrganizations.forEach(m -> {
            // A null origin is treated as external. External has no case in this switch, so such
            // entries add no row here. createExternalOrganizationItemViewModels compares with ==
            // and so also skips null origins.
            FmkOrganizationOriginValueSet origin = (m.getOrigin() != null ? m.getOrigin() : FmkOrganizationOriginValueSet.EXTERNAL_ORGANIZATION);
            switch (origin) {
                case MUNICIPALITY:
                    // put replaces any entry already stored under this element-specific id. Two
                    // municipality entries with the same id leave only the later row.
                    organizationViewModelMap.put(
                            m.getBaseDt().getElementSpecificId(),
                            municipalityItemViewModelProvider.get().init(isEnabled, m.getDisplay())
                    );
                    break;
                case OWN_ORGANIZATION:
                    // Own-organization entries without an organization id are skipped entirely.
                    if (m.getOrganizationId() != null) {
                        // putIfAbsent keeps the row from the first pass. For example, a DTO with
                        // id part "A" yields a row, and an own-organization entry with id "A" then
                        // reuses it. That row is marked selected, gets the entry's POR identifier,
                        // and its label is replaced by the entry's display text.
                        organizationViewModelMap.putIfAbsent(
                                m.getOrganizationId(),
                                internalItemViewModelProvider.get().init(isEnabled, m.getDisplay(), m.getOrganizationId())
                        );

                        // The cast relies on the entry under this key being an internal row,
                        // either from the first pass or from the line above.
                        FMKInternalOrganizationItemViewModel fmkInternalOrganizationItemViewModel = (FMKInternalOrganizationItemViewModel) organizationViewModelMap.get(m.getOrganizationId());
                        fmkInternalOrganizationItemViewModel.setSelected(true);
                        fmkInternalOrganizationItemViewModel.setPorIdentifier(m.getPorIdentifier());
                        fmkInternalOrganizationItemViewModel.getOrganizationLabelViewModel().setValue(m.getDisplay());
                    }
                    break;
            }
        });
        // This runs after the selection above, so a restored switch value overrides it.
        // Organizations missing from savedState, or mapped to null, keep their current value. Only
        // internal rows are affected; municipality rows are left as built.
        if (savedState != null) {
            organizationViewModelMap.values().forEach(model -> {
                if (model instanceof FMKInternalOrganizationItemViewModel) {
                    FMKInternalOrganizationItemViewModel internalModel = (FMKInternalOrganizationItemViewModel) model;
                    Boolean isSelected = savedState.get(internalModel.getOrganizationId());
                    if (isSelected != null) {
                        internalModel.getOrganizationSwitchViewModel().setValueSilent(isSelected);
                    }
                }
            });
        }
        // HashMap iteration order is arbitrary, so the sort is what gives the list a defined
        // display order.
        ArrayList<FMKManagingOrganizationItemViewModel> returnList = new ArrayList<>(organizationViewModelMap.values());
        returnList.sort(new FMKManagingOrganizationItemComparator());
        return returnList;
    }

    /**
     * Only entries whose origin is exactly EXTERNAL_ORGANIZATION become rows, each carrying the
     * entry's POR identifier. The list is not sorted.
     */
    public List<FMKExternalOrganizationItemViewModel> createExternalOrganizationItemViewModels(
            boolean isEnabled,
            Collection<CuraFmkOrganization> managingOrganizations) {
        List<FMKExternalOrganizationItemViewModel> returnList = new ArrayList<>();

        managingOrganizations.forEach(m -> {
            if (m.getOrigin() == FmkOrganizationOriginValueSet.EXTERNAL_ORGANIZATION) {
                FMKExternalOrganizationItemViewModel external = externalItemViewModelProvider.get().init(isEnabled, m.getDisplay(), m.getOrganizationId());
                external.setPorIdentifier(m.getPorIdentifier());
                returnList.add(external);
            }
        });

        return returnList;
    }

}
