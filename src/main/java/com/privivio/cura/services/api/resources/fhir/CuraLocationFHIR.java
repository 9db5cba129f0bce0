/*
 * Models a Location resource whose children are redeclared as its own fields, so the FHIR library
 * reads and writes these fields instead of the inherited ones. Data comes in through
 * setValuesFromMap, which converts a parsed map of field names to raw values into typed elements
 * one field at a time, and leaves unhandled extensions to ValueFromObjectUtil.
 * getFieldValuesForSearchParam turns the same fields back into plain strings for search matching,
 * and hands position keys to the nested _Position block. All inherited accessors throw, so code
 * must go through the underscore-prefixed getters and setters, which share these fields with the
 * map loader, the search extraction and the emptiness checks.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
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
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.valueset.LocationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered with the FHIR library under the resource name Location with its own id and profile,
 * so parsing and encoding use this class and its annotated fields in place of the stock Location.
 */
@Description(value = "Represents a location like a meeting room, storage unit or office.")
@ResourceDef(name = CuraLocationFHIR.FHIR_NAME, id = CuraLocationFHIR.FHIR_ID, profile = CuraLocationFHIR.FHIR_PROFILE)
public class CuraLocationFHIR extends Location implements CuraFhirResource {

    /**
     * Built from FHIR_ID, which is declared below; both are compile-time constants, so the forward
     * reference compiles and the class annotation can use the value.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + CuraLocationFHIR.FHIR_ID;

    public static final String FHIR_ID = "CuraLocation";

    /**
     * The resource name given to the library, the same name the stock Location type uses.
     */
    public static final String FHIR_NAME = "Location";

    public static final String FIELD_ADDRESS = "address";

    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_MANAGINGORGANIZATION = "managingOrganization";

    public static final String FIELD_MODE = "mode";

    public static final String FIELD_PARKINGINSTRUCTIONS = "parkingInstructions";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_PARTOF = "partOf";

    public static final String FIELD_PHYSICALTYPE = "physicalType";

    public static final String FIELD_POSITION = "position";

    public static final String FIELD_STATUS = "status";

    public static final String FIELD_TELECOM = "telecom";

    public static final String FIELD_TYPE = "type";

    /**
     * Composed of FHIR_ID and the parking field name; it is the extension URL in the annotation
     * below, the key read from the extension map in setValuesFromMap, and the one URL excluded
     * from unknown-extension handling there.
     */
    public static final String EXTURL_PARKINGINSTRUCTIONS = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_PARKINGINSTRUCTIONS;

