/*
 * Wraps one general-assessment item for display. The header, the value text and the timestamp are
 * each placed in their own widget view model when the object is built. The original item stays
 * reachable for callers that need its data or its type.
 */
package com.privivio.cura.client.component.everydayplan;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandTextWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

public class GeneralAssessmentItemViewModel {

    private final LabelWidgetViewModel headerModel;

    private final TimestampWidgetViewModel timestampViewModel;

    private final CollapseExpandTextWidgetViewModel collapseExpandTextWidgetViewModel;

    private final GeneralAssessmentSimpleItemDTO generalAssessmentSimpleItem;


    /**
     * All three widget models are built eagerly from the item's public fields. Changing the item
     * afterwards does not update them.
     */
    public GeneralAssessmentItemViewModel(ResourceManager resourceManager,GeneralAssessmentSimpleItemDTO generalAssessmentSimpleItem) {
        this.generalAssessmentSimpleItem = generalAssessmentSimpleItem;
        this.headerModel = new LabelWidgetViewModel(generalAssessmentSimpleItem.header);
        this.collapseExpandTextWidgetViewModel = new CollapseExpandTextWidgetViewModel(generalAssessmentSimpleItem.value);
        // Unlike the everyday-plan row, the timestamp model is built directly from the item's
        // timestamp rather than created empty and filled later.
        this.timestampViewModel = TimestampWidgetViewModel.createFromTimestampModel(generalAssessmentSimpleItem.timestamp,resourceManager);
    }

    public LabelWidgetViewModel getHeaderModel() {
        return headerModel;
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    public CollapseExpandTextWidgetViewModel getCollapseExpandTextWidgetViewModel() {
        return collapseExpandTextWidgetViewModel;
    }

    public GeneralAssessmentSimpleItemDTO getGeneralAssessmentSimpleItem() {
        return generalAssessmentSimpleItem;
    }

    /**
     * Read straight from the wrapped item on each call.
     */
    public GeneralAssessmentItemType getGeneralAssessmentItemType() {
        return generalAssessmentSimpleItem.type;
    }
}
