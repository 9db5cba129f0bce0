/*
 * Backs one row of the alternative-name list: a label holding the name, a checkbox state, and an
 * action that flips the checkbox when the row is clicked. The fragment binds all three to a row
 * view, and the view model reads the name and checked value back when saving.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ActivityAlternativeNameItemViewModel {

    private final LabelWidgetViewModel alternativeName = new LabelWidgetViewModel();
    private final CheckBoxValueWidgetViewModel alternativeNameChecked = new CheckBoxValueWidgetViewModel();
    private final SimpleAction viewClickAction;

    public ActivityAlternativeNameItemViewModel(String alternativeName) {
        this.alternativeName.setValue(alternativeName);
        alternativeNameChecked.setValue(true);
        // Reads the value at click time, so each click inverts whatever state the checkbox has
        // then; true becomes false and the next click makes it true again.
        viewClickAction = () -> alternativeNameChecked.setValue(!alternativeNameChecked.getValue());
    }

    public ActivityAlternativeNameItemViewModel(String alternativeName, boolean selected) {
        this(alternativeName);
        // Runs after the one-argument constructor has set the value to true, then applies the
        // given selection through setInitialValue.
        this.alternativeNameChecked.setInitialValue(selected);
    }

    public LabelWidgetViewModel getAlternativeName() {
        return this.alternativeName;
    }

    public CheckBoxValueWidgetViewModel getAlternativeNameChecked() {
        return this.alternativeNameChecked;
    }

    public String getAlternativeNameValue() {
        return this.alternativeName.getValue();
    }

    public boolean isCheck() {
        return this.alternativeNameChecked.isSelected();
    }

    public SimpleAction getViewClickAction() {
        return viewClickAction;
    }
}
