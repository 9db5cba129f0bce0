/*
 * Builds card item view models for citizen master data. Each createViewModel call wraps the given
 * DTO and organization list in a CitizenMasterdataModel, adds the current user's Social permission
 * and the Computopic SMS integration feature flag, and passes that model to init on a view model
 * taken from the injected provider. The authorizer and user context are shared across calls, while
 * each view model is fetched on demand.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata.factory;

import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class CitizenMasterdataCardItemViewModelFactory {

    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    /**
     * A Provider rather than one instance, so each createViewModel call asks for its own view
     * model; whether that is a new object depends on how it is bound.
     */
    private final Provider<CitizenMasterdataCardItemViewModel> itemViewModelProvider;

    @Inject
    public CitizenMasterdataCardItemViewModelFactory(UserAuthorizer userAuthorizer,
                                                     UserContext userContext,
                                                     Provider<CitizenMasterdataCardItemViewModel> itemViewModelProvider
                                                     ) {
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.itemViewModelProvider = itemViewModelProvider;
    }

    /**
     * The permission and feature flag are read on every call, so a model holds the values at
     * creation time and does not follow later changes; the organization list is stored as given,
     * without a copy.
     */
    public CitizenMasterdataCardItemViewModel createViewModel(CitizenMasterdataDTO citizenMasterdataModel, List<LockableOrganization> organizationModelList) {
        CitizenMasterdataModel model = new CitizenMasterdataModel(citizenMasterdataModel, organizationModelList, userAuthorizer.hasPermission(CuraPermissions.Social),
                userContext.getFeatureConfiguration().getNemSmsConfiguration().isComputopicSMSIntegrationEnabled());
        return itemViewModelProvider.get().init(model);
    }
}
