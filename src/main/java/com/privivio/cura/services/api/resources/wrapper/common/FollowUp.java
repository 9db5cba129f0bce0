package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.FollowUpDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.Date;
import java.util.List;

/**
 * Wrapper around {@link FollowUpDt}.
 */
public class FollowUp extends DtWrapper<FollowUpDt> {

	/**
	 * Constructs object with underlying FHIR object set to empty object
	 */
	public FollowUp() {
		this(null);
	}

	/**
	 * Constructs wrapper with the underlying FHIR structure passed in
	 *
	 * @param enclosed the FHIR datatype to put into the wrapper.
	 * If this value is null, the wrapper will contain an empty object.
	 */
	public FollowUp(FollowUpDt enclosed) {
		// A null argument is replaced with a fresh empty structure, so accessors never see a null
		// object.
		super(enclosed == null ? new FollowUpDt() : enclosed);
	}

    /**
     * @return organization
     */
    public Reference<CuraOrganization> getResponsibleFollowupOrganization() {
        // A new reference wrapper is built on each call around the same underlying reference, so
        // edits through it change this follow-up.
        return new Reference<CuraOrganization>(fhir._getResponsibleFollowupOrganization());
    }

    /**
     * @param theValue organization to set
     * @return this
     */
    public FollowUp setResponsibleFollowupOrganization(Reference<CuraOrganization> theValue) {
        // The reference's own structure is stored, not a copy; null clears it.
        fhir._setResponsibleFollowupOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * @return the value
     */
    public Date getFollowupDate() {
        // Returns the date held by the underlying date element; only the date part is kept by a
        // date type.
        return fhir._getFollowupDate().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public FollowUp setFollowupDate(Date theValue) {
        // Null clears the follow-up date; otherwise the date is wrapped in a new date element.
        fhir._setFollowupDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Field or composite: <b>followupDate</b>
     *
     * @see FollowUp#setFollowupDate(Date)
     * @see FollowUp#getFollowupDate()
     */
    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    /**
     * Field or composite: <b>responsibleFollowupOrganization</b>
     *
     * @see FollowUp#setResponsibleFollowupOrganization(Reference)
     * @see FollowUp#getResponsibleFollowupOrganization()
     */
    public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";

    /**
     * Routes the lookup to the matching field of the underlying FHIR object
     * @param searchParam search parameter as String
     * @return values of the field as Strings
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search lookups are answered entirely by the underlying structure.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
