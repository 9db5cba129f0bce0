/*
 * When this button action is shown, it fetches the questionnaire types that informational
 * shielding allows and then either opens the use-of-force creator or shows a not-allowed dialog.
 * The fetch runs as an async task, and its result reaches onSuccess. There it is checked against
 * this card type's schemas, with deprecated ones left out, and a single match is enough. The group
 * type and card type are fixed at construction and passed through unchanged.
 */
package com.privivio.cura.client.component.useofforce.fabactions;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.useofforce.navparams.CreateUofNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.domain.useofforce.cards.UseOfForceCardType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceDeprecatedSchemas;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class UseOfForceFabCustomAction extends FABCustomAction {
    private final AsyncExecutor asyncExecutor;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final UseOfForceService useOfForceService;
    private final UseOfForceCardType useOfForceCardType;
    private final UseOfForceGroupType useOfForceGroupType;

    public UseOfForceFabCustomAction(String text, UseOfForceGroupType useOfForceGroupType, UseOfForceCardType useOfForceCardType, NavigationService navigationService, AsyncExecutor asyncExecutor, DialogService dialogService, UseOfForceService useOfForceService) {
        super(text);
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.useOfForceService = useOfForceService;
        this.useOfForceCardType = useOfForceCardType;
        this.useOfForceGroupType = useOfForceGroupType;
    }

    @Override
    public void show() {
        // The service lookup is wrapped in a task so that it goes through the async executor with
        // the dialog service's busy lock attached.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Set<String>>(dialogService.busyLock()) {
            @Override
            public Set<String> runBackground() throws ServiceException {
                return useOfForceService.getQuestionnaireTypesBasedOnInformationalShielding();
            }

            @Override
            public void onSuccess(Set<String> result) {
                boolean provideServices = hasAccessToSchemas(result);

                if (provideServices) {
                    // The creator gets the group type and the citizen context page as its
                    // navigate-after target, so that page is where the flow returns once creation
                    // ends.
                    navigationService.navigate(new NavigationTarget(NavigationNameValue.USE_OF_FORCE_CREATOR), new CreateUofNavigationParameter(useOfForceGroupType, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class)));
                } else {
                    // The three arguments are resource keys for the message, the header and the
                    // button text.
                    dialogService.showInformationWithResources("service_exception_not_allowed", "service_exception_header", "ok_button");
                }
            }
        });
    }

    /**
     * Returns true as soon as any non-deprecated schema for this card type is in the allowed set.
     * For example, with card schemas {A, B}, B deprecated and allowed {B}, the result is false;
     * with allowed {A} it is true. An empty schema list always gives false. Enum valueOf throws
     * IllegalArgumentException for a string that is not a constant name.
     */
    private boolean hasAccessToSchemas(Set<String> result) {
        List<String> schemasToShow = UseOfForceCardType.getSchemasToShowInCard(useOfForceCardType);
        Set<String> schemasWithoutDeprecated = schemasToShow
            .stream()
            .filter(schema -> !UseOfForceDeprecatedSchemas.isSchemaDeprecated(UseOfForceTypeEnum.valueOf(schema)))
            .collect(Collectors.toSet());

        for (String schema : schemasWithoutDeprecated) {
            if (result.contains(schema)) {
                return true;
            }
        }
        return false;
    }
}
