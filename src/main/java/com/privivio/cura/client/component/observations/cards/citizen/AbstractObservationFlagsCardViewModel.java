/*
 * Base view model for citizen cards that list observation flags. Subclasses load flags in the
 * background and pass them to wrap. For each flag, wrap builds one item view model from the flag's
 * referenced dynamic observation, the injected services and the given feature configuration, then
 * sorts the result. The notification count is the number of items highlighted as important. The
 * card declares both the dynamic observation and observation flag wrapper types as the data it
 * uses.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationCompareUtil;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractObservationFlagsCardViewModel extends AbstractCitizenContextCardListViewModel<DynamicObservationFlagItemViewModel> {

    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    /**
     * Protected so subclasses can fetch their own flag sets with it.
     */
    protected final DynamicObservationService dynamicObservationService;
    protected FeatureConfigurationService featureConfigurationService;

    /**
     * Package-private, so only classes in this package can call it. The first five dependencies go
     * to the base class; the rest are kept for building item view models or loading data.
     */
    AbstractObservationFlagsCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, DynamicObservationService dynamicObservationService, NavigationService navigationService, ResourceManager resourceManager, UserAuthorizer userAuthorizer, UserContext userContext,FeatureConfigurationService featureConfigurationService) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.dynamicObservationService = dynamicObservationService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * Final, so every subclass builds its items the same way. An empty flag list gives an empty
     * list.
     */
    protected final List<DynamicObservationFlagItemViewModel> wrap(List<CuraObservationFlag> observationFlags,FeatureConfiguration featureConfiguration) {
        List<DynamicObservationFlagItemViewModel> dynamicObservationFlagItemViewModels = new ArrayList<>(observationFlags.size());

        for (CuraObservationFlag observationFlag : observationFlags) {
            // Resolves the observation that the flag references as a CuraDynamicObservation, so
            // each item holds both the flag and its observation.
            CuraDynamicObservation curaDynamicObservation = observationFlag.getDynamicObservation().getResource(CuraDynamicObservation.class);
            DynamicObservation dynamicObservation = new DynamicObservation(curaDynamicObservation, null);
            // Every item receives the same feature configuration object that the caller passed in.
            DynamicObservationFlagItemViewModel viewModel = new DynamicObservationFlagItemViewModel(observationFlag, dynamicObservation, navigationService, dynamicObservationService, asyncExecutor, dialogService, resourceManager, userAuthorizer, userContext,featureConfiguration);
            dynamicObservationFlagItemViewModels.add(viewModel);
        }

        // Sorts in place by comparing the wrapped observations, so display order does not depend
        // on the order the flags arrived in. Collections.sort is stable, so items that compare
        // equal keep their input order.
        Collections.sort(dynamicObservationFlagItemViewModels, (o1, o2) -> {

            return DynamicObservationCompareUtil.compareDynamicObservations(o1.getDynamicObservation(), o2.getDynamicObservation());
        });

        return dynamicObservationFlagItemViewModels;
    }

    /**
     * Counts items whose highlight value is IMPORTANT; a null value compares unequal and is not
     * counted. Example: items highlighted IMPORTANT, another value, IMPORTANT give 2. An empty
     * list gives 0.
     */
    @Override
    protected void setNotificationsAndHighlight(List<DynamicObservationFlagItemViewModel> currentValue) {
        int numberOfNotifications = 0;
        for (DynamicObservationFlagItemViewModel viewModel : currentValue) {
            ItemHighlightType highlightType = viewModel.getHighlightViewModel().getValue();

            if (highlightType == ItemHighlightType.IMPORTANT) {
                numberOfNotifications++;
            }
        }

        setCardNotificationCount(numberOfNotifications);
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Lists both wrapper types because each item is built from a flag plus the dynamic
        // observation it references.
        return Arrays.asList(CuraDynamicObservation.class, CuraObservationFlag.class);
    }

    /**
     * Returns true unconditionally, so this card type reports a notification count.
     */
    @Override
    protected boolean canHaveNotifications() {
        return true;
    }
}
