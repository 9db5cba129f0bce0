/*
 * Decides whether a citizen should be marked for shielding and shows or hides a warning text to
 * match. Callers first compute the flag with getShieldingConfiguration, then pass it to
 * adjustWarningMessageVisibility, which updates the one view model that getWarningTextViewModel
 * exposes for binding.
 */
package com.privivio.cura.client.component.task;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class ShieldingWarningHelper {

    private final TextValueWidgetViewModel warningTextViewModel;

    public ShieldingWarningHelper() {
        // The warning starts GONE, so nothing is shown until adjustWarningMessageVisibility is
        // called with true.
        this.warningTextViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    public TextValueWidgetViewModel getWarningTextViewModel() {
        return warningTextViewModel;
    }

    /**
     * Returns true only when the caller's flag, the organization service's shielding setting and a
     * failed login-compartment check all agree; because && short-circuits, the service is not
     * queried at all when the flag is false, and any ServiceException from either query
     * propagates.
     */
    public boolean getShieldingConfiguration(OrganizationService organizationService, boolean shieldingFunctionalityEnabled, IdDt citizenId, IdDt actualOrganizationId) throws ServiceException {
        boolean markedForShielding;
        if (shieldingFunctionalityEnabled && organizationService.isShieldingEnabled()) {
            markedForShielding = !organizationService.isFromLoginCompartment(citizenId, actualOrganizationId);
        } else {
            markedForShielding = false;
        }
        return markedForShielding;
    }

    public void adjustWarningMessageVisibility(Reference<CuraOrganization> actualOrganizationReference, ResourceManager resourceManager, boolean markedForShielding) {
        if (markedForShielding) {
            // The text is built from the resource key with the organization's name, so this branch
            // needs a reference that resolves to a CuraOrganization; the hidden branch never
            // touches the reference.
            warningTextViewModel.setValue(resourceManager.getResource("organisation_different_compartment", actualOrganizationReference.getResource(CuraOrganization.class).getName()));
            getWarningTextViewModel().setVisibleAndEnabled();
        } else {
            getWarningTextViewModel().setGone();
        }
    }
}
