/*
 * A navigation parameter for opening an existing clinical email by id. It passes the id to
 * EditNavigationParameter, keeps its own copy for getId, and always reports the email as not
 * read-only.
 */
package com.privivio.cura.client.component.correspondence.clinicalemail;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class ClinicalEmailNavigationEditParameter extends EditNavigationParameter {
    
    private final IdDt clinicalEmailId;
    
    public ClinicalEmailNavigationEditParameter(IdDt clinicalEmailId, NavigationTarget navigateToAfter) {
        super(clinicalEmailId, navigateToAfter);
        this.clinicalEmailId = clinicalEmailId;
    }

	@Override
    public IdDt getId() {
        return clinicalEmailId;
    }

	public boolean isReadOnly() {
    	return false;
	}
}
