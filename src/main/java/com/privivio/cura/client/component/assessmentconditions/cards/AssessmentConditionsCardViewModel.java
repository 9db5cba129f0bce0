/*
 * Card view model that loads a citizen's assessment conditions in the background and flattens them
 * into one list of area and condition row models. Subclasses fetch the card DTO and decide how
 * each area and condition becomes rows. They also handle card and condition header clicks and may
 * handle area header clicks. The empty-card text comes from a resource key given at construction,
 * and helpers show an information dialog when an area has no documentation.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import com.privivio.cura.client.component.cardfilter.FilteredCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.util.ArrayList;
import java.util.List;

public abstract class AssessmentConditionsCardViewModel<V1 extends ValueSetDeclaration, V2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<V1, V2>, I extends AssessmentConditionsCardConditionViewModel<V1, V2, D>, H extends AssessmentConditionsCardAreaViewModel<V1, V2, D>> extends FilteredCitizenContextCardListViewModel<AssessmentConditionsCardPositionViewModel> {
    protected final ResourceManager resourceManager;
    protected final DialogService dialogService;

    /**
     * emptyCardViewModelResourceKey is looked up once here, so the empty label text is fixed for
     * the life of the view model.
     */
    protected AssessmentConditionsCardViewModel(CuraBus bus, AsyncExecutor dataLoadExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager, String emptyCardViewModelResourceKey) {
        super(bus, dataLoadExecutor, dialogService, citizenContext, userContext);
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        emptyViewModel.setValue(resourceManager.getResource(emptyCardViewModelResourceKey));
    }

    public abstract void onCardHeaderClick();

    /**
     * Empty by default, so area header clicks do nothing unless a subclass overrides this.
     */
    protected void onAreaHeaderClick(H area) {
        // Implemented in subclass if needed
    }

    public abstract void onConditionHeaderClick(I conditionViewModel);

    /**
     * The area display name fills the message resource; title and button come from fixed resource
     * keys.
     */
    protected void displayNoAreaDocumentationDialog(String areaDisplayName) {
        dialogService.showInformation(
                resourceManager.getResource("assessment_conditions_no_area_documentation_registered_for_area_message", areaDisplayName),
                resourceManager.getResource("assessment_conditions_no_area_documentation_registered_for_area_title"),
                resourceManager.getResource("ok_button")
        );
    }

    /**
     * Runs on the data-load executor; service failures propagate to the base class as the declared
     * exceptions.
     */
    @Override
    protected List<AssessmentConditionsCardPositionViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        List<AssessmentConditionsCardPositionViewModel> areaAndItemViewModels = new ArrayList<>();

        // Loads data for whichever citizen is current when the load runs.
        AssessmentConditionsCardDTO<V1, V2, D> dto = getAssessmentConditionsForCard(citizenContext.getCurrentCitizenId());

        // Keeps DTO order, each area followed by its conditions; e.g. areas A(c1, c2) and B(c3)
        // give [A, c1, c2, B, c3].
        for (AssessmentConditionsCardAreaDTO<V1, V2, D> areaDTO : dto.areas) {
            AssessmentConditionsCardPositionViewModel areaViewModel = createAreaViewModel(areaDTO);
            // A null area model drops only the header row; that area's conditions are still added.
            if (areaViewModel != null) {
                areaAndItemViewModels.add(areaViewModel);
            }
            // A null condition list is treated as empty.
            if (areaDTO.conditions != null) {
                for (D conditionDTO : areaDTO.conditions) {
                    // One condition DTO can yield any number of rows, including none.
                    areaAndItemViewModels.addAll(createConditionViewModels(conditionDTO, resourceManager));
                }
            }
        }
        return areaAndItemViewModels;
    }

    protected abstract List<AssessmentConditionsCardPositionViewModel> createConditionViewModels(D conditionDTO, ResourceManager resourceManager);

    protected abstract AssessmentConditionsCardPositionViewModel createAreaViewModel(AssessmentConditionsCardAreaDTO<V1, V2, D> areaDTO);

    protected abstract AssessmentConditionsCardDTO<V1, V2, D> getAssessmentConditionsForCard(FHIRId currentCitizenId) throws ServiceException, PlatformServiceException;

    /**
     * The empty label is shown whenever the flattened list has no rows.
     */
    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    @Override
    protected boolean isCardExpandable() {
        return true;
    }
}
