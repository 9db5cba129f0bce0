/*
 * Dialog callback for a contact point's delete button. It keeps the shared list and remover and,
 * each time a view model is set, builds a new DeleteContactPointAction for that item, while the
 * dialog service goes to the superclass.
 */
package com.privivio.cura.client.component.deletecontactpoint;

import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.DeleteContactPointCallback;
import com.privivio.cura.client.component.contactpoint.ContactPointRemover;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;

public class DeleteContactPointButtonCallback extends DeleteContactPointCallback {

    private ObservableArrayList<ContactPointEditItemViewModel> contactPointItems;
    private ContactPointRemover contactPointRemover;

    public DeleteContactPointButtonCallback(DialogService dialogService, ObservableArrayList<ContactPointEditItemViewModel> contactPointItems, ContactPointRemover contactPointRemover) {
        super(dialogService);
        this.contactPointItems = contactPointItems;
        this.contactPointRemover = contactPointRemover;

    }

    @Override
    public void setViewModel(ContactPointEditItemViewModel contactPointEditItemViewModel) {
        // Each call replaces the superclass's action field, so the action run on confirmation
        // targets the last view model set; setViewModel must be called before that action is used.
        this.action = new DeleteContactPointAction(contactPointItems, contactPointRemover, contactPointEditItemViewModel);
    }
}
