/*
 * Shared base for cards that list a citizen's dynamic observations. Subclasses fetch observations
 * and pass them to convertToModels, which wraps each one in an item view model and sorts the list.
 * setNotificationsAndHighlight then counts the items flagged IMPORTANT and uses that count as the
 * card's notification count. The card declares CuraDynamicObservation as its only wrapper, and a
 * touch on the header opens the dynamic observation drill-down.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCardNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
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
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DynamicObservationAbstractCardViewModel extends AbstractCitizenContextCardListViewModel<DynamicObservationItemViewModel> {

    /**
     * These services are kept for subclasses and handed to every item view model built in
     * convertToModels.
     */
    protected final DynamicObservationService dynamicObservationService;
    protected final NavigationService navigationService;
    protected final ResourceManager resourceManager;
    protected final UserAuthorizer userAuthorizer;
    protected final FeatureConfigurationService featureConfigurationService;

    public DynamicObservationAbstractCardViewModel(DynamicObservationService dynamicObservationService, NavigationService navigationService,
                                                   CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
                                                   DialogService dialogService, CuraBus bus, UserAuthorizer userAuthorizer, UserContext userContext,
                                                   FeatureConfigurationService featureConfigurationService) {
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.dynamicObservationService = dynamicObservationService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.featureConfigurationService = featureConfigurationService;
        // emptyViewModel is inherited from the parent class. Its text comes from the resource key
        // dynamic_observation_card_empty and is set once, at construction.
        emptyViewModel.setValue(resourceManager.getResource("dynamic_observation_card_empty"));
    }

    /**
     * Final, so no subclass can add wrapper types beyond CuraDynamicObservation.
     * Collections.singletonList is immutable, so a caller that tries to add to the result gets an
     * UnsupportedOperationException.
     */
    @Override
    protected final List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Collections.singletonList(CuraDynamicObservation.class);
    }

    /**
     * Builds one item per observation and gives each the card's services and the same
     * FeatureConfiguration, then sorts the list in place. The ArrayList is sized to the input, and
     * an empty input gives an empty list.
     */
    protected List<DynamicObservationItemViewModel> convertToModels(List<DynamicObservation> dataObjects, FeatureConfiguration featureConfiguration) {
        List<DynamicObservationItemViewModel> dynamicObservationModels = new ArrayList<>(dataObjects.size());
        for (DynamicObservation dynamicObservation : dataObjects) {
            dynamicObservationModels.add(new DynamicObservationItemViewModel(dynamicObservation, dynamicObservationService, asyncExecutor, dialogService, navigationService, resourceManager, userAuthorizer, userContext, featureConfiguration));
        }
        // The comparison is done on the wrapped DynamicObservation objects, not the item view
        // models, so the order depends only on the observation data.
        dynamicObservationModels.sort((o1, o2) -> DynamicObservationCompareUtil.compareDynamicObservations(o1.getDynamicObservation(), o2.getDynamicObservation()));
        return dynamicObservationModels;
    }

    @Override
    protected void setNotificationsAndHighlight(List<DynamicObservationItemViewModel> dataModels) {
        // Counts only items whose current highlight is IMPORTANT. For example, three items of
        // which two are IMPORTANT give a count of 2. Any other value, including null, adds
        // nothing, since == compares enum identity.
        int notificationCount = 0;
        for (DynamicObservationItemViewModel pairModel : dataModels) {
            if (pairModel.getHighlightViewModel().getValue() == ItemHighlightType.IMPORTANT) {
                notificationCount++;
            }
        }
        setCardNotificationCount(notificationCount);
    }

    public void onTouchHeader() {
        // A new parameter object is built with no arguments on every touch, so no data from this
        // card is passed to the drill-down.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN), new DynamicObservationDrillDownCardNavigationParameter());
    }

    /**
     * Returns true, so the base class treats this card as one that can show the count set in
     * setNotificationsAndHighlight.
     */
    @Override
    protected boolean canHaveNotifications() {
        return true;
    }
}
