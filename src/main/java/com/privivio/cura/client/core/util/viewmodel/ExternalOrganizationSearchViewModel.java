/*
 * Drives an infix search over external organizations. doSearch calls the service's offline search
 * with the current SOR identifier and organization type filters, a result limit and the
 * electronic-communication flag. It wraps each returned reference in an InfixSearchItem labelled
 * with its display text and sorts the items alphabetically. When a result is picked,
 * setInfixResult recomputes its display text through the service and stores it in valueViewModel.
 * If that lookup fails, the value is left null and a fallback text is shown.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExternalOrganizationSearchViewModel extends InfixSearchViewModel<Reference<CuraExternalOrganization>> {

    /**
     * Filter passed to every search. The four-argument constructor copies the given list into this
     * one, whereas setSorIdentifiers replaces it with the caller's own list.
     */
    private List<SORIdentifierTypeEnum> sorIdentifiers = new ArrayList<>();

    private List<CuraExternalOrganizationTypeValueSet> organizationTypes = new ArrayList<>();
    private final ExternalOrganizationService externalOrganizationService;
    /**
     * Fixed at construction and passed unchanged to every offline search.
     */
    private final boolean expectElectronicCommunication;

    public ExternalOrganizationSearchViewModel(VisibilityAndEnablementViewModel showLoadingIndicatorViewModel,
                                               ExternalOrganizationService externalOrganizationService,
                                               boolean expectElectronicCommunication) {
        super(showLoadingIndicatorViewModel);
        this.externalOrganizationService = externalOrganizationService;
        this.expectElectronicCommunication = expectElectronicCommunication;
    }

    public ExternalOrganizationSearchViewModel(VisibilityAndEnablementViewModel showLoadingIndicatorViewModel,
                                               ExternalOrganizationService externalOrganizationService,
                                               boolean expectElectronicCommunication,
                                               List<SORIdentifierTypeEnum> sorIdentifiers) {
        super(showLoadingIndicatorViewModel);
        this.externalOrganizationService = externalOrganizationService;
        this.expectElectronicCommunication = expectElectronicCommunication;
        // ArrayList.addAll throws NullPointerException on a null list, so this constructor needs a
        // list, which may be empty.
        this.sorIdentifiers.addAll(sorIdentifiers);
    }


    public ExternalOrganizationService getExternalOrganizationService() {
        return externalOrganizationService;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change what the next search
     * filters on.
     */
    public void setSorIdentifiers(List<SORIdentifierTypeEnum> sorIdentifiers) {
        this.sorIdentifiers = sorIdentifiers;
    }

    public void setOrganizationTypes(List<CuraExternalOrganizationTypeValueSet> organizationTypes) {
        this.organizationTypes = organizationTypes;
    }

    @Override
    public String getSearchTextForItem(Reference<CuraExternalOrganization> itemToSearchDisplayTextFor) {
        return itemToSearchDisplayTextFor.getDisplay();
    }

    @Override
    public void setInfixResult(Reference<CuraExternalOrganization> searchItem) {
        // A null or empty reference clears the selection instead of being looked up.
        if (searchItem == null || searchItem.isEmpty()) {
            valueViewModel.setValue(null);
        } else {
            try {
                // The reference's display text is replaced by the one the service derives for it,
                // and that text is shown alongside the value.
                searchItem.setDisplay(ExternalOrganizationService.getDisplayTextFromOrganization(externalOrganizationService,
                    searchItem));
                valueViewModel.setValue(searchItem, searchItem.getDisplay());
            } catch (RuntimeException rt) {
                searchItem.setDisplay(CitizenService.NO_CAREPROVIDER_RESOURCE_FOUND.getName());
                valueViewModel.setValue(null, searchItem.getDisplay());
            }
        }
    }

    @Override
    public List<InfixSearchItem<Reference<CuraExternalOrganization>>> doSearch(String text, int limit) {
        List<Reference<CuraExternalOrganization>> externalOrganizationSearchResult =
            externalOrganizationService.searchOrganizationsOffline(text, sorIdentifiers, organizationTypes, limit, expectElectronicCommunication);

        List<InfixSearchItem<Reference<CuraExternalOrganization>>> result = new ArrayList<>(externalOrganizationSearchResult.size());

        for (Reference<CuraExternalOrganization> organization : externalOrganizationSearchResult) {
            InfixSearchItem<Reference<CuraExternalOrganization>> searchItem = new InfixSearchItem<>(organization.getDisplay());
            searchItem.setValue(organization);
            result.add(searchItem);
        }
        // Sorting happens after the service applied the limit, so the limit decides which
        // organizations appear and the sort only reorders them. It compares the same display text
        // the items were labelled with.
        Collections.sort(result, new AlphabeticComparator<>() {

            @Override
            protected String getCompareText(InfixSearchItem<Reference<CuraExternalOrganization>> refInfixSearchItem) {
                return refInfixSearchItem.getDisplayText();
            }
        });

        return result;
    }

    @Override
    public int getThreshold() {
        return 1;
    }
}
