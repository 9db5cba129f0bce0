/*
 * Models an aid location as a HAPI FHIR DSTU2 Location that keeps only four children: a category
 * coding carried as an extension, a status, a name and an address. The Location children it does
 * not use are declared with a maximum of zero, and their inherited accessors are overridden to
 * throw, so callers must use the underscore-prefixed getters and setters instead. setValuesFromMap
 * fills the four fields and the id from a parsed map. getFieldValuesForSearchParam turns those
 * fields back into query strings. wrap hands the resource to its DepotAidLocation wrapper, and
 * equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.valueset.LocationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource type name is Location, while the id and profile come from FHIR_ID, so this class
 * shares the Location type name and is told apart only by its profile.
 */
@ResourceDef(name = DepotAidLocationFHIR.FHIR_NAME, id = DepotAidLocationFHIR.FHIR_ID, profile = DepotAidLocationFHIR.FHIR_PROFILE)
@Description(value = "An aid location, e.g. a nursing home")
public class DepotAidLocationFHIR extends Location implements CuraFhirResource {
    public static final String FHIR_ID = "DepotAidLocation";
    /**
     * The profile and the category extension URL are both built from FHIR_ID, so renaming FHIR_ID
     * changes both identifiers at once.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FHIR_NAME = "Location";
    public static final String EXTURL_CATEGORY = "http://curafhir.dk/x/" + FHIR_ID + "/category";
    /**
     * These field names do two jobs: they are map keys read in setValuesFromMap and search
     * parameter names matched in getFieldValuesForSearchParam; FIELD_CATEGORY is used only as a
     * search name, since category is read from the extension entry.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ADDRESS = "address";

    /**
     * Category is carried as an extension under EXTURL_CATEGORY, not as a core Location element,
     * and the Child cardinality requires exactly one coding.
     */
    @Extension(url = EXTURL_CATEGORY, definedLocally = false, isModifier = false)
    @Description(value = "The type of location, e.g. nursing home or local center", shortDefinition = "")
    @Child(name = "category", type = CodingDt.class, min = 1, max = 1)
    protected CodingDt ourCategory;

