/*
 * Deletes a contact point when a positive action runs. It searches the observable list for the
 * entry that matches the given item and passes that list entry to the remover. The list, the
 * remover and the target item are fixed at construction, so each action serves one item.
 */
package com.privivio.cura.client.component.deletecontactpoint;

import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;
import com.privivio.cura.client.component.contactpoint.ContactPointRemover;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PositiveAction;

public class DeleteContactPointAction implements PositiveAction {

    private ObservableArrayList<ContactPointEditItemViewModel> contactPointItems;
    private ContactPointRemover contactPointRemover;
    private ContactPointEditItemViewModel contactPointEditItemViewModel;

    public DeleteContactPointAction(ObservableArrayList<ContactPointEditItemViewModel> contactPointItems, ContactPointRemover contactPointRemover,
                                    ContactPointEditItemViewModel contactPointEditItemViewModel) {
        this.contactPointItems = contactPointItems;
        this.contactPointRemover = contactPointRemover;
        this.contactPointEditItemViewModel = contactPointEditItemViewModel;
    }

    @Override
    public void execute() {
        ContactPointEditItemViewModel contactPointToDelete = null;
        for (ContactPointEditItemViewModel contactPointItem : contactPointItems) {
            // Matching uses isSameContact, not identity, so the item passed in may be a different
            // object from the list entry; the first match wins and the loop stops.
            if (contactPointItem.isSameContact(contactPointEditItemViewModel)) {
                contactPointToDelete = contactPointItem;
                break;
            }
        }
        // If nothing matches, for example when the list is empty or the item was already removed,
        // the action does nothing.
        if (contactPointToDelete != null) {
            contactPointRemover.removeContactPoint(contactPointToDelete);
        }

    }
}
