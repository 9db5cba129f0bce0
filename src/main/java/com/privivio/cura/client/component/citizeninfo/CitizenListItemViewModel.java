/*
 * Wraps one minified citizen for a list row. The full constructor builds a name-and-id display
 * model, feeds it triage and risk-colour data, and binds a button whose touch handler asks the
 * switcher service to switch to the stored citizen reference. The short constructor passes null
 * for the triage data, the colour value set and the resource manager, so callers that lack them
 * still get a row.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/*
 * A citizen wrapper view model to navigate to a citizen
 */
public class CitizenListItemViewModel {

    /**
     * Kept only so the touch handler can pass it to the switcher service; it is taken from the
     * citizen at construction and never changed.
     */
    private final Reference<CuraCitizen> citizenReference;
    private final CitizenSwitcherService citizenSwitcherService;

    private final CitizenNameAndIdViewModel citizenNameStringModel;
    private final ButtonViewModel buttonViewModel;

    /**
     * Default constructor
     *
     * @param citizen The Citizen (MinifiedCitizen) to display
     * @param citizenSwitcherService The service for switching citizens.
     */
    public CitizenListItemViewModel(MinifiedCitizen citizen, CitizenContext citizenContext,CitizenSwitcherService citizenSwitcherService, TriagePlanIndicationDTO triagePlanIndicationDTO, RiskBehaviourColorValueSet riskBehaviourColorValueSet, ResourceManager resourceManager) {
        this.citizenReference = citizen.reference;
        this.citizenSwitcherService = citizenSwitcherService;
        // The third argument is always null here; how the name model treats it is decided inside
        // that class.
        citizenNameStringModel = new CitizenNameAndIdViewModel(citizen,citizenContext, null);
        // On the short-constructor path, the triage data, colour value set and resource manager
        // are all null, and they reach these two setters unchanged.
        citizenNameStringModel.setTriageData(triagePlanIndicationDTO);
        citizenNameStringModel.setRiskBehaviourPrimaryColor(riskBehaviourColorValueSet, resourceManager);
        // The method reference is bound to this instance, so each row's button switches to that
        // row's own citizen.
        buttonViewModel = new ButtonViewModel(this::onTouch);
    }

    /**
     * Used where no triage or risk-colour data is at hand; it delegates with three nulls.
     */
    public CitizenListItemViewModel(MinifiedCitizen citizen, CitizenContext citizenContext,CitizenSwitcherService citizenSwitcherService) {
        this(citizen, citizenContext, citizenSwitcherService,null,null, null);
    }


    public CitizenNameAndIdViewModel getCitizenNameStringModel() {
        return citizenNameStringModel;
    }

    public ButtonViewModel getButtonViewModel() {
        return buttonViewModel;
    }

    /**
     * Called when the view is touched. Calls CitizenSwitcherService.switchToDifferentCitizen so the current citizen can be switched to a new one.
     */
    private void onTouch() {
        // A null switcher turns a touch into a no-op. The waiting-for-sync card builds its rows
        // this way, so touching those rows does nothing.
        if(citizenSwitcherService != null) {
            citizenSwitcherService.switchToDifferentCitizen(citizenReference);
        }
    }
}
