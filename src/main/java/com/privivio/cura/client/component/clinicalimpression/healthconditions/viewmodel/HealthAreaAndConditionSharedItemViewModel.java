/*
 * Extends the compact condition view model with accessors for a creation date, a follow-up
 * highlight flag, a follow-up label and a timestamp widget. It also redeclares isShowingItem, so
 * each implementation, such as HealthAreaDocItemViewModel, decides whether a given area id refers
 * to its own item.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public interface HealthAreaAndConditionSharedItemViewModel extends ConditionCompactViewModel {

    DateViewModel getCreationDateModel();

    /**
     * Implementations decide from the id alone whether this item represents the given area.
     */
    @Override
    boolean isShowingItem(IdDt areaId);

    BooleanViewModel getFollowupHighlightViewModel();

    LabelWidgetViewModel getFollowupLabelWidgetViewModel();

    TimestampWidgetViewModel getTimestampViewModel();

}