    /**
     * Carried as an extension rather than a core Location child; at most one value is allowed,
     * matching the size check made when loading from a map.
     */
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PARKINGINSTRUCTIONS)
    @Child(name = FIELD_PARKINGINSTRUCTIONS, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Representation of parking instructions. E.g. No parking for visitors, Parking behind the building, Parking at 400m away of the entrance")
    protected StringDt ourParkingInstructions;

    /**
     * REPLACE_PARENT makes this field stand in for the parent's child of the same name, so the
     * library serializes this typed field and not the inherited one; the same holds for every
     * child field below.
     */
    @Child(name = FIELD_ADDRESS, type = CuraAddressDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The address of the location i.e. where to physically find it.")
    protected CuraAddressDt ourAddress;

    @Child(name = FIELD_DESCRIPTION, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "", value = "Description of the Location, which helps in finding or referencing the place")
    protected StringDt ourDescription;

    /**
     * Unbounded list; search extraction renders each entry as a system|value pair.
     */
    @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
    @Description(shortDefinition = "id", value = "Unique code or number identifying the location to its users")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * The child type names a resource class while the field is a reference, so the element holds a
     * reference aimed at an organization resource rather than the organization itself.
     */
    @Child(name = FIELD_MANAGINGORGANIZATION, type = CuraOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "", value = "The organization responsible for the provisioning and upkeep of the location")
    protected ResourceReferenceDt ourManagingOrganization;

    /**
     * Marked as a modifier and bound to LocationModeEnum through the binder used in _getMode.
     */
    @Child(name = FIELD_MODE, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = true, summary = true)
    @Description(shortDefinition = "class", value = "Indicates whether a resource instance represents a specific location or a class of locations")
    protected BoundCodeDt<LocationModeEnum> ourMode;

    @Child(name = FIELD_NAME, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "", value = "Name of the location as used by humans. Does not need to be unique.")
    protected StringDt ourName;

    /**
     * Points to another resource of this same class, so one location can name another as its
     * parent.
     */
    @Child(name = FIELD_PARTOF, type = CuraLocationFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Another Location which this Location is physically part of")
    protected ResourceReferenceDt ourPartOf;

    /**
     * A plain codeable concept with no value-set binding, unlike type below.
     */
    @Child(name = FIELD_PHYSICALTYPE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "class", value = "Physical form of the location, e.g. building, room, vehicle, road")
    protected CodeableConceptDt ourPhysicalType;

    /**
     * Uses the nested _Position block rather than the inherited Position, so coordinates are read
     * and written through the block's own fields.
     */
    @Child(name = FIELD_POSITION, type = _Position.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The absolute geographic location of the Location, expressed using the WGS84 datum (This is the same co-ordinate system used in KML)")
    protected _Position ourPosition;

    /**
     * The only top-level child with min = 1, which makes status required; like mode it is a
     * modifier.
     */
    @Child(name = FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true)
    @Description(shortDefinition = "status", value = "active | suspended | inactive")
    protected BoundCodeDt<LocationStatusEnum> ourStatus;

    /**
     * Unbounded list of CuraContactPointDt rather than the parent's ContactPointDt, which is why
     * the inherited telecom accessors are blocked.
     */
    @Child(name = FIELD_TELECOM, type = CuraContactPointDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "The contact details of communication devices available at the location. This can include phone numbers, fax numbers, mobile numbers, email addresses and web sites")
    protected List<CuraContactPointDt> ourTelecom;

    /**
     * Bound to the location type value set; search extraction reads its codings as system|code
     * pairs.
     */
    @Child(name = FIELD_TYPE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "class", value = "Indicates the type of function performed at the location")
    protected BoundCodeableConceptDt<LocationTypeEnum> ourType;

    /**
     * Lazy getter: an unset field is replaced with a new empty element that is stored, so after
     * the first call the field is no longer null and the null checks in
     * getFieldValuesForSearchParam treat it as present. Every _get method below follows this
     * pattern.
     */
    public StringDt _getParkingInstructions() {
        if (ourParkingInstructions == null) {
            ourParkingInstructions = new StringDt();
        }
        return ourParkingInstructions;
    }

    /**
     * Setters store the given object as-is, accept null and return this for chaining; after a
     * null, the next _get call creates a fresh empty element.
     */
    public CuraLocationFHIR _setParkingInstructions(StringDt theValue) {
        this.ourParkingInstructions = theValue;
        return this;
    }

    /**
     * Returns the live list, so identifiers are added by mutating it rather than through the
     * blocked addIdentifier.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * resource.
     */
    public CuraLocationFHIR _setIdentifier(List<IdentifierDt> theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    /**
     * The new code carries the status value-set binder, so values set on it are tied to
     * LocationStatusEnum.
     */
    public BoundCodeDt<LocationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraLocationFHIR _setStatus(BoundCodeDt<LocationStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    public CuraLocationFHIR _setName(StringDt theValue) {
        this.ourName = theValue;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraLocationFHIR _setDescription(StringDt theValue) {
        this.ourDescription = theValue;
        return this;
    }

    public BoundCodeDt<LocationModeEnum> _getMode() {
        if (ourMode == null) {
            ourMode = new BoundCodeDt<>(LocationModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    public CuraLocationFHIR _setMode(BoundCodeDt<LocationModeEnum> theValue) {
        this.ourMode = theValue;
        return this;
    }

    /**
     * The binder ties the codings of a newly created element to LocationTypeEnum.
     */
    public BoundCodeableConceptDt<LocationTypeEnum> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeableConceptDt<>(LocationTypeEnum.VALUESET_BINDER);
        }
        return ourType;
    }

    public CuraLocationFHIR _setType(BoundCodeableConceptDt<LocationTypeEnum> theValue) {
        this.ourType = theValue;
        return this;
    }

    /**
     * Returns the live list of CuraContactPointDt; add contact points here, since the inherited
     * addTelecom throws.
     */
    public List<CuraContactPointDt> _getTelecom() {
        if (ourTelecom == null) {
            ourTelecom = new ArrayList<>();
        }
        return ourTelecom;
    }

    public CuraLocationFHIR _setTelecom(List<CuraContactPointDt> theValue) {
        this.ourTelecom = theValue;
        return this;
    }

    /**
     * Returns a CuraAddressDt, not the plain AddressDt that the blocked getAddress would return.
     */
    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    public CuraLocationFHIR _setAddress(CuraAddressDt theValue) {
        this.ourAddress = theValue;
        return this;
    }

    public CodeableConceptDt _getPhysicalType() {
        if (ourPhysicalType == null) {
            ourPhysicalType = new CodeableConceptDt();
        }
        return ourPhysicalType;
    }

    public CuraLocationFHIR _setPhysicalType(CodeableConceptDt theValue) {
        this.ourPhysicalType = theValue;
        return this;
    }

    public _Position _getPosition() {
        if (this.ourPosition == null) {
            this.ourPosition = new _Position();
        }
        return this.ourPosition;
    }

    public CuraLocationFHIR _setPosition(_Position theValue) {
        this.ourPosition = theValue;
        return this;
    }

    public ResourceReferenceDt _getManagingOrganization() {
        if (ourManagingOrganization == null) {
            ourManagingOrganization = new ResourceReferenceDt();
        }
        return ourManagingOrganization;
    }

    public CuraLocationFHIR _setManagingOrganization(ResourceReferenceDt theValue) {
        this.ourManagingOrganization = theValue;
        return this;
    }

    public ResourceReferenceDt _getPartOf() {
        if (ourPartOf == null) {
            ourPartOf = new ResourceReferenceDt();
        }
        return ourPartOf;
    }

    public CuraLocationFHIR _setPartOf(ResourceReferenceDt theValue) {
        this.ourPartOf = theValue;
        return this;
    }

    /**
     * Converts a parsed map keyed by FIELD_ names into the typed fields. Extensions arrive as a
     * MultiValuedMap keyed by URL; the parking entry is size-checked against 1 and its first map
     * converted, and all other URLs go to handleUnknownExtensions at the end. Each single-valued
     * field accepts a bare value or a list, is size-checked against 1, then its bare value or
     * first entry is converted; identifier and telecom convert whole lists. Every field is
     * reassigned, so a missing key replaces any earlier value with the converter's result for
     * null. Example: name as a one-entry list yields that entry as a StringDt.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Set ID. This must be the first
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Add contained
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Check if we have extensions
        boolean hasExtensions = valueMap.get("extension") != null;

        // Extract the ones we need
        var parking = hasExtensions ?
                ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension"))
                        .get(EXTURL_PARKINGINSTRUCTIONS) : null;

        // Check the size of the array and make sure that there is only one
        ValueFromObjectUtil.validateMaxSizeOfList(parking, EXTURL_PARKINGINSTRUCTIONS, 1);

        // Set parking instructions
        this.ourParkingInstructions = ValueFromObjectUtil.getValueFromObject(valueMap,
                (hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PARKINGINSTRUCTIONS)) ?
                        ((List) ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension"))
                                .get(EXTURL_PARKINGINSTRUCTIONS)).iterator().next() : null, StringDt.class, this);

        // Set identifier(s)
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        // Validate status
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Set status
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_STATUS) instanceof List) ?
                        ((List<Object>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS),
                LocationStatusEnum.VALUESET_BINDER);
        // Validate name
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
        // Set name
        this.ourName = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get(FIELD_NAME) instanceof List) ? ((List<Object>) valueMap.get(FIELD_NAME)).get(0) : valueMap.get(FIELD_NAME),
                StringDt.class, this);
        // Validate description
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
        // Set description
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get(FIELD_DESCRIPTION) instanceof List) ? ((List<Object>) valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION),
                StringDt.class, this);
        // Validate mode
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MODE), FIELD_MODE, 1);
        // Set mode
        this.ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_MODE) instanceof List) ?
                        ((List<Object>) valueMap.get(FIELD_MODE)).get(0) : valueMap.get(FIELD_MODE),
                LocationModeEnum.VALUESET_BINDER);
        // Validate type
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);

        // Set type
        this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept((valueMap.get(FIELD_TYPE) instanceof List) ?
                        ((List<Object>) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE),
                LocationTypeEnum.VALUESET_BINDER);
        // Set telecoms
        this.ourTelecom = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                valueMap.get(FIELD_TELECOM), CuraContactPointDt.class, this);
        // Validate address
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);
        // Set address
        this.ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get(FIELD_ADDRESS) instanceof List) ? ((List<Object>) valueMap.get(FIELD_ADDRESS)).get(0) : valueMap.get(FIELD_ADDRESS),
                CuraAddressDt.class, this);
        // Validate physical type
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PHYSICALTYPE), FIELD_PHYSICALTYPE, 1);
        // Set physical type
        this.ourPhysicalType = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get(FIELD_PHYSICALTYPE) instanceof List) ? ((List<Object>) valueMap.get(FIELD_PHYSICALTYPE)).get(0) : valueMap.get(FIELD_PHYSICALTYPE),
                CodeableConceptDt.class, this);
        // Validate position
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_POSITION), FIELD_POSITION, 1);
        // Set position
        this.ourPosition = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get(FIELD_POSITION) instanceof List) ? ((List<Object>) valueMap.get(FIELD_POSITION)).get(0) : valueMap.get(FIELD_POSITION),
                _Position.class, this);
        // Validate managingOrganization
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MANAGINGORGANIZATION), FIELD_MANAGINGORGANIZATION, 1);
        // Set managingOrganization
        this.ourManagingOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get(FIELD_MANAGINGORGANIZATION) instanceof List) ? ((List<Object>) valueMap.get(FIELD_MANAGINGORGANIZATION)).get(0) : valueMap.get(FIELD_MANAGINGORGANIZATION),
                ResourceReferenceDt.class, this);
        // Validate partOf
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PARTOF), FIELD_PARTOF, 1);
        // Set partOf
        this.ourPartOf = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get(FIELD_PARTOF) instanceof List) ? ((List<Object>) valueMap.get(FIELD_PARTOF)).get(0) : valueMap.get(FIELD_PARTOF),
                ResourceReferenceDt.class, this);
        // Validate that we can handle all other extensions if we get that
        ValueFromObjectUtil.handleUnknownExtensions(this,
                this, Arrays.asList(EXTURL_PARKINGINSTRUCTIONS), valueMap);
    }

    /**
     * Collects the string forms of one field for search matching, keyed by the FIELD_ names plus
     * _id and the three position keys. Arrow cases never fall through, so exactly one branch runs,
     * and an unknown key returns an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Create return list
        List<String> res = new ArrayList<>();

        switch (searchParam) {
            // Each identifier gives system|value; a missing system becomes the text null through
            // string concatenation, so an identifier with value 123 and no system gives null|123,
            // which the final filter keeps because it drops only whole entries equal to null,
            // "null" or "".
            case FIELD_IDENTIFIER -> {
                // Validate
                if (ourIdentifier != null) {
                    // Handle list
                    for (IdentifierDt identifierDt : ourIdentifier) {
                        // Add to result list
                        res.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                    }
                }
            }
            // Unlike the other cases this reads the resource ID rather than a declared field; an
            // empty ID adds nothing.
            case "_id" -> {
                // Add the ID
                if (!getId().isEmpty()) {
                    res.add(getId().getValue());
                }
            }
            // getValue returns the raw code string; a code holding no value yields null, which the
            // final filter removes.
            case FIELD_STATUS -> {
                // Validate
                if (ourStatus != null) {
                    // Add the string
                    res.add(ourStatus.getValue());
                }
            }
            // Uses the string form of the StringDt; after a call to _getName the field is non-null
            // even when no name was ever set.
            case FIELD_NAME -> {
                // Validate
                if (ourName != null) {
                    // Add the string
                    res.add(ourName.toString());
                }
            }
            case FIELD_DESCRIPTION -> {
                // Validate
                if (ourDescription != null) {
                    // Add the string
                    res.add(ourDescription.toString());
                }
            }
            case FIELD_MODE -> {
                // Validate
                if (ourMode != null) {
                    // Add the string
                    res.add(ourMode.getValue());
                }
            }
            // Each coding adds system|code, and with a null system it adds |code as well: a coding
            // with code room and no system gives both null|room and |room, so a value searched as
            // |room still matches.
            case FIELD_TYPE -> {
                // Validate
                if (ourType != null) {
                    // Handle list
                    for (CodingDt codingDt : ourType.getCoding()) {
                        // Get the system
                        String system = codingDt.getSystem();

                        // Add to result list
                        res.add(system + "|" + codingDt.getCode());

                        // If the system is null lets add without system as well
                        if (system == null) {
                            res.add("|" + codingDt.getCode());
                        }
                    }
                }
            }
            // Parking instructions are searchable under the field name even though they are stored
            // as an extension.
            case FIELD_PARKINGINSTRUCTIONS -> {
                // Validate
                if (ourParkingInstructions != null) {
                    // Add the string
                    res.add(ourParkingInstructions.toString());
                }
            }
            // Each contact point contributes its string form, one entry per telecom.
            case FIELD_TELECOM -> {
                // Validate
                if (ourTelecom != null) {
                    // Handle list
                    for (CuraContactPointDt contactPointDt : ourTelecom) {
                        // Add to result list
                        res.add(contactPointDt.toString());
                    }
                }
            }
            // Only one address is held, so at most one entry is added.
            case FIELD_ADDRESS -> {
                // Validate
                if (ourAddress != null) {
                    // Add the string
                    res.add(ourAddress.toString());
                }
            }
            // Same expansion as type: a coding with no system appears both as null|code and as
            // |code.
            case FIELD_PHYSICALTYPE -> {
                // Validate
                if (ourPhysicalType != null) {
                    // Handle list
                    for (CodingDt codingDt : ourPhysicalType.getCoding()) {
                        // Get the system
                        String system = codingDt.getSystem();

                        // Add to result list
                        res.add(system + "|" + codingDt.getCode());

                        // If the system is null lets add without system as well
                        if (system == null) {
                            res.add("|" + codingDt.getCode());
                        }
                    }
                }
            }
            // Adds the text held in the reference; a null value there is removed by the final
            // filter.
            case FIELD_MANAGINGORGANIZATION -> {
                // Validate
                if (ourManagingOrganization != null) {
                    // Add to result list
                    res.add(ourManagingOrganization.getReference().getValue());
                }
            }
            // Same handling as managingOrganization, for the parent location reference.
            case FIELD_PARTOF -> {
                // Validate
                if (ourPartOf != null) {
                    // Add to result list
                    res.add(ourPartOf.getReference().getValue());
                }
            }
            // The full key, prefix included, is passed on to _Position, whose cases match these
            // same three strings.
            case "position.longitude", "position.altitude", "position.latitude" -> {
                // Validate
                if (ourPosition != null) {
                    // Handle
                    res.addAll(ourPosition.getFieldValuesForSearchParam(searchParam));
                }
            }
            // Unsupported keys land here and give an empty list, not an error.
            default -> {
                // Do nothing
            }
        }

        // Remove all null, "null" and empty strings
        res.removeAll(Arrays.asList(null, "null", ""));

        // Entries equal to null, "null" or "" have been removed by now; the list may be empty but
        // is never null.
        return res;
    }

    /**
     * The parent check covers only the children the parent declares, which stay unset because its
     * setters throw, so the redeclared fields are listed here too and the resource is empty only
     * when both checks agree. A field added to this class must be added here and in
     * getAllPopulatedChildElementsOfType.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(this.ourParkingInstructions, this.ourIdentifier, this.ourStatus, this.ourName, this.ourDescription, this.ourMode, this.ourType, this.ourTelecom, this.ourAddress, this.ourPhysicalType, this.ourPosition, this.ourManagingOrganization, this.ourPartOf);
    }

    /**
     * Walks the same field list as isEmpty, so the library finds nested elements of the requested
     * type inside the redeclared children.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, this.ourParkingInstructions, this.ourIdentifier, this.ourStatus, this.ourName, this.ourDescription, this.ourMode, this.ourType, this.ourTelecom, this.ourAddress, this.ourPhysicalType, this.ourPosition, this.ourManagingOrganization, this.ourPartOf);
    }

    /**
     * Builds a new CuraLocation around this instance on every call.
     */
    @Override
    public CuraLocation wrap() {
        // Hand it over
        return new CuraLocation(this);
    }

    /**
     * Every inherited Location accessor from here on throws UnsupportedOperationException, because
     * it would read or write the parent's fields, which this class never fills; use the
     * underscore-prefixed methods instead.
     */
    @Override
    @Deprecated
    public AddressDt getAddress() {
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

    /**
     * A parent ContactPointDt could not be held in the list of CuraContactPointDt; add to the list
     * from _getTelecom instead.
     */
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

    /**
     * Add identifiers to the list returned by _getIdentifier.
     */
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
     * Takes a plain AddressDt while the stored field is a CuraAddressDt; use _setAddress.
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

    /**
     * Takes the parent Position type, while the field holds _Position, which is set through
     * _setPosition.
     */
    @Override
    @Deprecated
    public Location setPosition(Position thePosition) {
        throw new UnsupportedOperationException("Deprecated method");
    }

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

    /**
     * Takes a list of parent contact points; _setTelecom takes CuraContactPointDt.
     */
    @Override
    @Deprecated
    public Location setTelecom(List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setType(BoundCodeableConceptDt<LocationTypeEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Location setType(LocationTypeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Would return the parent Position; _getPosition returns the nested block instead.
     */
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

    /**
     * The String getters are blocked too; read through _getDescription and the StringDt it
     * returns.
     */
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

    @Override
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read the status as _getStatus().getValue(), the same way getFieldValuesForSearchParam does.
     */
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

    /**
     * Nested block that redeclares longitude, latitude and altitude as its own fields, loads them
     * from a map and answers position.* search keys; as in the outer class, every inherited
     * coordinate accessor throws.
     */
    @Block
    public static class _Position extends Position implements CuraFhirDataType {

        public static final String FIELD_ALTITUDE = "altitude";

        public static final String FIELD_LATITUDE = "latitude";

        public static final String FIELD_LONGITUDE = "longitude";

        /**
         * The parent check sees only the parent's own fields, so the three redeclared coordinates
         * are checked here too.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(this.ourLongitude, this.ourLatitude, this.ourAltitude);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, this.ourLongitude, this.ourLatitude, this.ourAltitude);
        }

        /**
         * Required, as is latitude (min = 1); altitude below is optional.
         */
        @Description(
                shortDefinition = "",
                value = "Longitude. The value domain and the interpretation are the same as for the text of the longitude element in KML (see notes below)"
        )
        @Child(
                name = FIELD_LONGITUDE,
                type = DecimalDt.class,
                order = Child.REPLACE_PARENT,
                min = 1,
                max = 1
        )
        protected DecimalDt ourLongitude;

        /**
         * Lazily creates and stores an empty decimal, so the field is non-null afterwards.
         */
        public DecimalDt _getLongitude() {
            if (ourLongitude == null) {
                ourLongitude = new DecimalDt();
            }
            return ourLongitude;
        }

        public _Position _setLongitude(DecimalDt theValue) {
            this.ourLongitude = theValue;
            return this;
        }

        @Description(
                shortDefinition = "",
                value = "Latitude. The value domain and the interpretation are the same as for the text of the latitude element in KML (see notes below)"
        )
        @Child(
                name = FIELD_LATITUDE,
                type = DecimalDt.class,
                order = Child.REPLACE_PARENT,
                min = 1,
                max = 1
        )
        protected DecimalDt ourLatitude;

        public DecimalDt _getLatitude() {
            if (ourLatitude == null) {
                ourLatitude = new DecimalDt();
            }
            return ourLatitude;
        }

        public _Position _setLatitude(DecimalDt theValue) {
            this.ourLatitude = theValue;
            return this;
        }

        /**
         * Optional: min is 0, unlike longitude and latitude.
         */
        @Description(
                shortDefinition = "",
                value = "Altitude. The value domain and the interpretation are the same as for the text of the altitude element in KML (see notes below)"
        )
        @Child(
                name = FIELD_ALTITUDE,
                type = DecimalDt.class,
                order = Child.REPLACE_PARENT,
                min = 0,
                max = 1
        )
        protected DecimalDt ourAltitude;

        public DecimalDt _getAltitude() {
            if (ourAltitude == null) {
                ourAltitude = new DecimalDt();
            }
            return ourAltitude;
        }

        public _Position _setAltitude(DecimalDt theValue) {
            this.ourAltitude = theValue;
            return this;
        }

        /**
         * Called with the owning resource, which is passed to every conversion and to
         * unknown-extension handling in place of this block. Each coordinate accepts a bare value
         * or a list, is size-checked against 1, and its value or first entry is converted to a
         * DecimalDt. No extension URL is claimed here, so the empty list hands every extension in
         * the map to handleUnknownExtensions. A missing key resets that coordinate to the
         * converter's result for null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Since this is a new object we create it with the old ID + new name
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Check if we have extensions
            boolean hasExtensions = valueMap.get("extension") != null;

            // Validate longitude
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_LONGITUDE), FIELD_LONGITUDE, 1);
            // Set longitude
            this.ourLongitude = ValueFromObjectUtil.getValueFromObject(valueMap,
                    (valueMap.get(FIELD_LONGITUDE) instanceof List) ? ((List<Object>) valueMap.get(FIELD_LONGITUDE)).get(0) : valueMap.get(FIELD_LONGITUDE),
                    DecimalDt.class, parentResource);
            // Validate latitude
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_LATITUDE), FIELD_LATITUDE, 1);
            // Set latitude
            this.ourLatitude = ValueFromObjectUtil.getValueFromObject(valueMap,
                    (valueMap.get(FIELD_LATITUDE) instanceof List) ? ((List<Object>) valueMap.get(FIELD_LATITUDE)).get(0) : valueMap.get(FIELD_LATITUDE),
                    DecimalDt.class, parentResource);
            // Validate altitude
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ALTITUDE), FIELD_ALTITUDE, 1);
            // Set altitude
            this.ourAltitude = ValueFromObjectUtil.getValueFromObject(valueMap,
                    (valueMap.get(FIELD_ALTITUDE) instanceof List) ? ((List<Object>) valueMap.get(FIELD_ALTITUDE)).get(0) : valueMap.get(FIELD_ALTITUDE),
                    DecimalDt.class, parentResource);

            // Validate that we can handle all other extensions if we get that
            ValueFromObjectUtil.handleUnknownExtensions(this,
                    parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers only the full position.longitude, position.latitude and position.altitude keys
         * passed on by the outer class; any other key gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create return list
            List<String> res = new ArrayList<>();

            switch (searchParam) {
                // getValueAsString gives the decimal's text form; an unset decimal gives null,
                // which the final filter removes.
                case "position.longitude" -> {
                    // Validate
                    if (ourLongitude != null) {
                        // Add the string
                        res.add(ourLongitude.getValueAsString());
                    }
                }
                case "position.latitude" -> {
                    // Validate
                    if (ourLatitude != null) {
                        // Add the string
                        res.add(ourLatitude.getValueAsString());
                    }
                }
                case "position.altitude" -> {
                    // Validate
                    if (ourAltitude != null) {
                        // Add the string
                        res.add(ourAltitude.getValueAsString());
                    }
                }
                default -> {
                    // Do nothing
                }
            }

            // Remove all null, "null" and empty strings
            res.removeAll(Arrays.asList(null, "null", ""));

            // Never null; empty when the key is unknown or the coordinate is unset.
            return res;
        }

        /**
         * Every inherited coordinate setter and getter from here on throws, because it works on
         * the parent's fields, not the ones redeclared here; use the _set and _get methods.
         */
        @Override
        @Deprecated
        public Position setAltitude(DecimalDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setAltitude(long theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setAltitude(double theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setAltitude(BigDecimal theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLatitude(DecimalDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLatitude(long theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLatitude(double theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLatitude(BigDecimal theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLongitude(DecimalDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLongitude(long theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLongitude(double theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Position setLongitude(BigDecimal theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public DecimalDt getAltitudeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public DecimalDt getLatitudeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public DecimalDt getLongitudeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BigDecimal getAltitude() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BigDecimal getLatitude() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BigDecimal getLongitude() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Identity is the resource ID alone: two instances with the same ID are equal whatever their
     * other fields hold. An instance with an empty ID equals only itself, and the exact class must
     * match, so a subclass instance never equals one of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraLocationFHIR that = (CuraLocationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same ID that equals compares, so equal instances share a hash; changing the
        // ID of an instance already stored in a hash set or map changes its hash there.
        return Objects.hashCode(getId());
    }
}