    /**
     * REPLACE_PARENT takes over Location's own status child, and cardinality 1..1 makes status
     * mandatory; the value is a code bound to LocationStatusEnum.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, type = CodeDt.class, min = 1, max = 1, summary = true, modifier = true)
    @Description(value = "The status of the Aid Location e.g. active or inactive", shortDefinition = "status")
    protected BoundCodeDt<LocationStatusEnum> ourStatus;

    @Child(name = FIELD_NAME, order = Child.REPLACE_PARENT, type = StringDt.class, min = 1, max = 1, summary = true)
    @Description(value = "The name of the aid location", shortDefinition = "")
    protected StringDt ourName;

    @Child(name = FIELD_ADDRESS, order = Child.REPLACE_PARENT, type = CuraAddressDt.class, min = 1, max = 1)
    @Description(value = "The address for this aid location", shortDefinition = "")
    protected CuraAddressDt ourAddress;

    /**
     * Child overrides
     */
    @Child(name = "description", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourDescription;

    /**
     * Each of these parent-child overrides uses max 0 so the element cannot appear; the fields
     * exist only to carry the annotation and are never assigned in this class.
     */
    @Child(name = "type", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourType;

    @Child(name = "physicalType", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPhysicalType;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "managingOrganization", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourManagingOrganization;

    @Child(name = "partOf", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPartOf;

    @Child(name = "telecom", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourTelecom;

    @Child(name = "position", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPosition;

    @Child(name = "mode", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourMode;

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only if the parent's content and all four own fields are
        // empty; a null field counts as empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourCategory, ourStatus, ourName, ourAddress);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the four own fields are searched, so populated elements held by the parent Location
        // are not returned here.
        return ElementUtil.allPopulatedChildElements(theType, ourCategory, ourStatus, ourName, ourAddress);
    }

    /**
     * On first call this creates and stores an empty coding, so afterwards ourCategory is non-null
     * and passes the null check in getFieldValuesForSearchParam even if nothing was set; the other
     * three getters below behave the same way.
     */
    public CodingDt _getCategory() {
        return ourCategory == null
                ? ourCategory = new CodingDt()
                : ourCategory;
    }

    /**
     * Accepts null, which clears the category, and returns this so calls can be chained.
     */
    public DepotAidLocationFHIR _setCategory(CodingDt theValue) {
        ourCategory = theValue;
        return this;
    }

    /**
     * A newly created status is bound to LocationStatusEnum.VALUESET_BINDER, so codes set on it
     * are resolved against that value set.
     */
    public BoundCodeDt<LocationStatusEnum> _getStatus() {
        return ourStatus == null
                ? ourStatus = new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER)
                : ourStatus;
    }

    public DepotAidLocationFHIR _setStatus(BoundCodeDt<LocationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public StringDt _getName() {
        return ourName == null
                ? ourName = new StringDt()
                : ourName;
    }

    public DepotAidLocationFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    public CuraAddressDt _getAddress() {
        return ourAddress == null
                ? ourAddress = new CuraAddressDt()
                : ourAddress;
    }

    public DepotAidLocationFHIR _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set before the fields, so they are already in place
        // when the fields are read with this as the owning resource.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is cast to a MultiValuedMap keyed by extension URL, and at most one
        // category value is allowed; when there is no extension entry, null is passed for
        // validation.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CATEGORY) : null, EXTURL_CATEGORY, 1);

        // Only the first value under the category URL is converted to a CodingDt; if the extension
        // map or that key is missing, null is converted instead.
        ourCategory = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CATEGORY)
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CATEGORY).iterator().next() : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);

        // Status may come as a single value or as a list; for a list, the size check above allows
        // at most one element, and get(0) takes it, which would throw IndexOutOfBoundsException on
        // an empty list.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List
                ? ((List) valueMap.get(FIELD_STATUS)).get(0)
                : valueMap.get(FIELD_STATUS), LocationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);

        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NAME) instanceof List
                ? ((List) valueMap.get(FIELD_NAME)).get(0)
                : valueMap.get(FIELD_NAME), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);

        ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ADDRESS) instanceof List
                ? ((List) valueMap.get(FIELD_ADDRESS)).get(0)
                : valueMap.get(FIELD_ADDRESS), CuraAddressDt.class, this);

        // Runs last, after the known fields are read, and passes the category URL as the only
        // known extension so that it is not handled a second time as an unknown one.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CATEGORY), valueMap);
    }


    /**
     * Returns the query strings that this resource matches for one search parameter name; a name
     * that no case handles yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> values = new ArrayList<>();

        switch (theParamName) {
            case "_id":
                // Uses the inherited id; an empty id adds nothing, so _id searches never match a
                // resource without an id.
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    // getValue gives the raw status code string, not the enum constant.
                    values.add(ourStatus.getValue());
                }
                break;
            case FIELD_NAME:
                if (ourName != null) {
                    values.add(ourName.toString());
                }
                break;
            case FIELD_CATEGORY:
                // Produces "system|code"; for example, system "s" and code "c" give only "s|c",
                // while a null system and code "c" give "null|c" and also "|c", so a query with an
                // empty system can match.
                if (ourCategory != null) {
                    final String system = ourCategory.getSystem();
                    values.add(system + "|" + ourCategory.getCode());
                    if (system == null) {
                        values.add("|" + ourCategory.getCode());
                    }
                }
                break;
            // This last case has no break, but none is needed because the switch ends here; the
            // address is matched through its toString form.
            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    values.add(ourAddress.toString());
                }
        }

        // Remove any invalid query values
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * DEPRECATED
     */

    @Override
    @Deprecated
    public AddressDt getAddress() {
        // This and the overrides below throw for every inherited Location accessor, so code that
        // treats this object as a plain Location fails at the first such call.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getPhysicalType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getManagingOrganization() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPartOf() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The address must be set through _setAddress with a CuraAddressDt; the inherited AddressDt
     * setter is blocked.
     */
    @Override
    @Deprecated
    public Location setAddress(AddressDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setDescription(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setManagingOrganization(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setMode(LocationModeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setMode(BoundCodeDt<LocationModeEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Names are set only through _setName; both inherited name setters throw.
     */
    @Override
    @Deprecated
    public Location setName(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setName(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setPartOf(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setPhysicalType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setPosition(Position theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Status is set only through _setStatus; both inherited setters throw, including the enum
     * form.
     */
    @Override
    @Deprecated
    public Location setStatus(LocationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setStatus(BoundCodeDt<LocationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setTelecom(List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setType(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setType(LocationTypeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Position getPosition() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt<LocationModeEnum> getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Reading status as an element also throws; _getStatus is the supported way to read it.
     */
    @Override
    @Deprecated
    public BoundCodeDt<LocationStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited string getters for name and status throw too, so callers must read values such
     * as _getName().getValue().
     */
    @Override
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ContactPointDt> getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // Wraps this FHIR resource up as a database object
    @Override
    public DepotAidLocation wrap() {
        // Creates a new wrapper around this instance on each call.
        return new DepotAidLocation(this);
    }

    /**
     * Equality is based on the resource id.
     */
    @Override
    public boolean equals(Object obj) {
        // The same instance is equal to itself even when its id is empty; this check must come
        // before the empty-id test below.
        if (this == obj)
            return true;

        // Different runtime classes, including subclasses, are never equal, and an object with an
        // empty id equals no other object, whatever its contents.
        if ((obj == null)
                || (getClass() != obj.getClass())
                || getId().isEmpty())
            return false;

        final DepotAidLocationFHIR other = (DepotAidLocationFHIR) obj;
        // Two distinct instances are equal only when their id elements compare equal.
        return Objects.equals(this.getId(), other.getId());
    }

    @Override
    public int hashCode() {
        // The hash is based only on the id, matching equals, so changing the id after the object
        // is placed in a hash-based collection moves it to a different bucket.
        return Objects.hashCode(this.getId());
    }
}
