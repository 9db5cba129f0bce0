/*
 * Holds the display state of one risk behaviour assessment indicator: a label value, two colour
 * enums for the bar and the background, and a button model whose click opens the assessment in the
 * multiplatform dialog. setRelevantAssessmentDTO derives this state, both from the constructor and
 * on later calls. Given null, it hides the label and clears its text. Otherwise it takes the
 * primary assessed colour, shows the label, and formats the text from the colour word and the
 * assessment's display date. The adaptor also uses getColorText to locate the word it makes bold.
 */
package com.privivio.cura.client.component.riskbehaviour.assessment;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.EnumViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogRoute;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.ViewRiskBehaviourAssessmentNavParam;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;

public class RiskBehaviourAssessmentIndicatorViewModel extends LabelWidgetViewModel implements ButtonViewModelCallback {

    /**
     * Its callback is this object, so a click on the bound view lands in onClick below.
     */
    private final ButtonViewModel navigationModel = new ButtonViewModel(this);

    /**
     * Both enums always receive the same primary colour; they are separate so the adaptor can map
     * the bar and the background with different colour functions.
     */
    private final EnumViewModel<RiskBehaviourColorValueSet> colorBarColorViewModel = new EnumViewModel<>();
    private final EnumViewModel<RiskBehaviourColorValueSet> backgroundColorViewModel = new EnumViewModel<>();

    private RiskBehaviourRelevantAssessmentDTO relevantAssessmentDTO;
    /**
     * Copied from the DTO so getColorText and the adaptor can read it; set to null whenever the
     * DTO is null.
     */
    private RiskBehaviourColorValueSet primaryAssessedColor;

    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;

    public RiskBehaviourAssessmentIndicatorViewModel(RiskBehaviourRelevantAssessmentDTO relevantAssessmentDTO, ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService) {
        // Dependencies are assigned before setRelevantAssessmentDTO runs, because it uses
        // resourceManager to build the label text.
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        setRelevantAssessmentDTO(relevantAssessmentDTO);
    }

    public ButtonViewModel getNavigationModel() {
        return navigationModel;
    }

    @Override
    public void onClick() {
        // The click does nothing when there is no assessment or no current citizen; otherwise the
        // route carries the citizen id and the assessment's id.
        if (relevantAssessmentDTO != null) {
            Id citizenId = citizenContext.getCurrentCitizenKotlinId();
            if (citizenId != null) {
                navigationService.navigateToMultiplatformUI(new RiskBehaviourAssessmentDialogRoute(new ViewRiskBehaviourAssessmentNavParam(citizenId, relevantAssessmentDTO.getId())));
            }
        }
    }

    public void setRelevantAssessmentDTO(RiskBehaviourRelevantAssessmentDTO relevantAssessmentDTO) {
        this.relevantAssessmentDTO = relevantAssessmentDTO;

        // On null the two colour enums keep their previous values; only the label is hidden and
        // its text emptied.
        if (relevantAssessmentDTO == null) {
            primaryAssessedColor = null;
            setGone();
            setValue("");
        } else {
            primaryAssessedColor = relevantAssessmentDTO.getPrimaryAssessedColor();
            this.colorBarColorViewModel.setValue(primaryAssessedColor);
            this.backgroundColorViewModel.setValue(primaryAssessedColor);
            setVisibleAndEnabled();
            // getColorText depends on primaryAssessedColor being assigned above. The resource
            // receives the colour word and the DTO's date display as its two format arguments, for
            // example the red colour text and the assessment date for a RED assessment.
            setValue(resourceManager.getResource("risk_behaviour_assessment_marked_as", getColorText(),
                    relevantAssessmentDTO.getAssessmentDateTimeDisplay()));
        }
    }

    public RiskBehaviourColorValueSet getPrimaryAssessedColor() {
        return primaryAssessedColor;
    }

    public String getColorText() {
        // A switch on a null colour throws NullPointerException, so callers check
        // getPrimaryAssessedColor first, as the adaptor does.
        switch (primaryAssessedColor) {
            case GREEN:
                return resourceManager.getResource("risk_behaviour_assessment_green");
            case YELLOW:
                return resourceManager.getResource("risk_behaviour_assessment_yellow");
            case RED:
                return resourceManager.getResource("risk_behaviour_assessment_red");
            default:
                // Reached only by a RiskBehaviourColorValueSet constant other than GREEN, YELLOW
                // and RED.
                throw new IllegalArgumentException("Unknown RiskBehaviourColorValueSet value: " + primaryAssessedColor);
        }
    }

    public EnumViewModel<RiskBehaviourColorValueSet> getColorBarColorViewModel() {
        return colorBarColorViewModel;
    }

    public EnumViewModel<RiskBehaviourColorValueSet> getBackgroundColorViewModel() {
        return backgroundColorViewModel;
    }
}
