/*
 * Loads the citizens the logged-in practitioner has contacts for within the login organization,
 * and exposes them as sorted row view models for the table. The work is split across two
 * OverviewViewModel overrides: loadDataForReadOnly fetches a ContactResponsibleResultsDTO, and
 * modelToViewModel turns it into rows. Each row is built with this view model as its parent, so a
 * row click comes back to setSelectedResult, which asks NavigateToCitizenService to check access
 * and navigate.
 */
package com.privivio.cura.client.component.contactpersons.viewmodel;

import androidx.annotation.NonNull;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.domain.contactpersons.ContactResponsibleResultsDTO;
import com.privivio.cura.client.core.domain.mycitizencontactoverview.MyCitizenContactOverviewDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.mycitizencontactoverview.MyCitizenContactOverviewService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ContactResponsibleDialogViewModel extends OverviewViewModel<ContactResponsibleResultsDTO, NavigationParameter> {
    private final MyCitizenContactOverviewService myCitizenContactOverviewService;
    private final NavigateToCitizenService navigateToCitizenService;
    private final UserContext userContext;
    private final ResourceManager resourceManager;
    /**
     * The list the fragment observes through getResultItemViewModels. modelToViewModel replaces
     * its contents in a single call.
     */
    private final ObservableArrayList<ContactResponsibleDialogResultItemViewModel> resultItemViewModels = new ObservableArrayList<>();
    /**
     * Starts as GONE. It is wrapped by infoRowViewModel below, with null as the second argument,
     * and that wrapper is what the fragment hands to the table as its info row.
     */
    private final LabelWidgetViewModel maxSearchResultsReachedViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final InfoRowViewModel infoRowViewModel = new InfoRowViewModel(maxSearchResultsReachedViewModel, null);
    private final CitizenIdentifierFormatModel formatModel;

    @Inject
    public ContactResponsibleDialogViewModel(MyCitizenContactOverviewService myCitizenContactOverviewService,
                                             NavigateToCitizenService navigateToCitizenService,
                                             UserContext userContext, ResourceManager resourceManager,
                                             CitizenIdentifierFormatModel formatModel) {
        this.myCitizenContactOverviewService = myCitizenContactOverviewService;
        this.navigateToCitizenService = navigateToCitizenService;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.formatModel = formatModel;
    }

    @NonNull
    @Override
    protected ContactResponsibleResultsDTO loadDataForReadOnly(@NonNull NavigationParameter navigationParameter) throws ServiceException {
        // Both ids come from the current user context as strings, so the search is scoped to the
        // logged-in practitioner and their login organization.
        String practitionerId= FHIRResourceHelper.getIdAsString(userContext.getPractitioner().getId());
        String organisationId = FHIRResourceHelper.getIdAsString(userContext.getLoginOrganization().getId());

        return myCitizenContactOverviewService.findCitizensWithContacts(practitionerId, organisationId);
    }

    @Override
    protected void modelToViewModel(@NonNull ContactResponsibleResultsDTO contactResponsibleResults) {
        // This local list shadows the field of the same name, which is why the replaceAll below
        // needs the this qualifier to reach the field.
        List <ContactResponsibleDialogResultItemViewModel> resultItemViewModels = new ArrayList<>();

        for (MyCitizenContactOverviewDTO citizen: contactResponsibleResults.getResultsFromSearch()){
            resultItemViewModels.add(new ContactResponsibleDialogResultItemViewModel(citizen, this, resourceManager, formatModel));
        }
        // Sorting happens before publishing, so observers receive one already-ordered replacement
        // instead of separate adds.
        resultItemViewModels.sort(getContactResponsibleComparator());
        this.resultItemViewModels.replaceAll(resultItemViewModels);
    }

    @NonNull
    public ObservableItems<ContactResponsibleDialogResultItemViewModel> getResultItemViewModels() {
        return resultItemViewModels.getObservableItems();
    }

    @NonNull
    public InfoRowViewModel getMaxSearchResultsReachedViewModel() {
        return infoRowViewModel;
    }

    /**
     * Orders rows by the first-name label value, then by the last-name label value to break ties.
     * For example, Anna Berg comes before Anna Holm, which comes before Bo Ahl.
     */
    private static Comparator<ContactResponsibleDialogResultItemViewModel> getContactResponsibleComparator() {
        return Comparator
                .comparing((ContactResponsibleDialogResultItemViewModel result) -> result.getFirstName().getValue())
                .thenComparing(result -> result.getLastName().getValue());
    }

    /**
     * Reached through a row's ChangeSelectedStateCallback. It passes the row's citizen id and true
     * to the access check before navigation.
     */
    public void setSelectedResult(@NonNull ContactResponsibleDialogResultItemViewModel result) {
        navigateToCitizenService.checkCitizenAccessAndNavigateTo(result.getCitizenId(), true);
    }
}
