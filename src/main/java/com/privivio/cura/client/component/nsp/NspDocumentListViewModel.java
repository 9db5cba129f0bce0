/*
 * Loads the current citizen's NSP documents of one document type and turns them into list items
 * for display. loadDataForReadOnly fetches the search result and remembers the navigation
 * parameter. modelToViewModel then reads that parameter for the title, sorts the documents by
 * creation date descending, wraps each in an item view model, reports any search issues in an
 * error dialog and publishes the items. The parameter is also kept as extra view state, so it can
 * be stored and put back with the screen.
 */
package com.privivio.cura.client.component.nsp;

import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentDTO;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentListSearchResultDTO;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

/**
 * The view model for the screen that lists the NSP documents of the current citizen,
 * newest first.
 */
public class NspDocumentListViewModel extends OverviewViewModel<NspDocumentListSearchResultDTO, NspDocumentListNavigationParameter> {

    /**
     * Title shown for the screen, set again on each modelToViewModel call from the document type's
     * resource key.
     */
    private final StringViewModel screenTitle = new StringViewModel();
    /**
     * Set by loadDataForReadOnly or setExtraViewState; modelToViewModel dereferences it, so one of
     * these must run first or a NullPointerException follows.
     */
    private NspDocumentListNavigationParameter navigationParameter;
    /**
     * Backing list for getItems; its contents are swapped wholesale on each modelToViewModel call.
     */
    private final ObservableArrayList<NspDocumentListItemViewModel> observableArrayList = new ObservableArrayList<>();

    private final NspDocumentService nspDocumentService;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;

    @Inject
    public NspDocumentListViewModel(NspDocumentService nspDocumentService, NavigationService navigationService, CitizenContext citizenContext,
                                   ResourceManager resourceManager, DialogService dialogService) {
        this.nspDocumentService = nspDocumentService;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
    }


    @Override
    protected NspDocumentListSearchResultDTO loadDataForReadOnly(NspDocumentListNavigationParameter navigationParameter) throws ServiceException {
        // Kept because modelToViewModel receives only the search result and still needs the
        // document type.
        this.navigationParameter = navigationParameter;
        // The search is scoped to whichever citizen is in context at the time of the call.
        return nspDocumentService.searchDocumentList(navigationParameter.getDocumentType(), citizenContext.getCurrentCitizenReference());
    }

    @Override
    protected void modelToViewModel(NspDocumentListSearchResultDTO nspDocumentListSearchResultDTO) {
        screenTitle.setValue(getScreenTitle(navigationParameter.getDocumentType()));

        var nspDocumentDTOS = nspDocumentListSearchResultDTO.nspDocuments;
        // Sorts the DTO's own list in place, newest first: the lambda names its first argument b,
        // so comparing a to b reverses the natural order. ObjectUtils.compare ranks null below any
        // date, so documents without a creation date end up last; dates 1, null, 3 come out as 3,
        // 1, null.
        Collections.sort(nspDocumentDTOS, (b, a) -> ObjectUtils.compare(a.creationDate, b.creationDate));
        var nspDocumentListItemViewModels = new ArrayList<NspDocumentListItemViewModel>();
        for (NspDocumentDTO nspDocumentDTO : nspDocumentDTOS) {
            // Each item receives the navigation service along with its document.
            nspDocumentListItemViewModels.add(new NspDocumentListItemViewModel(nspDocumentDTO, navigationService));
        }

        // The dialog is raised before the list is replaced; clearing the issues afterwards means a
        // second modelToViewModel call on the same result object does not show them again.
        if (!nspDocumentListSearchResultDTO.issues.isEmpty()) {
            dialogService.showError(getSearchIssues(nspDocumentListSearchResultDTO.issues), getSearchIssuesDialogTitle());
            nspDocumentListSearchResultDTO.issues.clear();
        }

        // Replaces the previous contents with the newly built list in one call; a result with no
        // documents leaves the list empty.
        observableArrayList.replaceAll(nspDocumentListItemViewModels);
    }

    @Override
    protected Serializable getExtraViewState() {
        // Returns what setExtraViewState stored or loadDataForReadOnly remembered, or null if
        // neither has run.
        return navigationParameter;
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // The cast throws ClassCastException for any other Serializable type; null passes and
        // leaves the parameter unset.
        navigationParameter = (NspDocumentListNavigationParameter) extraViewState;
    }

    private String getScreenTitle(NspDocumentService.NspDocumentType nspDocumentType) {
        // The key is built from the type's representation, so a representation "x" looks up
        // "nsp_x_list_title".
        return resourceManager.getResource(String.format("nsp_%s_list_title",
                nspDocumentType.getRepresentation()));
    }

    private String getSearchIssuesDialogTitle() {
        return resourceManager.getResource("nsp_document_search_issue_title");
    }

    private String getSearchIssues(List<IssueTypeEnum> issues) {
        // Looks up one resource per issue, using a key built from the lower-cased enum constant
        // name; NOT_FOUND would give "nsp_document_search_not_found". The messages are joined with
        // the platform line separator, one line per issue, and an empty list yields an empty
        // string.
        return issues.stream()
                .map(issue -> String.format("nsp_document_search_%s", issue.name().toLowerCase()))
                .map(resourceManager::getResource).collect(Collectors.joining(System.lineSeparator()));
    }


    public StringViewModel getScreenTitle() {
        return screenTitle;
    }

    /**
     * Exposes the observable side of the backing list, which reflects every replaceAll.
     */
    public ObservableItems<NspDocumentListItemViewModel> getItems() {
        return observableArrayList.getObservableItems();
    }

    
}
