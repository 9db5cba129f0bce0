/*
 * A floating-action-button action that opens the multiplatform dialog for creating a risk
 * behaviour assessment for the current citizen. Visibility lives in a
 * VisibilityAndEnablementViewModel that starts gone. getDataInBackground updates it from the
 * profile service's answer, while isEnabled is recomputed on each call from the user's permission
 * and functional profile. The profile flag is the only state passed through getState, and
 * restoreState puts it back and reapplies visibility without calling the service again.
 */
package com.privivio.cura.client.component.riskbehaviour.assessment;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.FABCustomActionWithData;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.CreateNewRiskBehaviourAssessmentNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogRoute;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * FAB action for creating a new Risk behaviour assessment. The action is hidden if the citizen does not have a
 * relevant risk behaviour profile. The action is disabled if the user does not have the required permission for
 * changing a risk behaviour assessment or the required functional profile.
 */
public class CreateRiskBehaviourAssessmentFABAction extends FABCustomActionWithData {

    private final NavigationService navigationService;

    private final IRiskBehaviourProfileServiceAPI riskBehaviourProfileService;

    private final CitizenContext citizenContext;

    /**
     * Starts gone, so the action stays hidden until getDataInBackground or restoreState reports a
     * relevant profile.
     */
    private final VisibilityAndEnablementViewModel visibilityAndEnablement = VisibilityAndEnablementViewModel.createGone();

    private final UserAuthorizer userAuthorizer;

    /**
     * True exactly when the visibility model is not gone; this is the value getState hands out.
     */
    private boolean hasRelevantRiskBehaviourProfile = false;

    @Inject
    public CreateRiskBehaviourAssessmentFABAction(ResourceManager resourceManager, NavigationService navigationService, IRiskBehaviourProfileServiceAPI riskBehaviourProfileService, CitizenContext citizenContext, UserAuthorizer userAuthorizer) {
        // The superclass receives the resolved text of the risk_behaviour_assessment_create
        // resource.
        super(resourceManager.getResource("risk_behaviour_assessment_create"));
        this.navigationService = navigationService;
        this.riskBehaviourProfileService = riskBehaviourProfileService;
        this.citizenContext = citizenContext;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    public Class<?> getPageViewModelIconSelector() {
        return MyLifePageViewModel.class;
    }

    @Override
    public void show() {
        Id citizenId = citizenContext.getCurrentCitizenKotlinId();
        // With no current citizen the click does nothing, because the nav param needs a citizen
        // id.
        if (citizenId != null) {

            navigationService.navigateToMultiplatformUI(new RiskBehaviourAssessmentDialogRoute(new CreateNewRiskBehaviourAssessmentNavParam(citizenId)));
        }
    }

    @Override
    public boolean isEnabled() {
        // Requires both the editor permission and the functional profile; it is evaluated on every
        // call, so it does not depend on getDataInBackground.
        return userAuthorizer.hasPermission(CuraPermissions.RiskBehaviourAssessmentEditor) && userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE);
    }

    @Override
    public void getDataInBackground() throws PlatformServiceException {
        // The service query runs on the caller's thread. If it throws PlatformServiceException,
        // the assignment does not happen and both the flag and the visibility keep their previous
        // values.
        hasRelevantRiskBehaviourProfile = riskBehaviourProfileService.hasRelevantRiskBehaviourProfile(citizenContext.getCurrentCitizenKotlinId());
        // Visibility is the inverse of the flag: false makes the action gone, true clears gone.
        visibilityAndEnablement.setGone(!hasRelevantRiskBehaviourProfile);
    }

    @Override
    public VisibilityAndEnablementViewModel getVisibility() {
        return visibilityAndEnablement;
    }

    @Override
    public Serializable getState() {
        // Autoboxed to Boolean, which is the type restoreState casts back to.
        return hasRelevantRiskBehaviourProfile;
    }

    @Override
    public void restoreState(Serializable state) {
        // restoreState restores the flag and updates visibility from it. A null or non-Boolean
        // state throws.
        hasRelevantRiskBehaviourProfile = (Boolean) state;
        visibilityAndEnablement.setGone(!hasRelevantRiskBehaviourProfile);
    }
}
