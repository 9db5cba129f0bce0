/*
 * Maps a citizen's name, identifier, identity state and location state onto observable widget
 * models for a citizen header, and holds triage and risk-behaviour indicators that callers fill
 * separately. Every constructor and citizen overload funnels into setCitizen(CitizenDisplayModel),
 * which sets all header widgets together and shows or hides them as one group. The name and id
 * labels share one visibility model, so subclasses that build further labels on visibilityModel
 * are shown and hidden along with the header. The triage and risk indicators each have their own
 * visibility and are not touched by setCitizen.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.CitizenDisplayModel;
import com.privivio.cura.client.core.domain.citizen.CitizenIdState;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Objects;

public class CitizenNameAndIdViewModel {

    /**
     * Shared by the name and id labels here and by subclass labels, so one call such as setGone or
     * setVisibleAndEnabled hides or shows the whole header.
     */
    protected final VisibilityAndEnablementViewModel visibilityModel = new VisibilityAndEnablementViewModel();
    private final LabelWidgetViewModel citizenNameModel = new LabelWidgetViewModel(visibilityModel);
    private final LabelWidgetViewModel citizenIdModel = new LabelWidgetViewModel(visibilityModel);
    private final EnumViewModel<CitizenIdState> citizenIdStateViewModel = new EnumViewModel<>(CitizenIdState.OK);
    private final CitizenLocationStateIconViewModel citizenLocationStateViewModel = new CitizenLocationStateIconViewModel();
    private final CitizenTriagePlanIconViewModel citizenTriagePlanIconViewModel = new CitizenTriagePlanIconViewModel();
    private final RiskBehaviourAssessmentIndicatorViewModel riskBehaviourAssessmentIndicatorViewModel = new RiskBehaviourAssessmentIndicatorViewModel();
    private final CitizenContext citizenContext;

    /**
     * For subclasses only: there is no citizen context, so the citizen overloads would build
     * display models with a null context; the header starts invisible until a factory method or
     * caller changes it.
     */
    protected CitizenNameAndIdViewModel() {
        citizenContext = null;
        
        visibilityModel.setInvisible();
    }

    @SuppressWarnings("CheckReturnValue")
    public CitizenNameAndIdViewModel(CitizenContext citizenContext, String citizenName, String citizenIdentifierString, boolean hasReplacementOrTempId, boolean isDeceased, FlagCodeValueSet hospitalAdmissionFlagCodeValueSet, boolean isMostRecentAdmissionByLocation) {
        // The context is required because the citizen-based setCitizen overloads pass it into
        // every CitizenDisplayModel they build.
        this.citizenContext = Objects.requireNonNull(citizenContext);

        setCitizen(new CitizenDisplayModel(citizenName, citizenIdentifierString, hasReplacementOrTempId, isDeceased, hospitalAdmissionFlagCodeValueSet, isMostRecentAdmissionByLocation));
    }

    public CitizenNameAndIdViewModel(Citizen citizen, CitizenContext citizenContext, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        this.citizenContext = Objects.requireNonNull(citizenContext);
        
        setCitizen(citizen, citizenAdmissionFlagModel);
    }

    public CitizenNameAndIdViewModel(MinifiedCitizen citizen, CitizenContext citizenContext, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        this.citizenContext = Objects.requireNonNull(citizenContext);

        setCitizen(citizen, citizenAdmissionFlagModel);
    }

    public CitizenNameAndIdViewModel(CitizenContext citizenContext) {
        // The cast picks the Citizen overload, since a bare null would match both the Citizen and
        // MinifiedCitizen constructors; the null citizen leaves the header cleared and gone.
        this((Citizen) null, citizenContext, null);
    }

    @SuppressWarnings("CheckReturnValue")
    public void setCitizen(Citizen citizen, CitizenAdmissionFlagModel admissionFlagModel) {
        // A null citizen becomes a null display model, which clears the header instead of failing.
        CitizenDisplayModel citizenDisplayModel = (citizen != null) ? new CitizenDisplayModel(citizen, this.citizenContext, admissionFlagModel) : null;
        setCitizen(citizenDisplayModel);
    }

    @SuppressWarnings("CheckReturnValue")
    public void setCitizen(MinifiedCitizen citizen, CitizenAdmissionFlagModel admissionFlagModel) {
        CitizenDisplayModel citizenDisplayModel = (citizen != null) ? new CitizenDisplayModel(citizen, this.citizenContext, admissionFlagModel) : null;
        setCitizen(citizenDisplayModel);
    }
    
    /**
     * Name, id and visibility are always updated together with both state icons, so no widget
     * keeps values from a previously shown citizen.
     */
    public void setCitizen(CitizenDisplayModel citizenDisplayModel) {
        
        if (citizenDisplayModel != null) {
            citizenNameModel.setValue(citizenDisplayModel.getCitizenName());
            citizenIdModel.setValue(citizenDisplayModel.getCitizenIdentifierString());
            visibilityModel.setVisibleAndEnabled();

            // Deceased takes precedence: a deceased citizen who also has a replacement id is shown
            // as DEAD, not REPLACEMENT_ID.
            if (citizenDisplayModel.isDeceased()) {
                citizenIdStateViewModel.setValue(CitizenIdState.DEAD);
            } else if (citizenDisplayModel.hasReplacementId()) {
                citizenIdStateViewModel.setValue(CitizenIdState.REPLACEMENT_ID);
            } else {
                citizenIdStateViewModel.setValue(CitizenIdState.OK);
            }
            
            // Location is forced to NORMAL for deceased citizens even when admitted, and NORMAL
            // hides the location icon; an admitted citizen gets the model's own location state
            // only when this is the most recent admission.
            if (citizenDisplayModel.isDeceased()) {
                citizenLocationStateViewModel.setValue(CitizenLocationState.NORMAL);
            } else if (citizenDisplayModel.isAdmitted()) {
                if (citizenDisplayModel.isMostRecentAdmission()) {
                    citizenLocationStateViewModel.setValue(citizenDisplayModel.getCitizenLocationState());
                } else {  // citizen is admitted, but this is not the most recent admission
                    citizenLocationStateViewModel.setValue(CitizenLocationState.NOT_MOST_RECENT_ADMITTED);
                }
            } else {
                citizenLocationStateViewModel.setValue(CitizenLocationState.NORMAL);
            }
            
        } else {
            // Resets to the same values as an empty header: empty texts, OK id state and NORMAL
            // location, with the whole group gone.
            citizenNameModel.setValue("");
            citizenIdModel.setValue("");
            visibilityModel.setGone();
            citizenIdStateViewModel.setValue(CitizenIdState.OK);
            citizenLocationStateViewModel.setValue(CitizenLocationState.NORMAL);
        }
    }
    
    public LabelWidgetViewModel getCitizenNameModel() {
        return citizenNameModel;
    }

    public LabelWidgetViewModel getCitizenIdModel() {
        return citizenIdModel;
    }

    public VisibilityAndEnablementViewModel getVisibilityModel() {
        return visibilityModel;
    }

    public EnumViewModel<CitizenIdState> getCitizenIdStateViewModel() {
        return citizenIdStateViewModel;
    }

    public CitizenLocationStateIconViewModel getCitizenLocationStateViewModel() {
        return citizenLocationStateViewModel;
    }

    public CitizenTriagePlanIconViewModel getCitizenTriagePlanIconViewModel() {
        return citizenTriagePlanIconViewModel;
    }

    /**
     * A null DTO passes null to the icon model, which hides the triage icon.
     */
    public void setTriageData(TriagePlanIndicationDTO triagePlanIndicationDTO) {
        citizenTriagePlanIconViewModel.setValue((triagePlanIndicationDTO != null) ? triagePlanIndicationDTO.color : null);
    }
    
    public RiskBehaviourAssessmentIndicatorViewModel getRiskBehaviourAssessmentIndicatorViewModel() {
        return riskBehaviourAssessmentIndicatorViewModel;
    }
    
    public void setRiskBehaviourPrimaryColor(RiskBehaviourColorValueSet riskBehaviourColorValueSet, ResourceManager resourceManager) {
        riskBehaviourAssessmentIndicatorViewModel.setPrimaryAssessedColor(riskBehaviourColorValueSet, resourceManager);
    }

    /**
     * Orders two headers by the natural order of their id label values; a cleared header holds the
     * empty text set by setCitizen.
     */
    public int compareCitizenIds(CitizenNameAndIdViewModel compareCitizen) {
        return getCitizenIdModel().getValue().compareTo(compareCitizen.getCitizenIdModel().getValue());
    }

    /**
     * Label showing the upper-cased text of the primary assessed risk-behaviour colour; it has its
     * own visibility model, which starts gone.
     */
    public static class RiskBehaviourAssessmentIndicatorViewModel extends LabelWidgetViewModel {

        RiskBehaviourColorValueSet primaryAssessedColor;
        
        public RiskBehaviourAssessmentIndicatorViewModel() {
            super(null, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        }
        
        public void setPrimaryAssessedColor(RiskBehaviourColorValueSet primaryAssessedColor, ResourceManager resourceManager) {
            // Stored before the text is built because getColorText reads this field.
            this.primaryAssessedColor = primaryAssessedColor;
            // A null colour hides the label and sets its value to null instead of looking up a
            // text.
            setGone(primaryAssessedColor == null);
            setValue(primaryAssessedColor != null ? getColorText(resourceManager).toUpperCase() : null);
        }
        
        public RiskBehaviourColorValueSet getPrimaryAssessedColor() {
            return primaryAssessedColor;
        }
        
        /**
         * Resolves the colour through resource keys; for example RED reads
         * risk_behaviour_assessment_red, and any other constant throws IllegalArgumentException.
         */
        public String getColorText(ResourceManager resourceManager) {
            switch (this.primaryAssessedColor) {
                case GREEN: return resourceManager.getResource("risk_behaviour_assessment_green");
                case YELLOW: return resourceManager.getResource("risk_behaviour_assessment_yellow");
                case RED: return resourceManager.getResource("risk_behaviour_assessment_red");
                default:
                    throw new IllegalArgumentException("Unknown RiskBehaviourColorValueSet value: " + primaryAssessedColor);
            }
        }
        
    }

    /**
     * Triage icon that starts gone with value GREEN and is hidden whenever the value is null or
     * GREEN, so only non-green triage colours appear.
     */
    public static class CitizenTriagePlanIconViewModel extends IconViewModel<TriageColorValueSet> {

        public CitizenTriagePlanIconViewModel() {
            super(TriageColorValueSet.GREEN, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        }

        @Override
        public void setValue(TriageColorValueSet value) {
            // Visibility is set before the value is passed to the base setValue.
            setGone(value == null || value == TriageColorValueSet.GREEN);
            super.setValue(value);
        }
    }

    /**
     * Location icon that starts gone with value NORMAL and is shown only for other location
     * states.
     */
    public static class CitizenLocationStateIconViewModel extends IconViewModel<CitizenLocationState> {

        public CitizenLocationStateIconViewModel() {
            super(CitizenLocationState.NORMAL, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        }
        
        @Override
        public void setValue(CitizenLocationState value) {
            setGone(value == CitizenLocationState.NORMAL);
            super.setValue(value);
        }
    }

}
