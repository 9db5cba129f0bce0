/*
 * Creates edit item view models, each a new instance from the injected provider. An item is
 * initialized either with an existing DTO or, through the single-argument overload, as a blank new
 * contact, and both paths bind the given delete callback to it.
 */
package com.privivio.cura.client.component.citizeninfo.model.ContactPoint;

import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;

import javax.inject.Inject;
import javax.inject.Provider;

public class ContactPointEditItemViewModelFactory {

    private final Provider<ContactPointEditItemViewModel> itemViewModelProvider;

    @Inject
    public ContactPointEditItemViewModelFactory(Provider<ContactPointEditItemViewModel> itemViewModelProvider) {
        this.itemViewModelProvider = itemViewModelProvider;
    }

    public ContactPointEditItemViewModel createViewModel(ContactPointDTO contactPoint, DeleteContactPointCallback deleteCallback) {

        return itemViewModelProvider.get().init(contactPoint, deleteCallback);
    }

    public ContactPointEditItemViewModel createViewModel(DeleteContactPointCallback deleteCallback) {

        return itemViewModelProvider.get().init(deleteCallback);
    }
}
