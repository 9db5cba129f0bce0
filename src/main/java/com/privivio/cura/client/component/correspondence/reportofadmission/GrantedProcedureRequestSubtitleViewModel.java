/*
 * Holds three label widgets for one subtitle row under a granted procedure request. They are the
 * subtitle, an optional text, and an amount line that ActivityAmountService builds from the amount
 * list and the rate level. The text and amount labels call hideIfEmpty, so they can drop out of
 * view when their string is empty. The subtitle label is not given that setting.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.ActivityRateLevel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.util.List;

public class GrantedProcedureRequestSubtitleViewModel {

    private final ResourceManager resourceManager;
    private final List<CuraAmountType> amounts;
    private final Coding<ActivityRateLevel> rateLevel;

    private final LabelWidgetViewModel subTitleModel;
    private final LabelWidgetViewModel textModel;
    private final LabelWidgetViewModel amountModel;

    public GrantedProcedureRequestSubtitleViewModel(String subTitle, String text, ResourceManager resourceManager, List<CuraAmountType> amounts,
                                                    Coding<ActivityRateLevel> rateLevel, ActivityAmountService activityAmountService) {
        this.resourceManager = resourceManager;
        this.amounts = amounts;
        this.rateLevel = rateLevel;
        subTitleModel = new LabelWidgetViewModel(subTitle);
        textModel = new LabelWidgetViewModel(text);
        textModel.hideIfEmpty();
        // The amount string is computed once, at construction. Later changes to the amounts list
        // or the rate level do not change this label.
        amountModel = new LabelWidgetViewModel(activityAmountService.getAmountTypesString(amounts, rateLevel));
        amountModel.hideIfEmpty();
    }

    public LabelWidgetViewModel getSubTitleModel() {
        return subTitleModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    public LabelWidgetViewModel getAmountModel() {
        return amountModel;
    }
}
