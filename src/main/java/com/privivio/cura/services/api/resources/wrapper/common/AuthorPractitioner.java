/*
 * Wraps AuthorPractitionerDt, which holds a practitioner name and a list of identifiers. The name
 * is handed out as a Name wrapper and stored as that wrapper's base datatype. The identifiers are
 * kept as IdentifierDt elements, read back as a fresh unmodifiable list of Identifier wrappers,
 * and grown through addIdentifier. Search parameter lookups go to the datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.AuthorPractitionerDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Resource wrapper for the AuthorPractitionerDt Datatype
 */
public class AuthorPractitioner extends DtWrapper<AuthorPractitionerDt>

{

    public static final String FIELD_NAME = "name";
    public static final String FIELD_IDENTIFIER = "identifier";

    public AuthorPractitioner()
    {
        this(null);
    }

    public AuthorPractitioner(AuthorPractitionerDt baseDt)
    {
        super(baseDt != null ? baseDt : new AuthorPractitionerDt());
    }

    /**
     * Name
     *
     * <p>
     * <b>Definition:</b>
     * Name of practitioner
     * </p>
     */
    public Name getName()
    {
        // Builds a new Name wrapper on every call, around the element _getName returns.
        return new Name(fhir._getName());
    }

    public AuthorPractitioner setName(Name theValue)
    {
        fhir._setName((theValue == null ? null : theValue.getBaseDt()));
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
        // Wraps each IdentifierDt in a new Identifier, keeping order and nulls; the returned list
        // is unmodifiable, so changes go through setIdentifiers or addIdentifier.
        List<IdentifierDt> listFromFhir = fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        for (IdentifierDt temp : listFromFhir)
            result.add(temp == null ? null : new Identifier(temp));
        return Collections.unmodifiableList(result);
    }

    public AuthorPractitioner setIdentifiers(List<Identifier> curaList)
    {
        if (curaList == null)
        {
            // A null list is passed on as null, not as an empty list.
            fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> listFromFhir = new ArrayList<>();
        // The stored list is a new one built from the wrappers' base datatypes, so curaList itself
        // is not kept.
        for (Identifier temp : curaList)
            listFromFhir.add(temp == null ? null : temp.getBaseDt());
        fhir._setIdentifier(listFromFhir);
        return this;
    }

    public AuthorPractitioner addIdentifier(Identifier curaObj)
    {
        // Adds one entry to the list _getIdentifier returns instead of replacing the whole list.
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    public Identifier addIdentifier()
    {
        // Appends a new empty Identifier and returns it so the caller can set its values after it
        // has been added.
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
