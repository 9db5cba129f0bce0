/*
 * Models the single row of the contact-persons card. It keeps the contact count, exposes it as a
 * label model holding the count as text, and provides a click action that opens the
 * contact-responsible screen.
 */
package com.privivio.cura.client.component.contactpersons.cards;

import com.privivio.cura.client.component.contactpersons.navigation.AllContactsNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ContactPersonsItemCardViewModel {


    LabelWidgetViewModel text;
    int numberOfContacts;
    private final NavigationService navigationService;

    public ContactPersonsItemCardViewModel(int numberOfContacts, NavigationService navigationService) {
        this.numberOfContacts = numberOfContacts;
        this.navigationService = navigationService;
        text = new LabelWidgetViewModel();
        // The label is filled once, here; for example, 12 becomes "12". Later changes to
        // numberOfContacts do not update the label.
        text.setValue(String.valueOf(numberOfContacts));
    }

    public LabelWidgetViewModel getLabel(){
        return text;
    }

    public SimpleAction getOnClickAction() {
        // Each call returns a new action. It uses the navigation service passed in and the same
        // target as the card header.
        return new SimpleAction() {
            @Override
            public void execute() {
                navigationService.navigate(new NavigationTarget(NavigationNameValue.CITIZEN_CONTACT_RESPONSIBLE), new AllContactsNavigationParameter());
            }
        };
    }
}
