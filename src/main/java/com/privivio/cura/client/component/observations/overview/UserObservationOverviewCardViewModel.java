/*
 * Backs the observation overview card as a pure navigation card. It loads no data: it lists no
 * wrappers and returns an empty list from its background load. Its click action navigates to the
 * USER_DYNAMIC_OBSERVATION_OVERVIEW target with a parameter holding null. It is tagged with the
 * OBSERVATION_OVERVIEW functional profile and supplies its own help id. The card view calls
 * getClickAction to wire its heading.
 */
package com.privivio.cura.client.component.observations.overview;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardCustomViewModel;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RequiresFunctionalProfile(FunctionalProfile.OBSERVATION_OVERVIEW)
public class UserObservationOverviewCardViewModel extends AbstractUserContextCardCustomViewModel<Void> {

    /**
     * The action reads navigationService only when it executes. By then the constructor has
     * assigned the field, even though this initializer runs before the constructor body.
     */
    private SimpleAction clickAction = new SimpleAction() {

        @Override
        public void execute() {
            final NavigationTarget target = new NavigationTarget(NavigationNameValue.USER_DYNAMIC_OBSERVATION_OVERVIEW);
            // The parameter carries null, so the overview screen opens with no payload.
            navigationService.navigate(target, new ReadOnlyNavigationParameter(null));
        }

    };

    /**
     * Set once in the constructor; it is the one dependency this card uses beyond those passed to
     * the base class.
     */
    private final NavigationService navigationService;

    @Inject
    public UserObservationOverviewCardViewModel(final CuraBus curaBus, final AsyncExecutor asyncExecutor, final DialogService dialogService,
                                                final UserContext userContext, final CitizenContext citizenContext,
                                                NavigationService navigationService) {
        super(curaBus, asyncExecutor, dialogService, userContext, citizenContext);
        this.navigationService = navigationService;
    }


    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // No wrappers are listed because the card shows no resource data.
        return Collections.emptyList();
    }

    @Override
    protected List<Void> getDataInBackground() throws ServiceException {
        // Returns an empty list, so transferDataToModel always receives an empty list and has
        // nothing to copy.
        return Collections.emptyList();
    }

    @Override
    protected void transferDataToModel(List<Void> data) {
        // Simply a navigation card !
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_OBSERVATION_OVERVIEW_CARD_APP;
    }


    public final SimpleAction getClickAction() {
        return clickAction;
    }
}
