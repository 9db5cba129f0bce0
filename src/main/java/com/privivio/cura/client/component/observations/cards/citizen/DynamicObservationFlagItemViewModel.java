/*
 * Item view model for an observation flag. It builds the usual observation item from the related
 * observation and, when the flag's code is IMPORTANT, marks the row's highlight as IMPORTANT.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.valuesets.DynamicObservationFlagTypeValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

/**
 * Package-private; the flag is read only during construction and is not kept as a field.
 */
class DynamicObservationFlagItemViewModel extends DynamicObservationItemViewModel {

    /**
     * @param observation              The related observation.
     */
    DynamicObservationFlagItemViewModel(CuraObservationFlag flag, DynamicObservation observation,
                                        NavigationService navigationService, DynamicObservationService dynamicObservationService,
                                        AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager,
                                        UserAuthorizer userAuthorizer, UserContext userContext, FeatureConfiguration featureConfiguration) {
        // The base constructor runs first, so getHighlightViewModel() below is called only after
        // the base item is built.
        super(observation, dynamicObservationService, asyncExecutor, dialogService, navigationService, resourceManager, userAuthorizer, userContext, featureConfiguration);

        // Compared by reference with ==. Any other code leaves the highlight as the base class set
        // it, and a null flag fails here with a NullPointerException.
        if (flag.getCode() == DynamicObservationFlagTypeValueSet.IMPORTANT) {
            getHighlightViewModel().setValue(ItemHighlightType.IMPORTANT);
        }
    }
}
