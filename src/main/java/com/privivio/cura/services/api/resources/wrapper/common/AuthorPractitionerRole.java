/*
 * Wraps AuthorPractitionerRoleDt, which holds a role code and a list of identifiers. The code is
 * exposed as the raw HAPI CodeableConceptDt, with no wrapper or enum mapping. The identifiers are
 * converted to and from Identifier wrappers, returned as an unmodifiable list, and extended
 * through addIdentifier. Search parameter lookups go to the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.AuthorPractitionerRoleDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Resource wrapper for the AuthorPractitionerRoleDt Datatype
 */
public class AuthorPractitionerRole extends DtWrapper<AuthorPractitionerRoleDt>

{

    public static final String FIELD_CODE = "code";
    public static final String FIELD_IDENTIFIER = "identifier";

    public AuthorPractitionerRole()
    {
        this(null);
    }

    public AuthorPractitionerRole(AuthorPractitionerRoleDt baseDt)
    {
        // Null is replaced by a new AuthorPractitionerRoleDt, so the accessors always have a
        // datatype.
        super(baseDt != null ? baseDt : new AuthorPractitionerRoleDt());
    }

    /**
     * Code
     * <p>
     * <b>Definition:</b>
     * Code
     * </p>
     */
    public CodeableConceptDt getCode()
    {
        // Returns whatever _getCode gives, with no wrapping.
        return fhir._getCode();
    }

    public AuthorPractitionerRole setCode(CodeableConceptDt theValue)
    {
        // Stores the argument as given, null included; unlike the string and list setters there is
        // no conversion step.
        fhir._setCode(theValue);
        return this;
    }

    /**
     * Identifier
     *
     * <p>
     * <b>Definition:</b>
     * Identifier
     * </p>
     */
    public List<Identifier> getIdentifiers()
    {
        // Each element becomes a new Identifier wrapper and nulls stay null; the result cannot be
        // modified, so use addIdentifier or setIdentifiers to change the stored list.
        List<IdentifierDt> listFromFhir = fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        for (IdentifierDt temp : listFromFhir)
            result.add(temp == null ? null : new Identifier(temp));
        return Collections.unmodifiableList(result);
    }

    public AuthorPractitionerRole setIdentifiers(List<Identifier> curaList)
    {
        if (curaList == null)
        {
            // A null argument is passed on as null rather than as an empty list.
            fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> listFromFhir = new ArrayList<>();
        // Builds a new list of the wrappers' base datatypes in the same order, with nulls kept.
        for (Identifier temp : curaList)
            listFromFhir.add(temp == null ? null : temp.getBaseDt());
        fhir._setIdentifier(listFromFhir);
        return this;
    }

    public AuthorPractitionerRole addIdentifier(Identifier curaObj)
    {
        // Appends to the current list instead of replacing it.
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    public Identifier addIdentifier()
    {
        // Appends a new empty Identifier and returns it for the caller to fill in.
        Identifier cura = new Identifier();
        this.addIdentifier(cura);
        return cura;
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
