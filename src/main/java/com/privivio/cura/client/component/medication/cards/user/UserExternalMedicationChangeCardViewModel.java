/*
 * Loads the external medication change flags for the current user context through
 * MedicationOrderService and passes them to the shared overview card logic. That logic shows them
 * grouped either by change-flag group type (the main list) or by date interval (the alternative
 * list). Each non-empty group becomes one card row, whose counts and highlight are computed by
 * createItemModel. A citizen synchronization carrying the external medicine marker makes the card
 * reload. A click on a row opens the overview dialog with the current grouping and the clicked
 * key.
 */
package com.privivio.cura.client.component.medication.cards.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogNavigationParameter;
import com.privivio.cura.client.core.authorization.annotation.RequireType;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.medication.overview.MedicationChangeFlagOverviewGroupType;
import com.privivio.cura.client.core.domain.medication.overview.UserExternalMedicationChangeOverviewModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedSpecialEventType;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This card shows at a user level all external medication changes.
 */
@RequiresPermissions(requireType = RequireType.ALL, value = {CuraPermissions.EditMedication, CuraPermissions.AdministerMedication})
public class UserExternalMedicationChangeCardViewModel
        extends AbstractOverviewCardViewModel<UserExternalMedicationChangeOverviewModel, UserExternalMedicationChangeCardItemViewModel,
                MedicationChangeFlagOverviewGroupType, OverviewItemDateIntervalType> {

    // Source of the flag models, called only from getDataInBackground. Grouping uses
    // MedicationOrderService's static helpers instead.
    private final MedicationOrderService medicationOrderService;

    @Inject
    public UserExternalMedicationChangeCardViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
                                                     CitizenContext citizenContext, CuraBus eventBus, ResourceManager resourceManager,
                                                     NavigationService navigationService, MedicationOrderService medicationOrderService) {
        // The overview destination and the content switcher are fixed here.
        // getOnClickNavigationParameter treats the switcher's main view as the type grouping and
        // the other view as the date interval grouping, which matches groupMainListItems and
        // groupAlternativeListItems.
        super(asyncExecutor, dialogService, userContext, citizenContext, eventBus, resourceManager, navigationService,
                NavigationNameValue.EXTERNAL_MEDICATION_CHANGES_OVERVIEW,
                new ContentSwitcherModel.CardContentSwitcherModel(ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE,
                        ContentSwitcherModel.CardContentSwitcherType.DATE, ContentSwitcherModel.CardContentSwitcherType.DATE));
        this.medicationOrderService = medicationOrderService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_EXTERNAL_MEDICATION_CHANGE_CARD_APP;
    }


    // Runs on the main thread. Synchronizations without the EXTERNAL_MEDICINE marker are ignored,
    // so unrelated citizen data changes do not reload this card.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronized(CitizenSynchronizedEvent citizenSynchronizedEvent) {
        if (citizenSynchronizedEvent.hasSpecialEvents(CitizenSynchronizedSpecialEventType.EXTERNAL_MEDICINE)) {
            dataChangedByEvent();
        }
    }

    @Override
    protected List<UserExternalMedicationChangeOverviewModel> getDataInBackground() throws ServiceException {
        // Fetches flags for the user context as a whole, not for one citizen. A ServiceException
        // from the service is passed on to the caller unchanged.
        return medicationOrderService.getExternalMedicationChangesForUserContext();
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Declares CuraExternalMedicationChangeFlag as the one FHIR wrapper type this card's data
        // depends on.
        return Collections.singletonList(CuraExternalMedicationChangeFlag.class);
    }

    @Override
    protected MultiMap<MedicationChangeFlagOverviewGroupType, UserExternalMedicationChangeOverviewModel> groupMainListItems(
            List<? extends UserExternalMedicationChangeOverviewModel> overviewModels) {
        // Main list grouping is by change-flag group type.
        return MedicationOrderService.groupFlagModelsByType(overviewModels);
    }

    @Override
    protected List<UserExternalMedicationChangeCardItemViewModel> createMainListItemViewModels(
            List<MedicationChangeFlagOverviewGroupType> groupTypes,
            MultiMap<MedicationChangeFlagOverviewGroupType, UserExternalMedicationChangeOverviewModel> groupedOverviewModels) {

        List<UserExternalMedicationChangeCardItemViewModel> itemViewModels = new ArrayList<>();
        // Rows follow the order of groupTypes. A type whose model set is empty gets a null item
        // model from createItemModel and is skipped, so no zero-count row is created.
        for (MedicationChangeFlagOverviewGroupType type : groupTypes) {
            CardOverviewItemModel itemModel = createItemModel(groupedOverviewModels.get(type));
            if (itemModel != null) {
                itemViewModels.add(new UserExternalMedicationChangeCardItemViewModel<>(type, itemModel, resourceManager));
            }
        }
        return itemViewModels;
    }

    @Override
    protected MultiMap<OverviewItemDateIntervalType, UserExternalMedicationChangeOverviewModel> groupAlternativeListItems(
            List<? extends UserExternalMedicationChangeOverviewModel> models) {
        // Alternative list grouping is by date interval.
        return MedicationOrderService.groupFlagModelsByDateInterval(models);
    }

    @Override
    protected List<UserExternalMedicationChangeCardItemViewModel> createAlternativeListItemViewModels(
            List<OverviewItemDateIntervalType> intervalTypes,
            MultiMap<OverviewItemDateIntervalType, UserExternalMedicationChangeOverviewModel> groupedOverviewModels) {

        List<UserExternalMedicationChangeCardItemViewModel> itemViewModels = new ArrayList<>();
        // Same steps as the main list, but keyed by date interval instead of group type.
        for (OverviewItemDateIntervalType type : intervalTypes) {
            CardOverviewItemModel itemModel = createItemModel(groupedOverviewModels.get(type));
            if (itemModel != null) {
                itemViewModels.add(new UserExternalMedicationChangeCardItemViewModel<>(type, itemModel, resourceManager));
            }
        }
        return itemViewModels;
    }

    @Override
    protected NavigationParameter getOnClickNavigationParameter(Enum itemType) {
        // The grouping passed on follows the switcher: the main view means grouping by type, and
        // otherwise it is by date interval. This way the opened overview uses the same grouping as
        // the list that was clicked.
        DefaultOverviewListGrouping viewSelected = cardContentSwitcherModel.isMainViewSelected() ? DefaultOverviewListGrouping.BY_TYPE
                : DefaultOverviewListGrouping.BY_DATE_INTERVAL;
        return new OverviewDialogNavigationParameter<>(viewSelected, itemType);
    }

    // Summarizes one group and returns null for an empty set. Otherwise it counts IMPORTANT items
    // as important and every other highlight as normal, so the minor count stays zero. Example:
    // highlights IMPORTANT, IMPORTANT and NO_HIGHLIGHT give important 2, normal 1, minor 0.
    private CardOverviewItemModel createItemModel(Set<UserExternalMedicationChangeOverviewModel> medOverviewModels) {
        if (!medOverviewModels.isEmpty()) {

            int importantItems = 0;
            int normalItems = 0;
            int minorItems = 0;
            ItemHighlightType highestPrio = ItemHighlightType.NO_HIGHLIGHT;

            for (UserExternalMedicationChangeOverviewModel m : medOverviewModels) {

                ItemHighlightType iType = m.getExternalFlag().getHighlightType();
                if (iType == ItemHighlightType.IMPORTANT) {
                    importantItems++;
                } else {
                    normalItems++;
                }

                // Enum compareTo compares declaration order. So highestPrio ends as whichever of
                // NO_HIGHLIGHT and the items' highlights is declared earliest in
                // ItemHighlightType.
                if (highestPrio.compareTo(iType) > 0) {
                    highestPrio = iType;
                }
            }

            return new CardOverviewItemModel(importantItems, minorItems, normalItems, highestPrio);
        }
        return null;
    }
}
