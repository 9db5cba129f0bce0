/*
 * Builds name, phone and office-hours text models from a CuraOrganization for display. Phone and
 * office hours start as empty models and are filled only when the organization has an external
 * contact point carrying that value.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

public class ContactViewModel {

    private final CuraOrganization curaOrganization;
    private final StringViewModel nameModel;
    private final StringViewModel phoneModel;
    private final StringViewModel officeHoursModel;

    public ContactViewModel(CuraOrganization curaOrganization) {
        this.curaOrganization = curaOrganization;
        nameModel = new StringViewModel(curaOrganization.getName());
        phoneModel = new StringViewModel();
        officeHoursModel = new StringViewModel();

        // Each nested value is checked for null before use. An organization without a contact
        // point, or with one lacking a phone number or office hours, leaves the matching model at
        // its default instead of failing.
        if (curaOrganization.getExternalContactPoint() != null) {
            if (curaOrganization.getExternalContactPoint().getTelephoneNumber() != null) {
                // The telephone number is an object, and its getValue() supplies the text shown.
                phoneModel.setValue(curaOrganization.getExternalContactPoint().getTelephoneNumber().getValue());
            }
            if (curaOrganization.getExternalContactPoint().getOfficeHours() != null) {
                officeHoursModel.setValue(curaOrganization.getExternalContactPoint().getOfficeHours());
            }
        }
    }

    /**
     * Returns the source organization. The text models are set once at construction and are not
     * refreshed from it.
     */
    public CuraOrganization getCuraOrganization() {
        return curaOrganization;
    }

    public StringViewModel getNameModel() {
        return nameModel;
    }

    public StringViewModel getPhoneModel() {
        return phoneModel;
    }

    public StringViewModel getOfficeHoursModel() {
        return officeHoursModel;
    }
}
