package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraInternalContactDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.List;

/**
 * Wraps a CuraInternalContactDt so callers work with plain Java values and typed references to
 * organizations and practitioners.
 */
public class CuraInternalContact extends DtWrapper<CuraInternalContactDt> {
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_ROLE = "role";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_PRIMARYCONTACT = "primaryContact";
    public static final String FIELD_RESPONSIBILITY = "responsibility";
    
    /**
     * Constructor returns an empty CuraInternalContactDt instance
     */
    public CuraInternalContact() {
        this(null);
    }

    /**
     * A null argument is replaced by a fresh empty object, so the wrapped instance is never null
     * and every getter can dereference it.
     */
    public CuraInternalContact(CuraInternalContactDt fhir) {
        super(fhir == null?new CuraInternalContactDt() : fhir);
    }

    /**
     * Retrieves the organization field from the CuraInternalContact instance
     * organization is a Reference to the CuraOrganization instance
     * @return the valus of the organization field from the CuraInternalContact instance
     */
    public Reference<CuraOrganization> getOrganization() {
        // Each call returns a new Reference wrapper around the same field, so changes made through
        // it land in this contact.
        return new Reference<>(fhir._getOrganization());
    }

    /**
     * Sets the organization field on the CuraInternalContact instance
     * @param theValue theValue the new value of the organization field
     * @return the CuraInternalContact instance allowing for method chaining
     */
    public CuraInternalContact setOrganization(Reference<CuraOrganization> theValue) {
    	// Stores the wrapped object of the given Reference; null clears the organization.
    	fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Retrieves the role field from the CuraInternalContact instance
     * role is a CodeableConceptDt describing the role of the contact
     * @return the valus of the role field from the CuraInternalContact instance
     */
    public CodeableConceptDt getRole() {
        return fhir._getRole();
    }
    
    /**
     * Sets the role field on the CuraInternalContact instance
     * @param theValue theValue the new value of the role field
     * @return the CuraInternalContact instance allowing for method chaining
     */
    public CuraInternalContact setRole(CodeableConceptDt theValue) {
    	fhir._setRole(theValue);
        return this;
    }
    
    /**
     * Retrieves the practitioner field from the CuraInternalContact instance
     * practitioner is a Reference to the CuraPractitioner instance
     * @return the valus of the practitioner field from the CuraInternalContact instance
     */
    public Reference<CuraPractitioner> getPractitioner() {
        // Each call returns a new Reference wrapper around the same practitioner field of the
        // wrapped object.
        return new Reference<>(fhir._getPractitioner());
    }

    /**
     * Sets the practitioner field on the CuraInternalContact instance
     * @param theValue the new value of the practitioner field
     * @return the CuraInternalContact instance allowing for method chaining
     */
    public CuraInternalContact setPractitioner(Reference<CuraPractitioner> theValue) {
    	fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Retrieves the responsibility field from the CuraInternalContact instance
     * @return the value of the responsibility field from the CuraInternalContact instance
     */
    public String getResponsibility() {
        return fhir._getResponsibility().getValue();
    }
    
    /**
     * Sets the responsibility field on the CuraInternalContact instance
     * @param theValue the new value of the responsibility field
     * @return the CuraInternalContact instance allowing for method chaining
     */
    public CuraInternalContact setResponsibility(String theValue) {
    	// The responsibility is stored as a CodeDt, a code, even though it is exposed as a plain
    	// String.
    	fhir._setResponsibility(theValue == null ? null : new CodeDt(theValue));
        return this;
    }
    
   /**
    * Returns null when the primaryContact flag was never set, so callers should not unbox it
    * without a check.
    */
   public Boolean getPrimaryContact() {
    	return fhir._getPrimaryContact().getValue();
    }

   /**
    * Null clears the flag instead of storing false.
    */
   public CuraInternalContact setPrimaryContact(Boolean theValue) {
    	fhir._setPrimaryContact(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }
   
    /**
     * Retrieves a list of fieldValues for a given searchParam
     * @param searchParam the name of the searchParameter to get the field value for
     * @return a List of Field Values for the given Search Parameter
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

}
