/*
 * Base item for text pickers: it holds a label model built from the given text and a button model
 * whose clicks are routed to the subclass's itemChosen.
 */
package com.privivio.cura.client.component.singlepicker;

import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public abstract class SinglePickerTextBasedItemViewModel {

    private final LabelWidgetViewModel labelModel;
    private final ButtonViewModel chosenButtonModel;

    public SinglePickerTextBasedItemViewModel(String label) {
        // The inner callback is non-static, so each click reaches this instance's itemChosen.
        chosenButtonModel = new ButtonViewModel(new ItemChosenCallback());
        labelModel = new LabelWidgetViewModel(label);
    }

    public final LabelWidgetViewModel getLabelModel() {
        return labelModel;
    }

    public final ButtonViewModel getChosenButtonModel() {
        return chosenButtonModel;
    }


    /**
     * Called on each click of the chosen button model; subclasses decide what picking this item
     * does.
     */
    public abstract void itemChosen();

    private class ItemChosenCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            itemChosen();
        }
    }


}
