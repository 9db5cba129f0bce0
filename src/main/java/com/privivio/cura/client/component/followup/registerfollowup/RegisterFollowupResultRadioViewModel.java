/*
 * View model for one result option on the register-followup screen. It pairs a result coding with
 * a title taken from the coding's display text, a description, and a radio that starts unselected.
 * Clicking the row runs YouClickedMe, which selects the radio. Callers can read the coding to map
 * a selected radio back to its result.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIResultOfFollowup;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class RegisterFollowupResultRadioViewModel {
    private TextValueWidgetViewModel title;
    private TextValueWidgetViewModel description;
    private Coding<FSIIIResultOfFollowup> coding;
    private RadioButtonValueWidgetViewModel radio;
    /**
     * Created once per instance, so the row's click listener always acts on this option's radio.
     */
    private YouClickedMe clickAction = new YouClickedMe();

    public RegisterFollowupResultRadioViewModel(String description, Coding<FSIIIResultOfFollowup> coding) {
        this.coding = coding;
        this.title = new TextValueWidgetViewModel(coding.getDisplay());
        this.description = new TextValueWidgetViewModel(description);
        // Starts unselected; in this class only the click action sets it.
        this.radio = new RadioButtonValueWidgetViewModel(false);
    }

    public RadioButtonValueWidgetViewModel getRadio() {
        return radio;
    }

    public TextValueWidgetViewModel getTitle() {
        return title;
    }

    public TextValueWidgetViewModel getDescription() {
        return description;
    }

    public Coding<FSIIIResultOfFollowup> getCoding() {
        return coding;
    }

    public SimpleAction getClickAction() {
        return clickAction;
    }

    @Override
    public String toString() {
        // The concatenation uses TextValueWidgetViewModel's own toString for the title, followed
        // by the radio's selection state.
        return title + ": " + radio.isSelected();
    }

    private class YouClickedMe implements SimpleAction {
        @Override
        public void execute() {
            // Sets only this option's radio value to true.
            radio.setValue(true);
        }
    }
}
