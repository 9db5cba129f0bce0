package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A HAPI FHIR block element recording when a resource was marked unfinished and by which
 * practitioner, both required and each stored as an extension.
 */
@Block()
public class CuraUnfinishedDt extends BaseIdentifiableElement implements CuraFhirDataType {


    /**
     * Extension URLs are the keys setValuesFromMap reads; renaming one breaks parsing of stored
     * data.
     */
    public static final String EXTURL_DATE = "http://curafhir.dk/x/unfinished/date";
    public static final String FIELD_DATE = "date";

    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/unfinished/practitioner";
    public static final String FIELD_PRACTITIONER = "practitioner";


    @Child(name = FIELD_DATE, type = DateTimeDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date when the resource was marked as unfinished.")
    protected DateTimeDt ourDate;

    /**
     * The annotation names the referenced resource type, while the field holds only a reference to
     * it.
     */
    @Child(name = FIELD_PRACTITIONER, type = CuraPractitionerFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The practitioner who marked this resource as unfinished.")
    protected ResourceReferenceDt ourPractitioner;

    /**
     * Constructs a new element with a random UUID-based element specific id (<b>highly recommended</b>).
     */
    public CuraUnfinishedDt() {
        // The id is only filled when still null, giving each new element its own UUID.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Constructs a new element with a custom id for cases when a specific unique element identifier is required.
     * <p>
     * <b>Be aware:</b> if a specific custom elementSpecificId is provided in this constructor, it must be manually
     * kept unique within the enclosing Resource. Failing to keep it unique can result in unwanted/name-clashing
     * cross-referencing issues when within Resources that have id's assigned (i.e. all DSTU2 top-level Resources).
     *
     * @param theElementSpecificId a required custom element-specific local id for (like any
     *                             {@link BaseIdentifiableElement}s) to be set as the value for
     *                             the <code>BaseIdentifiable#getElementSpecificId</code> property.
     */
    public CuraUnfinishedDt(String theElementSpecificId) {
        setElementSpecificId(theElementSpecificId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the base parts and both the practitioner reference and date are empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourPractitioner, ourDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourPractitioner, ourDate);
    }

    /**
     * Lazily creates an empty reference, so the getter never returns null but leaves a child in
     * place.
     */
    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null) {
            ourPractitioner = new ResourceReferenceDt();
        }
        return ourPractitioner;
    }

    public CuraUnfinishedDt _setPractitioner(ResourceReferenceDt theValue) {
        ourPractitioner = theValue;
        return this;
    }

    public DateTimeDt _getDate() {
        if (ourDate == null) {
            ourDate = new DateTimeDt();
        }
        return ourDate;
    }

    public CuraUnfinishedDt _setDate(DateTimeDt theValue) {
        ourDate = theValue;
        return this;
    }

    /**
     * Rebuilds both fields from a parsed map, replacing earlier values and the element id.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
        IdDt idDt = ValueFromObjectUtil.getIdFromObject(valueMap);
        setElementSpecificId(idDt.getIdPart());
        // Known extension URLs, used by handleUnknownExtensions to separate them from foreign
        // ones.
        List<String> keysWithExtensions = Arrays.asList(
                EXTURL_PRACTITIONER,
                EXTURL_DATE
        );

        boolean hasExtension = valueMap.get("extension") != null;

        Collection<Object> ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRACTITIONER) : null;
        // Each extension may appear at most once; duplicates fail before any value is read.
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_PRACTITIONER, 1);
        // Only the first list entry is used, which the size check keeps to one value.
        ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_PRACTITIONER) ? ((List<Object>) valueMap.get(EXTURL_PRACTITIONER)).iterator().next() : null,
                ResourceReferenceDt.class,
                parentResource);

        ur = hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(ur, EXTURL_DATE, 1);
        ourDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(EXTURL_DATE) ? ((List<Object>) valueMap.get(EXTURL_DATE)).iterator().next() : null,
                DateTimeDt.class,
                parentResource);

        // Runs last so only extensions not already consumed are handled.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, keysWithExtensions, valueMap);
    }


    /**
     * Method for retrieving list of the stringValue representation of field values specified by a search param.
     *
     * @param searchParam name of the search param
     * @return list with searchable string values or empty list
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        List<String> result = new ArrayList<>();
        switch (searchParam) {

            case FIELD_PRACTITIONER:
                if (ourPractitioner != null) {
                    // Searches by the reference string, so matching depends on how the reference
                    // was written.
                    result.add(ourPractitioner.getReference().getValue());
                }
                break;

            case FIELD_DATE:
                if (ourDate != null) {
                    result.add(ourDate.getValueAsString());
                }
                break;

            default:
                break;
        }

        // Drops null, the literal "null" and blank strings, so an unset date or reference yields
        // an empty list.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Returns this resource wrapped in a convenient resource wrapper.
     *
     * @return Returns this resource wrapped in a resource wrapper.
     */
    public CuraUnfinished wrap() {
        return new CuraUnfinished(this);
    }
}
