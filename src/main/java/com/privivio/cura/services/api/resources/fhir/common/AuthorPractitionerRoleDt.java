/*
 * Models a practitioner-role block for a HAPI FHIR DSTU2 model. The block holds one coded role and
 * a list of identifiers, and each is also declared as an extension under its own URL. Instances
 * are filled either through the lazy getters and fluent setters, or in one pass by
 * setValuesFromMap. That method reads the id, the code and the identifiers from a parsed map, then
 * hands the remaining extensions to ValueFromObjectUtil. getFieldValuesForSearchParam turns the
 * stored values into system|value strings for searches, and wrap places the element inside an
 * AuthorPractitionerRole.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitionerRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/***************************************************************************************************
 *  Defines the structure for Author Practitioner Role.
 *
 *  Extensions: Code, Identifier
 *  Resources: None
 *  Primitives: None
 *
 **************************************************************************************************/
@Block
public class AuthorPractitionerRoleDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    /**
     * Child names, also used as the paramName values matched in getFieldValuesForSearchParam.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String EXTURL_CODE = "http://curafhir.dk/x/authorPractitionerRole/code";
    public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/authorPractitionerRole/identifier";

    /**
     * Exactly one role code is allowed (min 1, max 1), which is why setValuesFromMap caps the code
     * extension entries at one.
     */
    @Child(name = FIELD_CODE, min = 1, max = 1, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Code for the practitioner role of the author")
    @Extension(url = EXTURL_CODE, definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourCode;

    /**
     * At least one identifier is required, with no upper bound (max -1), so setValuesFromMap reads
     * the whole value and applies no size limit.
     */
    @Child(name = FIELD_IDENTIFIER, min = 1, max = -1, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
    @Extension(url = EXTURL_IDENTIFIER, definedLocally = false, isModifier = false)
    protected List<IdentifierDt> ourIdentifier;

    /**
     * A new element gets a random UUID as its element id when none is set yet.
     */
    public AuthorPractitionerRoleDt()
    {
        if (getElementSpecificId() == null)
        {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given id is used as it stands, with no UUID fallback.
     */
    public AuthorPractitionerRoleDt(String elementSpecificId)
    {
        setElementSpecificId(elementSpecificId);
    }

    /**
     * The element counts as empty only when the base element is empty and ElementUtil finds both
     * the code and the identifiers empty.
     */
    @Override
    public boolean isEmpty()
    {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCode, ourIdentifier);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourCode, ourIdentifier);
    }

    /**
     Code for the practitioner role of the author
     */
    public CodeableConceptDt _getCode()
    {
        // Creates and stores an empty code on first access, so the field is non-null afterwards;
        // an empty code then yields no search values.
        if (ourCode == null)
        {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     Code for the practitioner role of the author
     */
    public AuthorPractitionerRoleDt _setCode(CodeableConceptDt value)
    {
        // Accepts null, in which case the next getter call creates a fresh empty code; returns
        // this so calls can be chained.
        ourCode = value;
        return this;
    }

    /**
     Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).
     */
    public List<IdentifierDt> _getIdentifier()
    {
        // Creates and stores an empty list on first access; the returned list is the field itself,
        // so adding to it changes this element.
        if (ourIdentifier == null)
        {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).
     */
    public AuthorPractitionerRoleDt _setIdentifier(List<IdentifierDt> value)
    {
        ourIdentifier = value;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        // The element id is taken from the map before any field is read.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // When present, the map's extension value must be a MultiValuedMap; only its entries under
        // the code URL are taken, to be checked against the limit of one.
        Collection<Object> codeCollection = valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CODE) : null;

        ValueFromObjectUtil.validateMaxSizeOfList(codeCollection, EXTURL_CODE, 1);

        // The code itself is read from the list stored directly under the code URL, and only that
        // list's first element is used.
        Object codeCollectionObject = valueMap.containsKey(EXTURL_CODE) ? ((List) valueMap.get(EXTURL_CODE)).iterator().next() : null;

        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, codeCollectionObject, CodeableConceptDt.class, parentResource);

        // The identifier value is passed on whole, matching the unbounded child, and is converted
        // into a list of IdentifierDt.
        Object identifierCollectionObject = valueMap.containsKey(EXTURL_IDENTIFIER) ? valueMap.get(EXTURL_IDENTIFIER) : null;

        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, identifierCollectionObject, IdentifierDt.class, parentResource);

        // Naming the two URLs consumed above lets handleUnknownExtensions deal with every other
        // extension; it runs last, after both fields are set.
        List<String> processedExtensions = Arrays.asList(EXTURL_CODE, EXTURL_IDENTIFIER);
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, processedExtensions, valueMap);
    }

    /**
     * Returns the search strings for one field. An unknown paramName yields an empty list, and
     * paramName must not be null because a switch on a null String throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String paramName)
    {
        List<String> returnValues = new ArrayList<>();

        switch (paramName)
        {
            case FIELD_CODE:
                if (ourCode != null)
                {
                    for (CodingDt coding : ourCode.getCoding())
                    {
                        String codeSystem = coding.getSystem();
                        // Each coding gives system|code. With a null system and code X, this adds
                        // null|X and then also |X.
                        returnValues.add(codeSystem + "|" + coding.getCode());
                        if (codeSystem == null)
                        {
                            returnValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null)
                {
                    for (IdentifierDt i : ourIdentifier)
                    {
                        // An identifier with system urn:a and value 7 gives urn:a|7; any missing
                        // part appears as the text null.
                        returnValues.add(i.getSystem() + "|" + i.getValue());
                    }
                }
                break;
        }

        // Drops only entries equal to null, the text null, or the empty string, so combined
        // strings such as null|X stay in the list.
        returnValues.removeAll(Arrays.asList(null, "null", ""));

        return returnValues;
    }

    /**
     * Builds a new AuthorPractitionerRole around this element on each call.
     */
    public AuthorPractitionerRole wrap()
    {
        return new AuthorPractitionerRole(this);
    }
}
