/*
 * Wraps AllowedFollowUpPractitionerRolesDt, which pairs one user role with a list of practitioner
 * role codings. The user role is stored as a CodeableConceptDt built from the enum's system and
 * code, and is mapped back to the enum through ValueSetEnumUtil. The practitioner roles are kept
 * as CodingDt elements and handed out as Coding wrappers. Search parameter lookups go to the
 * datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.AllowedFollowUpPractitionerRolesDt;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Resource wrapper for the AllowedFollowUpPractitionerRolesDt Datatype
 */
public class AllowedFollowUpPractitionerRoles extends DtWrapper<AllowedFollowUpPractitionerRolesDt>

{

    public static final String FIELD_USERROLE = "userRole";
        /**
         * Value set identifier for the user role; setUserRole takes system and code from the enum
         * and does not read this constant.
         */
        public static final String VS_USERROLE = 
                    "http://curafhir.dk/vs/user-role";
    public static final String FIELD_PRACTITIONERROLES = "practitionerRoles";

    public AllowedFollowUpPractitionerRoles()
    {
        this(null);
    }

    public AllowedFollowUpPractitionerRoles(AllowedFollowUpPractitionerRolesDt baseDt)
    {
        // A null argument is replaced by an empty datatype, so every accessor has a datatype to
        // work on.
        super(baseDt != null ? baseDt : new AllowedFollowUpPractitionerRolesDt());
    }

    /**
     * practitionerRoles
     */
    public List<Coding> getPractitionerRoles()
    {
        // Each CodingDt is wrapped in a new Coding and nulls stay null; the list is unmodifiable,
        // so adding to it throws, and the stored list grows only through addPractitionerRoles or
        // setPractitionerRoles.
        List<CodingDt> listFromFhir = fhir._getPractitionerRoles();
        List<Coding> result = new ArrayList<>();
        for (CodingDt temp : listFromFhir)
            result.add(temp == null ? null : new Coding(temp));
        return Collections.unmodifiableList(result);
    }

    public AllowedFollowUpPractitionerRoles setPractitionerRoles(List<Coding> curaList)
    {
        if (curaList == null)
        {
            // A null list is passed on as null rather than as an empty list.
            fhir._setPractitionerRoles(null);
            return this;
        }
        List<CodingDt> listFromFhir = new ArrayList<>();
        // Copies the base datatypes into a fresh list, keeping their order and any nulls; the
        // caller's list itself is not stored.
        for (Coding temp : curaList)
            listFromFhir.add(temp == null ? null : temp.getBaseDt());
        fhir._setPractitionerRoles(listFromFhir);
        return this;
    }

    public AllowedFollowUpPractitionerRoles addPractitionerRoles(Coding curaObj)
    {
        // Adds one entry to the list returned by _getPractitionerRoles instead of replacing the
        // whole list as the setter does.
        fhir._getPractitionerRoles().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    public Coding addPractitionerRoles()
    {
        // Creates an empty Coding, appends it, and returns it so the caller can set system and
        // code afterwards.
        Coding cura = new Coding();
        this.addPractitionerRoles(cura);
        return cura;
    }

    /**
     * userRole
     */
    public com.privivio.cura.services.api.valuesets.UserRole getUserRole()
    {
        // Only the first coding is read: its system and code are looked up through
        // ValueSetEnumUtil and the result is cast to UserRole. An empty concept yields null.
        if (fhir._getUserRole().isEmpty())
            return null;
        else
            return (com.privivio.cura.services.api.valuesets.UserRole) ValueSetEnumUtil.enumForSystemAndCode(com.privivio.cura.services.api.valuesets.UserRole.class, fhir._getUserRole().getCodingFirstRep().getSystem(), fhir._getUserRole().getCodingFirstRep().getCode());
    }

    public AllowedFollowUpPractitionerRoles setUserRole(com.privivio.cura.services.api.valuesets.UserRole theValue)
    {
        // Builds a CodeableConceptDt with one coding from the enum's system and code, replacing
        // the earlier concept; null is passed through.
        fhir._setUserRole(theValue == null ? null : new CodeableConceptDt(theValue.getSystem(), theValue.getCode()));
        return this;
    }

    /**
     * Returns the field values of the wrapped datatype for the given search param.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName)
    {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }

}
