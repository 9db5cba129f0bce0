/*
 * Holds the label model that shows a functioning condition's localized name, optionally followed
 * by its functional ability area in parentheses. It switches that label between enabled and
 * disabled depending on whether the condition is marked not relevant. The label and its enablement
 * object are created together and kept for the life of this view model, so each setter call
 * overwrites the previous text and state.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class FunctioningConditionTitleViewModel {
    /**
     * This object is passed into the label's constructor, so the visibility and enablement set on
     * it here belong to the label returned by getConditionTitleModel.
     */
    private final VisibilityAndEnablementViewModel conditionTitleEnablement = new VisibilityAndEnablementViewModel();
    private final LabelWidgetViewModel conditionTitleModel = new LabelWidgetViewModel(conditionTitleEnablement);

    public void setConditionTitle(FunctioningConditionModel functioningConditionModel){
        // Replaces the label text with the classification's localized name. Neither the model nor
        // its classification is null-checked, so a null one throws NullPointerException.
        this.conditionTitleModel.setValue(functioningConditionModel.getConditionClassification().getConditionForLocale());

        // Not-relevant conditions stay visible but disabled; every other condition is visible and
        // enabled, so this method never hides the label.
        if(functioningConditionModel.isNotRelevant()){
            conditionTitleEnablement.setVisibleAndDisabled();
        }else{
            conditionTitleEnablement.setVisibleAndEnabled();
        }
    }
    public void setConditionTitleAndArea(FunctioningConditionModel functioningConditionModel,
                                         FunctionalAbilityArea area){
        // Resets the text first so that repeated calls do not stack areas. With name "Walking" and
        // area "Mobility" the label reads "Walking (Mobility)" each time, not "Walking (Mobility)
        // (Mobility)".
        setConditionTitle(functioningConditionModel);

        //Add area text to label
        this.conditionTitleModel.setValue(this.conditionTitleModel.getValue() + " (" + area.getAreaForLocale() + ")");
    }


    public LabelWidgetViewModel getConditionTitleModel() {
        return conditionTitleModel;
    }
}
