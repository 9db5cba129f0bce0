package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.AllowedFollowUpPractitionerRolesDt;
import com.privivio.cura.services.api.resources.fhir.common.FollowUpRolesConfigurationDt;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper around {@link FollowUpRolesConfigurationDt}.
 */
public class FollowUpRolesConfiguration extends DtWrapper<FollowUpRolesConfigurationDt> {

	/**
	 * Constructs object with underlying FHIR object set to empty object
	 */
	public FollowUpRolesConfiguration() {
		this(null);
	}

	/**
	 * Constructs wrapper with the underlying FHIR structure passed in
	 *
	 * @param enclosed the FHIR datatype to put into the wrapper.
	 * If this value is null, the wrapper will contain an empty object.
	 */
	public FollowUpRolesConfiguration(FollowUpRolesConfigurationDt enclosed) {
		// A null argument is replaced with a fresh empty structure, so accessors never see a null
		// object.
		super(enclosed == null ? new FollowUpRolesConfigurationDt() : enclosed);
	}

    /**
     * @return the value
     */
    public Boolean getNoFollowUpRoles() {
        // Boxed Boolean, so an unset flag can come back as null rather than false.
        return fhir._getNoFollowUpRoles().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public FollowUpRolesConfiguration setNoFollowUpRoles(Boolean theValue) {
        // Null clears the flag instead of storing false.
        fhir._setNoFollowUpRoles(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * @return unmodifiable list of roles; entries without a code are null
     */
    public List<UserRole> getAllowedFollowUpUserRoles() {
        // Each stored concept is mapped back to a role from its first coding's system and code.
        List<CodeableConceptDt> fhirList = fhir._getAllowedFollowUpUserRoles();
        List<UserRole> curaObjList = new ArrayList<UserRole>();
        UserRole curaObj;
        for (CodeableConceptDt fhirObj: fhirList) {
            // Reset each pass so a null or empty concept yields a null entry instead of the
            // previous role.
            curaObj = null;
            if ((fhirObj != null) && (!fhirObj.isEmpty())) {
                // Only the first coding is consulted; any further codings on the concept are
                // ignored.
                curaObj = ValueSetEnumUtil.enumForSystemAndCode(
                        UserRole.class,
                        fhirObj.getCodingFirstRep().getSystem(),
                        fhirObj.getCodingFirstRep().getCode()
                );
            }
            // Null entries are kept so the result lines up index for index with the stored list.
            curaObjList.add(curaObj);
        }
        // Read-only snapshot: later changes to the stored list are not reflected.
        return Collections.unmodifiableList(curaObjList);
    }

    /**
     * @param curaList list to set
     * @return this
     */
    public FollowUpRolesConfiguration setAllowedFollowUpUserRoles(List<UserRole> curaList) {
        // Null clears the list; an empty list stores an empty list.
        if (curaList == null) {
        	fhir._setAllowedFollowUpUserRoles(null);
        	return this;
        }
        List<CodeableConceptDt> fhirList = new ArrayList<CodeableConceptDt>();
        for (UserRole curaObj: curaList) {
            // Each role becomes a concept with a single coding of its system and code, the form
            // the getter reads back.
            fhirList.add(curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode()));
        }
        fhir._setAllowedFollowUpUserRoles(fhirList);
        return this;
    }

    /**
     * @param curaObj role to add
     * @return this
     */
    public FollowUpRolesConfiguration addAllowedFollowUpUserRoles(UserRole curaObj) {
        // Appends to the live stored list, unlike the read-only copy from the getter.
        fhir._getAllowedFollowUpUserRoles().add((curaObj == null) ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode()));
        return this;
    }

    /**
     * @return unmodifiable list of wrappers
     */
    public List<AllowedFollowUpPractitionerRoles> getAllowedFollowUpPractitionerRoles() {
        List<AllowedFollowUpPractitionerRolesDt> fhirList = fhir._getAllowedFollowUpPractitionerRoles();
        List<AllowedFollowUpPractitionerRoles> curaObjList = new ArrayList<AllowedFollowUpPractitionerRoles>();
        for (AllowedFollowUpPractitionerRolesDt curaObj: fhirList) {
            // Null entries stay null so positions match the stored list.
            curaObjList.add((curaObj == null) ? null : new AllowedFollowUpPractitionerRoles(curaObj));
        }
        return Collections.unmodifiableList(curaObjList);
    }

    /**
     * @param curaList list to set
     * @return this
     */
    public FollowUpRolesConfiguration setAllowedFollowUpPractitionerRoles(List<AllowedFollowUpPractitionerRoles> curaList) {
        if (curaList == null) {
        	fhir._setAllowedFollowUpPractitionerRoles(null);
        	return this;
        }
        List<AllowedFollowUpPractitionerRolesDt> fhirList = new ArrayList<AllowedFollowUpPractitionerRolesDt>();
        for (AllowedFollowUpPractitionerRoles curaObj: curaList) {
            // The wrapper's own structure is stored, so later edits to it show up here.
            fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setAllowedFollowUpPractitionerRoles(fhirList);
        return this;
    }

    /**
     * @param curaObj wrapper to add
     * @return this
     */
    public FollowUpRolesConfiguration addAllowedFollowUpPractitionerRoles(AllowedFollowUpPractitionerRoles curaObj) {
        // Appends to the live stored list; a null wrapper adds a null entry.
        fhir._getAllowedFollowUpPractitionerRoles().add((curaObj == null) ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * @return wrapper added
     */
    public AllowedFollowUpPractitionerRoles addAllowedFollowUpPractitionerRoles() {
        // The new empty wrapper is attached before being returned, so filling it in afterwards
        // updates this configuration.
        AllowedFollowUpPractitionerRoles tmp = new AllowedFollowUpPractitionerRoles();
        this.addAllowedFollowUpPractitionerRoles(tmp);
        return tmp;
    }

    /**
     * Field or composite: <b>noFollowUpRoles</b>
     *
     * @see FollowUpRolesConfiguration#setNoFollowUpRoles(Boolean)
     * @see FollowUpRolesConfiguration#getNoFollowUpRoles()
     */
    public static final String FIELD_NOFOLLOWUPROLES = "noFollowUpRoles";
    /**
     * Field or composite: <b>allowedFollowUpUserRoles</b>
     *
     * @see FollowUpRolesConfiguration#setAllowedFollowUpUserRoles(List)
     * @see FollowUpRolesConfiguration#getAllowedFollowUpUserRoles()
     * @see FollowUpRolesConfiguration#addAllowedFollowUpUserRoles(UserRole)
     */
    public static final String FIELD_ALLOWEDFOLLOWUPUSERROLES = "allowedFollowUpUserRoles";
   /**
    * Value set definition for restricting allowedFollowUpUserRoles for 'http://curafhir.dk/vs/user-role'
    */
    public static final String VS_ALLOWEDFOLLOWUPUSERROLES = "http://curafhir.dk/vs/user-role";
    /**
     * Field or composite: <b>allowedFollowUpPractitionerRoles</b>
     *
     * @see FollowUpRolesConfiguration#setAllowedFollowUpPractitionerRoles(List)
     * @see FollowUpRolesConfiguration#getAllowedFollowUpPractitionerRoles()
     * @see FollowUpRolesConfiguration#addAllowedFollowUpPractitionerRoles(AllowedFollowUpPractitionerRoles)
     * @see FollowUpRolesConfiguration#addAllowedFollowUpPractitionerRoles()
     */
    public static final String FIELD_ALLOWEDFOLLOWUPPRACTITIONERROLES = "allowedFollowUpPractitionerRoles";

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
