/*
 * Supplies MultipleViewModelItemsCreator lambdas: one that builds plain
 * ActivityAmountTypeItemViewModel items, and one that builds
 * ActivityAmountHealthcareRelatedViewModel items. Each call to a creator makes a new item for the
 * given amount type and durations.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.util.List;

public class MultipleAmountsViewModelUtil {
    public static MultipleViewModelItemsCreator viewModelCreatorForSimpleItems(ResourceManager resourceManager) {
        return (CuraAmountType amountType, List<DurationDTO> durations) -> new ActivityAmountTypeItemViewModel(resourceManager, amountType, durations);
    }

    /**
     * The resource manager, fragment reference, dialog service, bus and view-model class are
     * captured once, and every item the returned creator builds shares them; only the amount type
     * and durations change from item to item.
     */
    public static MultipleViewModelItemsCreator viewModelCreatorForHealthcareRelatedItems(ResourceManager resourceManager,
                                                                                         String fragmentReference,
                                                                                         HealthcareRelatedAmountSpecializedDialogService amountDialog,
                                                                                         CuraBus curaBus,
                                                                                         Class<?> viewModelClass
    ) {
        return
                (CuraAmountType amountType, List<DurationDTO> durations) ->
                        new ActivityAmountHealthcareRelatedViewModel(resourceManager, amountType, fragmentReference, amountDialog, curaBus, viewModelClass, durations);
    }
}
