/*
 * Holds one tentative appointment as a HAPI FHIR DSTU2 block element with six children, each tied
 * to an extension URL, and fills them from a parsed map of values. setValuesFromMap does the
 * filling. It checks that each single-valued extension appears at most once, converts each value
 * through ValueFromObjectUtil into the matching HAPI datatype, and hands any other extensions to
 * handleUnknownExtensions. getFieldValuesForSearchParam later turns one named child into plain
 * strings for search, and wrap passes this element to a CuraTentativeAppointment wrapper. The _get
 * accessors create empty children on first use, so reading a field can change what search and
 * isEmpty see.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTentativeAppointment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraTentativeAppointmentDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * There is one extension URL per child. Each one keys the value lists in the map read by
     * setValuesFromMap and appears in the list of known URLs given to handleUnknownExtensions.
     */
    public static final String EXTURL_END = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end";
    public static final String EXTURL_LOCATION = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location";
    public static final String EXTURL_ORDERDURATION = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration";
    public static final String EXTURL_RESPONSIBLEORGANISATION = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation";
    public static final String EXTURL_START = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start";
    public static final String EXTURL_TENTATIVEAPPOINTMENTID = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId";
    
    public static final String FIELD_END = "end";
    public static final String FIELD_LOCATION = "location";
    public static final String FIELD_ORDERDURATION = "orderDuration";
    public static final String FIELD_RESPONSIBLEORGANISATION = "responsibleOrganisation";
    public static final String FIELD_START = "start";
    public static final String FIELD_TENTATIVEAPPOINTMENTID = "tentativeAppointmentId";
    
    /**
     * The annotation declares this child required and single-valued, like start and
     * tentativeAppointmentId.
     */
    @Child(name = "end", max = 1, type = InstantDt.class, min = 1)
    @Description(shortDefinition = "", value = "The tentative end date of the tentative apointment as currently specified by \"Grundplanen\" in CuraPlan")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end")
    protected InstantDt ourEnd;

    /**
     * The annotation names a location resource type, but the field holds a reference. So the
     * element stores a pointer to the location, and search reads the reference text rather than
     * the resource.
     */
    @Child(name = "location", max = 1, type = CuraLocationFHIR.class, min = 0)
    @Description(shortDefinition = "", value = "The location of this appointment.")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location")
    protected ResourceReferenceDt ourLocation;

    /**
     * This is the only repeating child (max unlimited). It keeps a list of durations in minutes
     * and gets no single-occurrence check in setValuesFromMap.
     */
    @Child(name = "orderDuration", max = Child.MAX_UNLIMITED, type = IntegerDt.class, min = 0)
    @Description(shortDefinition = "", value = "Duration in minutes of the activity.")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration")
    protected List<IntegerDt> ourOrderDuration;

    @Child(name = "responsibleOrganisation", max = 1, type = CuraOrganizationFHIR.class, min = 0)
    @Description(shortDefinition = "", value = "The organization that is responsible for the appointment.")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation")
    protected ResourceReferenceDt ourResponsibleOrganisation;

    @Child(name = "start", max = 1, type = InstantDt.class, min = 1)
    @Description(shortDefinition = "", value = "The tentative start date of the tentative apointment as currently specified by \"Grundplanen\" in CuraPlan")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start")
    protected InstantDt ourStart;

    @Child(name = "tentativeAppointmentId", max = 1, type = StringDt.class, min = 1)
    @Description(shortDefinition = "", value = "An ID used by CuraPlan to identify a tentative appointment. This is also used by appointmentsharing to identify shared tentative appointments.")
    @Extension(definedLocally = false, isModifier = false, url = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId")
    protected StringDt ourTentativeAppointmentId;

    /**
     * Gives each new block a random UUID as its element id; the null check skips this only when
     * the base constructor has already set an id.
     */
    public CuraTentativeAppointmentDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it is, null included, with no UUID fallback.
     */
    public CuraTentativeAppointmentDt(String id) {
        setElementSpecificId(id);
    }

    /**
     * The element counts as empty only when its base parts and every child are empty. A child
     * created by a _get accessor but never given a value still counts as empty under ElementUtil.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourTentativeAppointmentId, ourStart, ourEnd, ourOrderDuration, ourLocation, ourResponsibleOrganisation);
    }

    /**
     * Collects the populated children of the requested type from all six fields, for HAPI's walk
     * over the element tree.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourTentativeAppointmentId, ourStart, ourEnd, ourOrderDuration, ourLocation, ourResponsibleOrganisation);
    }

    /**
     * Lazily creates an empty StringDt, so a caller can set the value through the returned object
     * and have it kept in this element.
     */
    public StringDt _getTentativeAppointmentId() {
        if (ourTentativeAppointmentId == null) {
            ourTentativeAppointmentId = new StringDt();
        }
        return ourTentativeAppointmentId;
    }

    /**
     * Setters return this for chaining; passing null clears the child.
     */
    public CuraTentativeAppointmentDt _setTentativeAppointmentId(StringDt theValue) {
        ourTentativeAppointmentId = theValue;
        return this;
    }

    public InstantDt _getStart() {
        if (ourStart == null) {
            ourStart = new InstantDt();
        }
        return ourStart;
    }

    public CuraTentativeAppointmentDt _setStart(InstantDt theValue) {
        ourStart = theValue;
        return this;
    }

    public InstantDt _getEnd() {
        if (ourEnd == null) {
            ourEnd = new InstantDt();
        }
        return ourEnd;
    }

    public CuraTentativeAppointmentDt _setEnd(InstantDt theValue) {
        ourEnd = theValue;
        return this;
    }

    /**
     * Returns the live list, created empty on first call, so adding to it changes this element
     * directly.
     */
    public List<IntegerDt> _getOrderDuration() {
        if (ourOrderDuration == null) {
            ourOrderDuration = new ArrayList<>();
        }
        return ourOrderDuration;
    }

    public CuraTentativeAppointmentDt _setOrderDuration(List<IntegerDt> theValue) {
        ourOrderDuration = theValue;
        return this;
    }

    public ResourceReferenceDt _getLocation() {
        if (ourLocation == null) {
            ourLocation = new ResourceReferenceDt();
        }
        return ourLocation;
    }

    public CuraTentativeAppointmentDt _setLocation(ResourceReferenceDt theValue) {
        ourLocation = theValue;
        return this;
    }

    public ResourceReferenceDt _getResponsibleOrganisation() {
        if (ourResponsibleOrganisation == null) {
            ourResponsibleOrganisation = new ResourceReferenceDt();
        }
        return ourResponsibleOrganisation;
    }

    public CuraTentativeAppointmentDt _setResponsibleOrganisation(ResourceReferenceDt theValue) {
        ourResponsibleOrganisation = theValue;
        return this;
    }

    /**
     * Rebuilds every child from the map and replaces earlier values, so calling it twice keeps
     * only the second map's data. It reads the id first, then tentativeAppointmentId, start, end,
     * orderDuration, location and responsibleOrganisation, and finally any leftover extensions.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valuesMap, BaseResource parentResource) {
        // The element id comes from the map and replaces the UUID set by the no-argument
        // constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valuesMap).getIdPart());

        // When the map has no "extension" entry, each ext* collection stays null and is passed as
        // null to validateMaxSizeOfList.
        Boolean hasExtensions = (valuesMap.get("extension") != null ? true : false);

        Collection<Object> extTentativeAppointmentId = null;
        if (hasExtensions) {
            extTentativeAppointmentId = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_TENTATIVEAPPOINTMENTID);
        }
        // The limit of 1 matches max = 1. The count comes from the "extension" multimap, but the
        // value on the next line is the first item of the List stored directly under the URL key,
        // and any further items in that List are ignored.
        ValueFromObjectUtil.validateMaxSizeOfList(extTentativeAppointmentId, EXTURL_TENTATIVEAPPOINTMENTID, 1);
        ourTentativeAppointmentId = ValueFromObjectUtil.getValueFromObject(valuesMap, (valuesMap.containsKey(EXTURL_TENTATIVEAPPOINTMENTID) ? ((List) valuesMap.get(EXTURL_TENTATIVEAPPOINTMENTID)).iterator().next() : null), StringDt.class, parentResource);

        Collection<Object> extStart = null;
        if (hasExtensions) {
            extStart = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_START);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(extStart, EXTURL_START, 1);
        ourStart = ValueFromObjectUtil.getValueFromObject(valuesMap, (valuesMap.containsKey(EXTURL_START) ? ((List) valuesMap.get(EXTURL_START)).iterator().next() : null), InstantDt.class, parentResource);

        Collection<Object> extEnd = null;
        if (hasExtensions) {
            extEnd = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_END);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(extEnd, EXTURL_END, 1);
        ourEnd = ValueFromObjectUtil.getValueFromObject(valuesMap, (valuesMap.containsKey(EXTURL_END) ? ((List) valuesMap.get(EXTURL_END)).iterator().next() : null), InstantDt.class, parentResource);

        // Passes the whole entry rather than its first item, so every listed duration is converted
        // into the result list.
        Object extOrderDuration = (valuesMap.containsKey(EXTURL_ORDERDURATION) ? valuesMap.get(EXTURL_ORDERDURATION) : null);
        ourOrderDuration = ValueFromObjectUtil.getValueFromObjectInList(valuesMap, extOrderDuration, IntegerDt.class, parentResource);

        Collection<Object> extLocation = null;
        if (hasExtensions) {
            extLocation = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_LOCATION);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(extLocation, EXTURL_LOCATION, 1);
        ourLocation = ValueFromObjectUtil.getValueFromObject(valuesMap, (valuesMap.containsKey(EXTURL_LOCATION) ? ((List) valuesMap.get(EXTURL_LOCATION)).iterator().next() : null), ResourceReferenceDt.class, parentResource);

        Collection<Object> extResponsibleOrganisation = null;
        if (hasExtensions) {
            extResponsibleOrganisation = ((MultiValuedMap<String, Object>) valuesMap.get("extension")).get(EXTURL_RESPONSIBLEORGANISATION);
        }
        ValueFromObjectUtil.validateMaxSizeOfList(extResponsibleOrganisation, EXTURL_RESPONSIBLEORGANISATION, 1);
        ourResponsibleOrganisation = ValueFromObjectUtil.getValueFromObject(valuesMap, (valuesMap.containsKey(EXTURL_RESPONSIBLEORGANISATION) ? ((List) valuesMap.get(EXTURL_RESPONSIBLEORGANISATION)).iterator().next() : null), ResourceReferenceDt.class, parentResource);

        // Lists the six known URLs so that only other extensions are passed on as unknown; a new
        // child needs its URL added here.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[] {EXTURL_TENTATIVEAPPOINTMENTID,EXTURL_START,EXTURL_END,EXTURL_ORDERDURATION,EXTURL_LOCATION,EXTURL_RESPONSIBLEORGANISATION}), valuesMap);
    }

    /**
     * Returns the string values of one child for search. An unknown name or an unset child gives
     * an empty list, and orderDuration gives one string per item. Example: after _getStart() on a
     * fresh element, ourStart is non-null but has no value, so a null string is added and then
     * dropped by the filter at the end.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> fieldValues = new ArrayList<>();
        switch (param) {
            case FIELD_END: {
                if (ourEnd != null) {
                    fieldValues.add(ourEnd.getValueAsString());
                }
                break;
            }
            
            case FIELD_LOCATION: {
                if (ourLocation != null) {
                    // Reads the reference text; a reference with no value yields null, which the
                    // filter below removes.
                    fieldValues.add(ourLocation.getReference().getValue());
                }
                break;
            }
            
            case FIELD_ORDERDURATION: {
                if (ourOrderDuration != null) {
                    for (IntegerDt value : ourOrderDuration) {
                        fieldValues.add(value.getValueAsString());
                    }
                }
                break;
            }
            
            case FIELD_RESPONSIBLEORGANISATION: {
                if (ourResponsibleOrganisation != null) {
                    fieldValues.add(ourResponsibleOrganisation.getReference().getValue());
                }
                break;
            }
            
            case FIELD_START: {
                if (ourStart != null) {
                    fieldValues.add(ourStart.getValueAsString());
                }
                break;
            }
            
            case FIELD_TENTATIVEAPPOINTMENTID: {
                if (ourTentativeAppointmentId != null) {
                    // This case adds the StringDt's toString() text, while the other single-valued
                    // cases use getValueAsString() or the reference value.
                    fieldValues.add(ourTentativeAppointmentId.toString());
                }
                break;
            }
            
        }
        // Drops null, the literal "null" and empty strings so callers get no placeholder values.
        // removeAll removes every occurrence of each.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * Each call passes this element to a new wrapper.
     */
    public CuraTentativeAppointment wrap() {
        return new CuraTentativeAppointment(this);
    }

}
