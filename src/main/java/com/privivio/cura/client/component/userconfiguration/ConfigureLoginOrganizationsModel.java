/*
 * Holds the data edited on the login-organization screen. That data is the practitioner, an
 * organization list editor model built from the chosen and available organizations, and the login
 * picker info needed to log in again when saving. It implements Serializable, so every field value
 * must also be serializable for an instance to serialize.
 */
package com.privivio.cura.client.component.userconfiguration;

import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationListEditorModel;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.io.Serializable;
import java.util.List;

public class ConfigureLoginOrganizationsModel implements Serializable {
    public CuraPractitioner practitioner;
    public OrganizationListEditorModel orgs;
    /**
     * Unlike the other two fields, this one is final; on save, the view model reads it from the
     * original model to log in again.
     */
    private final LoginPickerInfo loginPickerInfo;

    public ConfigureLoginOrganizationsModel(CuraPractitioner practitioner, List<LockableOrganization> chosenOrganizations,
                                            List<LockableOrganization> availableOrganizations, LoginPickerInfo loginPickerInfo) {
        this.practitioner = practitioner;
        orgs = new OrganizationListEditorModel(chosenOrganizations, availableOrganizations);
        this.loginPickerInfo = loginPickerInfo;
    }

    public LoginPickerInfo getLoginPickerInfo() {
        return loginPickerInfo;
    }
}
