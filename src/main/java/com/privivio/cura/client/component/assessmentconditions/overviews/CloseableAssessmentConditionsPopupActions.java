/*
 * Adds close actions to the popup menus of assessment conditions and areas, and changes when
 * conditions and areas can be created, edited or shown, based on whether they are closed. Each
 * close action, whether for one item or for all, first shows a confirmation through dialogService.
 * The callback passed with that confirmation queues a CuraProgressAsyncTask2 on asyncExecutor that
 * holds the dialog service's busy lock while the service call runs in the background. A closed
 * condition that is hidden and not expired can be documented anew from its header, and a closed
 * area that is relevant allows new area documentation. Closed conditions and areas cannot be
 * edited.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.CloseableAssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.CloseableAssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.CloseableAssessmentCondition;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.List;

public abstract class CloseableAssessmentConditionsPopupActions<V extends ValueSetDeclaration,
        VL1 extends ValueSetDeclaration,
        VL2 extends ValueSetDeclaration,
        F extends FhirWrapper & AssessmentCondition,
        G extends FhirWrapper & AssessmentConditionArea,
        A extends AssessmentConditionAreaDTO<VL1> & CloseableAssessmentCondition,
        D extends AssessmentConditionDTO<VL1, VL2> & CloseableAssessmentCondition,
        C extends AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>,
        S extends AssessmentConditionsService<V, VL1, VL2, F, A, D> & CloseableAssessmentConditionsService<VL1, VL2, D>,
        T extends AssessmentConditionsAreaService<G, VL1, A, F> & CloseableAssessmentConditionsAreaService<VL1, A>> extends AssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, C, S, T> {


    protected CloseableAssessmentConditionsPopupActions(ResourceManager resourceManager,
                                                        NavigationService navigationService,
                                                        S assessmentConditionsService,
                                                        T assessmentConditionsAreaService,
                                                        DialogService dialogService,
                                                        AsyncExecutor asyncExecutor,
                                                        CuraBus curaBus,
                                                        UserAuthorizer userAuthorizer,
                                                        CitizenContext citizenContext) {
        super(resourceManager, navigationService, assessmentConditionsService, assessmentConditionsAreaService, dialogService, asyncExecutor, userAuthorizer, citizenContext);
    }

    /**
     * The four strings are keys for the dialog text, title and button labels; in the background
     * task, areas are closed before conditions for the same citizen, so if closeAllAreas throws,
     * closeAllConditions does not run; null is returned because the task type is Void.
     */
    public void onCloseAllAreasAndConditions(FHIRId citizenId){
        dialogService.showConfirmation("assessment_conditions_close_all_areas_and_conditions_dialog_text",
                "assessment_conditions_actions_close_all_areas_and_conditions",
                "ok_button",
                "cancel_meaning_do_nothing",
                () -> asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
                    @Override
                    public Void runBackground() throws ServiceException, PlatformServiceException {
                        assessmentConditionsAreaService.closeAllAreas(citizenId);
                        assessmentConditionsService.closeAllConditions(citizenId);
                        return null;
                    }
                }));

    }

    /**
     * Closes the condition held by the DTO captured when the action was built; the action list
     * only gives a true flag for it when that condition exists and is open.
     */
    protected void onCloseCondition(C conditionDTO){
        dialogService.showConfirmation("assessment_conditions_close_condition_dialog_text",
                "assessment_conditions_actions_close_condition",
                "ok_button",
                "cancel_meaning_do_nothing",
                () -> asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
                    @Override
                    public Void runBackground() throws ServiceException, PlatformServiceException {
                        assessmentConditionsService.closeCondition(conditionDTO.condition);
                        return null;
                    }
                }));
    }

    /**
     * Closes the area DTO itself through the area service rather than going through a condition.
     */
    protected void onCloseArea(A areaDTO) {
        dialogService.showConfirmation("assessment_conditions_close_area_dialog_text",
                "assessment_conditions_actions_close_area_documentation",
                "ok_button",
                "cancel_meaning_do_nothing",
                () -> asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
                    @Override
                    public Void runBackground() throws ServiceException, PlatformServiceException {
                        assessmentConditionsAreaService.closeArea(areaDTO);
                        return null;
                    }
                }));
    }

    @Override
    public List<AssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, C, S, T>.AssessmentConditionAction> collectActionsForCondition(C dto, boolean editable, boolean readOnly) {
        List<AssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, C, S, T>.AssessmentConditionAction> list = super.collectActionsForCondition(dto, editable, readOnly);

        // The close action is appended after the base actions; its flag is true only when a
        // condition exists and is not closed, so a DTO with a null condition gives false, and
        // AssessmentConditionsPopupActionsOrder.CLOSE sets its position.
        list.add(new AssessmentConditionAction("assessment_conditions_actions_close_condition", dto, dto.condition != null && !dto.condition.isClosed(), this::onCloseCondition, AssessmentConditionsPopupActionsOrder.CLOSE));

        return list;
    }

    @Override
    protected List<AssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, C, S, T>.AssessmentAreaAction> collectActionsForArea(AssessmentConditionsOverviewAreaDTO dto) {
        List<AssessmentConditionsPopupActions<V, VL1, VL2, F, G, A, D, C, S, T>.AssessmentAreaAction> list = super.collectActionsForArea(dto);

        // The conditional yields dto.area in both cases, so area is null only when the overview
        // area carries no area DTO.
        AssessmentConditionAreaDTO area = dto.area != null ? dto.area : null;
        // The lambda ignores its argument and closes the captured area after an unchecked cast to
        // A; the flag is true only for a non-null area that is not closed.
        list.add(new AssessmentAreaAction("assessment_conditions_actions_close_area_documentation", dto, area != null && !((CloseableAssessmentCondition) area).isClosed(), a -> onCloseArea((A) area), AssessmentConditionsPopupActionsOrder.CLOSE));

        return list;
    }

    @Override
    public void onConditionHeaderClicked(C dto, boolean hidden) {
        // Creating takes precedence over showing: for a hidden, closed, non-expired condition,
        // isCreateConditionEnabled is true, so a new condition is created; with no condition and
        // creation off, the click does nothing.
        if (isCreateConditionEnabled(dto,hidden)){
            onCreateCondition(dto);
        } else if (dto.condition!=null){
            onShowCondition(dto, hidden);
        }
    }

    @Override
    public boolean isCreateConditionEnabled(C dto, boolean hidden) {
        // The extra test runs only when the base check is false, and it turns on creation for a
        // hidden, closed, non-expired condition, for example one closed earlier and hidden from
        // the list.
        return super.isCreateConditionEnabled(dto, hidden) ||
                (hidden && dto.condition.isClosed() && !dto.condition.isExpired);
    }

    @Override
    public boolean isEditConditionEnabled(C dto) {
        // A closed condition is never editable here, whatever the base check returns.
        return super.isEditConditionEnabled(dto) && !dto.condition.isClosed();
    }

    private boolean allowEditCondition(D condition) {
        // This is false only when the condition is both closed and expired; closed but not
        // expired, or open, gives true.
        return !condition.isClosed() || !condition.isExpired;
    }

    @Override
    public void onShowCondition(C dto, boolean hidden) {
        // Only a hidden condition that passes allowEditCondition opens with the read-only
        // parameter; a visible condition, or a hidden one that is closed and expired, opens with
        // the never-editable parameter.
        if (hidden && allowEditCondition(dto.condition)) {
            navigateToConditionDialog(new ReadOnlyNavigationParameter(dto.condition.id.getIdDt()), dto);
        } else {
            navigateToConditionDialog(new NeverEditableNavigationParameter(dto.condition.id.getIdDt()), dto);
        }
    }

    @Override
    public boolean isCreateAreaDocumentationEnabled(AssessmentConditionsOverviewAreaDTO dto) {
        AssessmentConditionAreaDTO area = dto.area != null ? dto.area : null;
        // Besides the base rule, a relevant area that is closed also allows new area
        // documentation; a null area adds nothing.
        return super.isCreateAreaDocumentationEnabled(dto) ||
                (area != null && area.isRelevant && ((CloseableAssessmentCondition) area).isClosed());
    }

    @Override
    public boolean isEditAreaDocumentationEnabled(AssessmentConditionsOverviewAreaDTO dto) {
        AssessmentConditionAreaDTO area = dto.area != null ? dto.area : null;
        // Editing needs the base check to pass and the area to be open, so closing an area turns
        // off editing of its documentation.
        return super.isEditAreaDocumentationEnabled(dto) && !((CloseableAssessmentCondition) area).isClosed();
    }
}
