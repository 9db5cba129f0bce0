/*
 * Callback contract for removing a contact point's edit item view model.
 */
package com.privivio.cura.client.component.contactpoint;

import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;

public interface ContactPointRemover {

    void removeContactPoint(ContactPointEditItemViewModel contactPointViewModel);
}
