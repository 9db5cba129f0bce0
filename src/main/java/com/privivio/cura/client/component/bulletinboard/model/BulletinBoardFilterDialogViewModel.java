/*
 * Drives the bulletin board filter dialog. It loads the eligible organizations and preselects
 * those the navigation parameter already names, then on confirm writes the selection back into
 * that same parameter. loadDataForCreate fetches the eligible list, keeps the chosen references
 * that match it, and builds the data model. viewModelToModel reads the editor's selection, falls
 * back to the login organization when nothing is chosen, and stores the chosen list, the checkbox
 * value and every eligible organization on the parameter. saveModel does nothing and
 * hasUnsavedChanges always reports false, so results reach the caller only through the parameter.
 */
package com.privivio.cura.client.component.bulletinboard.model;

import com.privivio.cura.client.component.bulletinboard.navigation.BulletinBoardAddFilterNavigationParameter;
import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BulletinBoardFilterDialogViewModel extends DialogViewModel2<BulletinBoardFilterDataModel> {

    private final NoticeService noticeService;
    private final UserContext userContext;
    private final OrganizationListEditorViewModel organizationListEditorViewModel;
    private CheckBoxValueWidgetViewModel allOrganizations;
    /**
     * Starts empty and is replaced on each create load; viewModelToModel maps whatever it holds at
     * that time.
     */
    List<LockableOrganization> allOrganizationsList;

    @Inject
    public BulletinBoardFilterDialogViewModel(OrganizationListEditorViewModel organizationListEditorViewModel, NoticeService noticeService, UserContext userContext) {
        // The editor is handed this dialog's read-only view model before anything else, so its
        // fields follow the dialog's read-only state.
        organizationListEditorViewModel.setReadonlyViewModel(getReadOnlyViewModel());
        this.organizationListEditorViewModel = organizationListEditorViewModel;
        this.noticeService = noticeService;
        this.userContext = userContext;

        // The all-organizations checkbox starts unchecked and follows the dialog's common
        // enablement.
        allOrganizations = new CheckBoxValueWidgetViewModel(false, new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        allOrganizationsList = new ArrayList<>();
    }

    @Override
    protected void modelToViewModel(BulletinBoardFilterDataModel model) {
        organizationListEditorViewModel.modelToViewModel(model.organizations);
        allOrganizations.setValue(model.allOrganizationsCheck);
    }

    @Override
    protected BulletinBoardFilterDataModel loadDataForCreate(CreateNavigationParameter createNavigationParameter) throws ServiceException {

        // One fetch serves two purposes: it is the list of possible organizations and the lookup
        // table for resolving chosen references.
        allOrganizationsList = noticeService.getEligibleOrganizationsFormatted();

        // A parameter of any other type fails this cast with a ClassCastException.
        BulletinBoardAddFilterNavigationParameter navigationParameter = (BulletinBoardAddFilterNavigationParameter) createNavigationParameter;
        // When the parameter's allOrganizations flag is set, the chosen list comes out empty, so
        // nothing is preselected.
        BulletinBoardFilterDataModel model = new BulletinBoardFilterDataModel(getOrganizationsFormatted(getOrganizationsForCreate(navigationParameter), allOrganizationsList), allOrganizationsList);
        model.allOrganizationsCheck = navigationParameter.allOrganizations;
        return model;
    }

    @Override
    protected boolean hasUnsavedChanges(BulletinBoardFilterDataModel model) {
        return false;
    }

    @Override
    protected BulletinBoardFilterDataModel viewModelToModel(BulletinBoardFilterDataModel model) {

        List<LockableOrganization> selectedOrganizations = organizationListEditorViewModel.viewModelToModel(model.organizations).getChosenOrganizations();
        // Null entries are dropped before the empty check, so a selection of only nulls also falls
        // back.
        selectedOrganizations.removeAll(Collections.singleton(null));

        // An empty selection becomes the login organization. For example, unticking every entry
        // still yields one chosen organization.
        if (selectedOrganizations.isEmpty()) {
            selectedOrganizations.add(new LockableOrganization(userContext.getLoginOrganization()));
        }

        ((BulletinBoardAddFilterNavigationParameter) navigationParameter).setChosenOrganizations(mapChosenOrganizations(selectedOrganizations));
        ((BulletinBoardAddFilterNavigationParameter) navigationParameter).allOrganizations = allOrganizations.getValue();
        ((BulletinBoardAddFilterNavigationParameter) navigationParameter).setAllPossibleOrganizations(mapChosenOrganizations(allOrganizationsList));
        // The model is returned unchanged; the results travel on the navigation parameter set
        // above.
        return model;
    }

    @Override
    protected void saveModel(BulletinBoardFilterDataModel noticeDataModel) throws ServiceException {

    }

    /**
     * Maps each organization to its reference, keeping the input order and length.
     */
    public static List<Reference<CuraOrganization>> mapChosenOrganizations(List<LockableOrganization> chosenOrganizations) {
        List<Reference<CuraOrganization>> mappedOrganizations = Iterables.map(chosenOrganizations, organization -> {
            return organization.getOrganizationReference();
        });
        return mappedOrganizations;
    }

    public OrganizationListEditorViewModel getOrganizationListEditorViewModel() {
        return organizationListEditorViewModel;
    }

    public List<ReferenceDTO> getCheckedOrganizationsAsList(List<Reference<CuraOrganization>> chosenOrganizations) {
        return ReferenceDTO.mapReferences(chosenOrganizations);
    }

    /**
     * Returns no references when all organizations are selected; otherwise it converts the
     * parameter's chosen references.
     */
    private List<ReferenceDTO> getOrganizationsForCreate(BulletinBoardAddFilterNavigationParameter navigationParameter){
        if (!navigationParameter.allOrganizations){
            return getCheckedOrganizationsAsList(navigationParameter.getChosenOrganizations());
        }
        return new ArrayList<>();
    }

    /**
     * Matches by ID part only and keeps the order of filtered. For example, with eligible A, B, C
     * and filtered B, X, A, the result is B, A, because X is not eligible. If two eligible
     * organizations share an ID, the later one wins, and a repeated filtered ID appears twice.
     */
    public List<LockableOrganization> getOrganizationsFormatted(List<ReferenceDTO> filtered, List<LockableOrganization> eligibleOrganizations) {
        List<LockableOrganization> organizationsFormatted = new ArrayList<>();
        Map<String, LockableOrganization> eligibleOrganizationsMap = new HashMap<>();
        for (LockableOrganization organization : eligibleOrganizations) {
            eligibleOrganizationsMap.put(organization.getOrganizationReference().getId().getIdPart(), organization);
        }
        for (ReferenceDTO reference : filtered) {
            if (eligibleOrganizationsMap.containsKey(reference.id.getIdPart())) {
                organizationsFormatted.add(eligibleOrganizationsMap.get(reference.id.getIdPart()));
            }
        }
        return organizationsFormatted;
    }

    public CheckBoxValueWidgetViewModel getAllOrganizations() {
        return allOrganizations;
    }
}
