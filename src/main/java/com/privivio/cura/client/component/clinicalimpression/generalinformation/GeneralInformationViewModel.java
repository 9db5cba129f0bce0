/*
 * Backs a dialog that shows one general-assessment simple item together with its earlier versions.
 * loadDataForReadOnly takes the item list from
 * GeneralInformationSimpleItemReadOnlyNavigationParameter, gives the whole list to the base class
 * as history and returns the last entry. modelToViewModel then fills the header label, the
 * description text and the timestamp. On save, viewModelToModel copies the edited description back
 * into the item, and saveModel sends it to GeneralAssessmentService with the current citizen's id.
 * The multiple-versions flag is stored and restored together with the base class's extra view
 * state.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MultiVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class GeneralInformationViewModel extends MultiVersionedDialogViewModel<GeneralAssessmentSimpleItemDTO> {

    /**
     * Written by loadDataForReadOnly and by setExtraViewState, and read back through
     * hasMultipleVersions.
     */
    private boolean hasMultipleVersions;
    private final GeneralAssessmentService generalAssessmentService;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;

    private final LabelWidgetViewModel headerViewModel;
    private final TextValueWidgetViewModel descriptionViewModel;

    @Inject
    public GeneralInformationViewModel(GeneralAssessmentService generalAssessmentService, NavigationService navigationService, CitizenContext citizenContext) {
        this.generalAssessmentService = generalAssessmentService;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;

        headerViewModel = new LabelWidgetViewModel();
        descriptionViewModel = new TextValueWidgetViewModel();
    }

    public LabelWidgetViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public TextValueWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }

    public boolean hasMultipleVersions() {
        return hasMultipleVersions;
    }

    @Override
    protected GeneralAssessmentSimpleItemDTO loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {

        // The cast assumes every read-only parameter here is a
        // GeneralInformationSimpleItemReadOnlyNavigationParameter; any other subtype throws
        // ClassCastException.
        List<GeneralAssessmentSimpleItemDTO> generalAssessmentSimpleItems = ((GeneralInformationSimpleItemReadOnlyNavigationParameter) parameter).getGeneralAssessmentSimpleItems();
        setHistoryItems(generalAssessmentSimpleItems);
        // Three items give true and one item gives false. An empty list reaches get(-1) on the
        // next line and throws IndexOutOfBoundsException.
        hasMultipleVersions = generalAssessmentSimpleItems.size() > 1;
        return generalAssessmentSimpleItems.get(generalAssessmentSimpleItems.size() - 1);
    }

    @Override
    protected void saveModel(GeneralAssessmentSimpleItemDTO dto) throws ServiceException {
        generalAssessmentService.updateGeneralAssessment(dto, citizenContext.getCurrentCitizenReference().getId());
    }

    @Override
    protected void modelToViewModel(GeneralAssessmentSimpleItemDTO dto) {
        headerViewModel.setValue(dto.header);
        descriptionViewModel.setValue(dto.value);
        getClientUpdatedTimestamp().initialize(dto.timestamp);

        // An item of type HEALTH_CONTACTS is put into NEVER_EDITABLE mode each time it is shown.
        if (dto.type == GeneralAssessmentItemType.HEALTH_CONTACTS) {
            setMode(DialogViewModel2.DialogMode.NEVER_EDITABLE);
        }
    }

    @Override
    protected boolean hasUnsavedChanges(GeneralAssessmentSimpleItemDTO dto) {
        // Only the description is compared, because it is the one field that viewModelToModel
        // writes back.
        return UnsavedChangesFinder.hasValueChanged(dto.value, descriptionViewModel.getValue());
    }

    @Override
    protected GeneralAssessmentSimpleItemDTO viewModelToModel(GeneralAssessmentSimpleItemDTO dto) {
        // The same dto is changed in place and returned, so header, type and timestamp keep their
        // loaded values.
        dto.value = descriptionViewModel.getValue();
        return dto;
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Unwraps the object built by getExtraViewState and passes the nested state back to the
        // superclass so both levels restore. The two methods must stay symmetric, and any other
        // state type throws ClassCastException here.
        GeneralInformationExtraViewState state = (GeneralInformationExtraViewState) extraViewState;
        hasMultipleVersions = state.displayVersion;
        super.setExtraViewState(state.multiVersionedExtraState);
    }

    @Override
    protected Serializable getExtraViewState() {
        return new GeneralInformationExtraViewState(super.getExtraViewState(), hasMultipleVersions);
    }

    /**
     * Pairs the base class's extra view state with the multiple-versions flag, so one Serializable
     * object carries both.
     */
    private static class GeneralInformationExtraViewState implements Serializable {

        private final Serializable multiVersionedExtraState;
        private final boolean displayVersion;

        private GeneralInformationExtraViewState(Serializable multiVersionedExtraState, boolean historyVisible) {
            this.multiVersionedExtraState = multiVersionedExtraState;
            // historyVisible is the same flag that hasMultipleVersions holds; it is stored under
            // the name displayVersion.
            this.displayVersion = historyVisible;

        }
    }
}
