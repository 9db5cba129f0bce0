/*
 * Callback that builds one item view model for an amount type and its durations;
 * MultipleAmountsViewModelUtil supplies lambdas for it.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.util.List;

public interface MultipleViewModelItemsCreator {
    ActivityAmountTypeItemViewModel createViewModelToUse(CuraAmountType amountType, final List<DurationDTO> durationModels);
}
