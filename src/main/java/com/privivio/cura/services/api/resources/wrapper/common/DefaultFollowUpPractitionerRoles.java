package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DefaultFollowUpPractitionerRolesDt;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a DefaultFollowUpPractitionerRolesDt that pairs a user role with a list of
 * practitioner-role codings.
 */
public class DefaultFollowUpPractitionerRoles extends DtWrapper<DefaultFollowUpPractitionerRolesDt> {

    /**
     * Constructor - Creates a new instance of the wrapped object.
     */
    public DefaultFollowUpPractitionerRoles() {
        this(null);
    }

    /**
     * Constructor - Wraps an existing instance.
     * @param fhir the existing instance to be wrapped.
     */
    public DefaultFollowUpPractitionerRoles(DefaultFollowUpPractitionerRolesDt fhir) {
        super(fhir != null ? fhir : new DefaultFollowUpPractitionerRolesDt());
    }

	public static final String FIELD_PRACTITIONERROLES = "practitionerRoles";
	public static final String FIELD_USERROLE = "userRole";

	/**
	 * Gets the practitionerRoles property
	 */
	public List<Coding> getPractitionerRoles () {
		// The list elements are wrapped one by one, and null entries are kept as null.
		List<CodingDt> baseList = (List<CodingDt>) fhir._getPractitionerRoles();
		List<Coding> resultList = new ArrayList();
		for (CodingDt baseObj : baseList) {
	            resultList.add(baseObj == null ? null : new Coding(baseObj));
		}
		// The returned list is read-only; use the add and set methods to change the roles.
		return Collections.unmodifiableList(resultList);
	 }


	/**
	 * Sets the practitionerRoles property (using a List of the common/db wrapper class)
	 */
	public  DefaultFollowUpPractitionerRoles setPractitionerRoles (List<Coding> theValueList) {
		// A null list clears the field, while an empty list stores an empty list.
		if (null == theValueList) {
			fhir._setPractitionerRoles(null);
			return this;
		}
		List<CodingDt> baseList = new ArrayList<>();
		for (Coding curaObj : theValueList) {
	            baseList.add(curaObj == null ? null : (CodingDt) curaObj.getBaseDt());
		}
		fhir._setPractitionerRoles(baseList);
		return this;

	}

	/**
	 * Adds to the practitionerRoles property (using the common/db wrapper class)
	 */
	public DefaultFollowUpPractitionerRoles addPractitionerRoles (Coding curaObj) {
		// This adds to the live list held by the element. A null argument adds a null entry.
		fhir._getPractitionerRoles().add(curaObj == null ? null : (CodingDt) curaObj.getBaseDt());
		return this;
	}

	/**
	 * Adds to the practitionerRoles property (using the common/db wrapper class)
	 */
	public Coding addPractitionerRoles () {
	    Coding resultObj = new Coding();
	    // The new Coding is added before it is returned, so filling it in afterwards changes the
	    // stored entry.
	    addPractitionerRoles(resultObj);
	    return resultObj;
	}

	/**
	 * Gets the userRole property
	 */
	public UserRole getUserRole () {
		// Only the first coding is used to find the enum, matched on both system and code.
		return fhir._getUserRole().isEmpty()
				? null
				: ValueSetEnumUtil.enumForSystemAndCode(UserRole.class,
						fhir._getUserRole().getCodingFirstRep().getSystem(),
						fhir._getUserRole().getCodingFirstRep().getCode());
	}

	/**
	 * Sets the userRole property
	 */
	public DefaultFollowUpPractitionerRoles setUserRole (UserRole theValue) {
		// The role is stored as a CodeableConceptDt holding a single system and code pair.
		fhir._setUserRole(theValue == null ? null : new CodeableConceptDt(theValue.getSystem(),theValue.getCode()));
		return this;
	}
    @SuppressWarnings("checkstyle:linelength")
    public static final String VS_USERROLE = "http://curafhir.dk/vs/user-role";

    /**
     * String to be used for Search Param Values mapping.
     * @param theSearchParam the name of the field for which the caller wants values for
     * @return the values supplied by the wrapped element for the field.
     */
     @Override
     public List<String> getFieldValuesForSearchParam(String theSearchParam) {
         return fhir.getFieldValuesForSearchParam(theSearchParam);
     }
}
