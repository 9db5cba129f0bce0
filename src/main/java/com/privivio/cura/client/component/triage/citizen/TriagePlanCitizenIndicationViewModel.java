/*
 * Holds the state for one citizen's triage indication. getData asks TriagePlanService for an
 * optional indication. updateUIWithAdditionData then pushes that result into the color, color-word
 * and text models the view binds to. The stored DTO also drives the button: clicking it opens the
 * plan edit dialog for that DTO's id, or does nothing when no DTO is held.
 */
package com.privivio.cura.client.component.triage.citizen;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.triage.TriagePlanTextUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.Optional;

import javax.inject.Inject;

public class TriagePlanCitizenIndicationViewModel {
    private final TriagePlanService triagePlanService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    /**
     * Starts with no color and gone, so the indication stays hidden until updateUIWithAdditionData
     * receives data.
     */
    private final IconViewModel<TriageColorValueSet> triageColor = new IconViewModel<>(null, VisibilityAndEnablementViewModel.createGone());
    private final StringViewModel triageText = new StringViewModel();
    /**
     * Ignores clicks while no DTO is held. Otherwise it opens the edit dialog for the DTO's id,
     * with the citizen context page (MyLifePageViewModel) as the navigation target.
     */
    private final ButtonViewModel navigateToPlan = new ButtonViewModel(new ButtonViewModelCallback() {
        @Override
        public void onClick() {
            if (dto == null) {
                return;
            }

            navigationService.navigateTo(
                    NavigationNameValue.TRIAGE_PLAN_EDIT_DIALOG,
                    new ReadOnlyNavigationParameter(
                            dto.id.getIdDt(),
                            new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT,
                                    MyLifePageViewModel.class)
                    )
            );
        }
    });
    /**
     * Set only by updateUIWithAdditionData; null after an update with empty data.
     */
    private TriagePlanIndicationDTO dto;
    /**
     * Assigned only when data is present, so an update with empty data leaves the previous word in
     * place.
     */
    private String triageColorWord;

    @Inject
    public TriagePlanCitizenIndicationViewModel(TriagePlanService triagePlanService, ResourceManager resourceManager, NavigationService navigationService) {
        this.triagePlanService = triagePlanService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
    }

    public IconViewModel<TriageColorValueSet> getTriageColor() {
        return triageColor;
    }

    public StringViewModel getTriageText() {
        return triageText;
    }

    public String getTriageColorWord() {
        return triageColorWord;
    }

    /**
     * Passes the planned phase id straight to the service; ServiceException from the service is
     * passed on to the caller.
     */
    public Optional<TriagePlanIndicationDTO>  getData(FHIRId plannedPhaseId) throws ServiceException {
        return triagePlanService.getTriagePlansForCitizenOverview(plannedPhaseId);
    }

    /**
     * data must be a non-null Optional. The DTO is cleared first so that an empty result also
     * stops the button from navigating.
     */
    public void updateUIWithAdditionData(Optional<TriagePlanIndicationDTO> data) {
        dto = null;

        triageColor.setGone(!data.isPresent());

        if(data.isPresent()) {
            dto = data.get();
            triageColor.setValue(dto.color);
            // The color word must be set before the text. Setting the text fires the view's
            // listener, which reads the color word to choose the bold part, so the reverse order
            // would bold a stale or null word.
            triageColorWord = TriagePlanTextUtil.getTriageColorWord(resourceManager, dto.color);
            triageText.setValue(TriagePlanTextUtil.getTriageText(resourceManager, dto.color, dto.start));
        }
    }

    public ButtonViewModel getNavigateToPlan() {
        return navigateToPlan;
    }
}
