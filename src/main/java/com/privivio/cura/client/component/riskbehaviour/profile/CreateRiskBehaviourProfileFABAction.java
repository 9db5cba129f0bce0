/*
 * A floating action button that opens the multiplatform dialog for creating a risk behaviour
 * profile for the current citizen. The constructor passes the localized
 * "risk_behaviour_profile_create" text to the base action. isEnabled turns the button on only for
 * users who have the editor permission and the risk behaviour functional profile. show reads the
 * citizen and the login organization from their contexts and navigates only when both are present.
 */
package com.privivio.cura.client.component.riskbehaviour.profile;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.basictypes.types.IdReference;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.CreateNewRiskBehaviourProfileNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourProfileDialogRoute;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import javax.inject.Inject;

public class CreateRiskBehaviourProfileFABAction extends FABCustomAction {

	private final NavigationService navigationService;
	private final UserContext userContext;
	private final CitizenContext citizenContext;
	private final UserAuthorizer userAuthorizer;

	@Inject
	public CreateRiskBehaviourProfileFABAction(ResourceManager resourceManager, NavigationService navigationService,
	                                           UserContext userContext, CitizenContext citizenContext,
	                                           UserAuthorizer userAuthorizer) {
		super(resourceManager.getResource("risk_behaviour_profile_create"));
		this.navigationService = navigationService;
		this.userContext = userContext;
		this.citizenContext = citizenContext;
		this.userAuthorizer = userAuthorizer;
	}

	@Override
	public void show() {
		// Both ids are read each time show runs, so the dialog always targets whichever citizen
		// and organization are current at click time.
		Id kotlinCitizenId = citizenContext.getCurrentCitizenKotlinId();
		IdReference organizationReference = userContext.getKotlinLoginOrganizationIdReference();
		// If either the citizen id or the organization reference is null, show returns silently
		// with no navigation and no message.
		if (kotlinCitizenId != null && organizationReference != null) {
			// The route wraps a nav param holding the citizen id and the organization reference
			// converted with asVersionlessId.
			navigationService.navigateToMultiplatformUI(new RiskBehaviourProfileDialogRoute(
					new CreateNewRiskBehaviourProfileNavParam(kotlinCitizenId, organizationReference.asVersionlessId())));
		}
	}

	@Override
	public boolean isEnabled() {
		// Both checks must pass. Because && short-circuits, the functional profile is not queried
		// when the permission is missing.
		return userAuthorizer.hasPermission(CuraPermissions.RiskBehaviourProfileEditor) && userAuthorizer
				.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE);
	}
}
