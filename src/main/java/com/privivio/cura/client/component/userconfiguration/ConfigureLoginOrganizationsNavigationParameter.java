/*
 * Carries the id of the practitioner to edit together with the login picker info from the login
 * flow, and sets login as the navigation target afterwards.
 */
package com.privivio.cura.client.component.userconfiguration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;

public class ConfigureLoginOrganizationsNavigationParameter extends EditNavigationParameter {

    private final LoginPickerInfo loginPickerInfo;

    public ConfigureLoginOrganizationsNavigationParameter(IdDt practitionerId, LoginPickerInfo loginPickerInfo) {
        super(practitionerId);
        this.loginPickerInfo = loginPickerInfo;
        // Set in the constructor, so every instance carries LOGIN as the place to navigate to
        // afterwards.
        setNavigateToAfter(NavigationNameValue.LOGIN);
    }

    public LoginPickerInfo getLoginPickerInfo() {
        return loginPickerInfo;
    }
}
