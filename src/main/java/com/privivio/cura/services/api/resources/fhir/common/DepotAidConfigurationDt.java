/*
 * A HAPI FHIR DSTU2 block element holding the configuration of one depot aid kind: stock level,
 * service and lifespan periods, notes, storage location, attachments and tracking flags, each
 * carried under its own extension URL. Data enters through setValuesFromMap, which reads a parsed
 * map keyed by those URLs and checks that each single-valued extension occurs at most once. It
 * converts each entry to a HAPI datatype and then hands the list of known URLs to the
 * unknown-extension handler. The lazy _get accessors create empty values on first use. isEmpty and
 * getAllPopulatedChildElementsOfType both cover all twelve fields. getFieldValuesForSearchParam
 * turns fields into strings for search matching, and wrap exposes the element through a
 * DepotAidConfiguration wrapper.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.DepotAidKindFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DepotAidConfigurationDt extends BaseIdentifiableElement implements CuraFhirDataType {
    /**
     * Extension URLs serve as the keys looked up in the incoming value map and as the known-URL
     * list passed to handleUnknownExtensions. A new field needs its URL in both places, or its
     * data would be treated as an unknown extension.
     */
    public static final String EXTURL_ACTIVE = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/active";
    public static final String EXTURL_RELATEDHMI = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/relatedHmi";
    public static final String EXTURL_MINIMUMSTOCK = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock";
    public static final String EXTURL_SERVICEINTERVALMONTHS = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths";
    public static final String EXTURL_LIFESPANMONTHS = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths";
    public static final String EXTURL_LIFESPANEXPIRATIONACTION = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction";
    public static final String EXTURL_NOTE = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/note";
    public static final String EXTURL_STORAGELOCATION = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation";
    public static final String EXTURL_ISHEAVY = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy";
    public static final String EXTURL_ATTACHMENTSDATA = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData";
    public static final String EXTURL_TRACKINDIVIDUALENTITY = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity";
    public static final String EXTURL_WARRANTYMONTHS = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths";
    /**
     * field names
     */
    public static final String FIELD_ACTIVE = "active";
    /**
     * These names match the case labels in getFieldValuesForSearchParam, which uses literals, so
     * renaming a field means changing the switch as well.
     */
    public static final String FIELD_RELATEDHMI = "relatedHmi";
    public static final String FIELD_MINIMUMSTOCK = "minimumStock";
    public static final String FIELD_SERVICEINTERVALMONTHS = "serviceIntervalMonths";
    public static final String FIELD_LIFESPANMONTHS = "lifespanMonths";
    public static final String FIELD_LIFESPANEXPIRATIONACTION = "lifespanExpirationAction";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_STORAGELOCATION = "storageLocation";
    public static final String FIELD_ISHEAVY = "isHeavy";
    public static final String FIELD_ATTACHMENTSDATA = "attachmentsData";
    public static final String FIELD_TRACKINDIVIDUALENTITY = "trackIndividualEntity";
    public static final String FIELD_WARRANTYMONTHS = "warrantyMonths";

    /**
     * min = 1 is only cardinality metadata here. setValuesFromMap handles this key exactly like
     * the optional ones and passes null when the URL is absent.
     */
    @Child(name = FIELD_ACTIVE, type = BooleanDt.class, min = 1)
    @Description(value = "True if this HMI number exist in the HMI-base")
    @Extension(url = EXTURL_ACTIVE, definedLocally = false, isModifier = false)
    protected BooleanDt ourActive;

    /**
     * The annotation names the referenced resource type, while the field holds the references
     * themselves. getFieldValuesForSearchParam emits each reference's string value, not the
     * referenced resource.
     */
    @Child(name = FIELD_RELATEDHMI, type = DepotAidKindFHIR.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "There can be cases, where the user creates new HMI-numbers, for example after modifying an aid.In this case, it will be relevant to link to the original unmodified product in this field")
    @Extension(url = EXTURL_RELATEDHMI, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourRelatedHmi;

    @Child(name = FIELD_MINIMUMSTOCK, type = IntegerDt.class, min = 0)
    @Description(value = "The minimum number of items that is accepted in the depot before new items are be ordered")
    @Extension(url = EXTURL_MINIMUMSTOCK, definedLocally = false, isModifier = false)
    protected IntegerDt ourMinimumStock;

    @Child(name = FIELD_SERVICEINTERVALMONTHS, type = IntegerDt.class, min=0)
    @Description(value = "The number of days allowed between service of the product")
    @Extension(url = EXTURL_SERVICEINTERVALMONTHS, definedLocally = false, isModifier = false)
    protected IntegerDt ourServiceIntervalMonths;

    @Child(name = FIELD_LIFESPANMONTHS, type = IntegerDt.class, min=0)
    @Description(value = "The maximum number of days the product is expected to be usable. However, the user may evaluate the product and decide that it is still in good shape and therefore ignore the lifespan property")
    @Extension(url = EXTURL_LIFESPANMONTHS, definedLocally = false, isModifier = false)
    protected IntegerDt ourLifespanMonths;

    @Child(name = FIELD_LIFESPANEXPIRATIONACTION, type = CodeDt.class, min=0)
    @Description(value = "The action to be undertaken upon lifespan expiration.")
    @Extension(url = EXTURL_LIFESPANEXPIRATIONACTION, definedLocally = false, isModifier = false)
    protected CodeDt ourLifespanExpirationAction;

    @Child(name = FIELD_NOTE, type = StringDt.class, min=0)
    @Description(value = "The user can put notes and comments on the product here")
    @Extension(url = EXTURL_NOTE, definedLocally = false, isModifier = false)
    protected StringDt ourNote;

    @Child(name = FIELD_STORAGELOCATION, type = StringDt.class, min=0)
    @Description(value = "The user can put a storage location of the aid kind, ie. 'Aisle 11, bay 3, shelf 3'")
    @Extension(url = EXTURL_STORAGELOCATION, definedLocally = false, isModifier = false)
    protected StringDt ourStorageLocation;

    @Child(name = FIELD_ISHEAVY, type = BooleanDt.class, min=0)
    @Description(value = "Indicates whether or not the aid is too heavy for one person to handle")
    @Extension(url = EXTURL_ISHEAVY, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsHeavy;

    /**
     * Unbounded list of nested blocks. setValuesFromMap converts the whole list with
     * getValueFromObjectInList and applies no size check. Search paths starting with
     * "attachmentsData." are answered by each element in turn.
     */
    @Child(name = FIELD_ATTACHMENTSDATA, type = DepotAttachmentsDataDt.class, min=0, max = Child.MAX_UNLIMITED)
    @Description(value = "Attachments on an aid kid")
    @Extension(url = EXTURL_ATTACHMENTSDATA, definedLocally = false, isModifier = false)
    protected List<DepotAttachmentsDataDt> ourAttachmentsData;

    /**
     * Declared with min = 1 like ourActive, and read the same way: a missing key yields whatever
     * getValueFromObject returns for a null source.
     */
    @Child(name = FIELD_TRACKINDIVIDUALENTITY, type = BooleanDt.class, min = 1)
    @Description(value = "If true, the entity has a serial number and a unique bar code so that the individual entity can be tracked. If false, we only track the number of entities on a location")
    @Extension(url = EXTURL_TRACKINDIVIDUALENTITY, definedLocally = false, isModifier = false)
    protected BooleanDt ourTrackIndividualEntity;

    /**
     * Unlike the other fields, this one declares no min. Its PositiveIntDt type differs from the
     * IntegerDt used for the other month counts, so it is read with PositiveIntDt.class in
     * setValuesFromMap.
     */
    @Child(name = FIELD_WARRANTYMONTHS, type = PositiveIntDt.class)
    @Description(value = "Deprecated - we don't use this field in any existing functionality.")
    @Extension(url = EXTURL_WARRANTYMONTHS, definedLocally = false, isModifier = false)
    protected PositiveIntDt ourWarrantyMonths;

    /**
     * The no-argument constructor gives every new block a random UUID as its element id, so two
     * blocks created this way get distinct ids.
     */
    public DepotAidConfigurationDt(){
        // An id is assigned only if none is present yet, so any id already set during construction
        // is kept.
        if(getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * No UUID is generated here. The given id is used as is, and a null argument leaves the block
     * without an id.
     */
    public DepotAidConfigurationDt(String elementId){
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // The block is empty only when the base element is empty and ElementUtil finds every child
        // empty. A value created by a lazy getter but never filled in still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourActive, ourRelatedHmi, ourMinimumStock,
                ourServiceIntervalMonths, ourLifespanMonths, ourLifespanExpirationAction, ourNote, ourStorageLocation,
                ourIsHeavy, ourAttachmentsData, ourTrackIndividualEntity, ourWarrantyMonths);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Scans the same twelve fields as isEmpty and returns the populated children that are
        // instances of theType. List fields contribute their elements.
        return ElementUtil.allPopulatedChildElements(theType,
        		ourActive, ourRelatedHmi, ourMinimumStock, ourServiceIntervalMonths, ourLifespanMonths, ourLifespanExpirationAction, ourNote,
                ourStorageLocation, ourIsHeavy, ourAttachmentsData, ourTrackIndividualEntity, ourWarrantyMonths);
    }

    /**
     * Lazy getter: it never returns null, because it stores a new empty BooleanDt on first call.
     * After that call the field is non-null, so getFieldValuesForSearchParam takes its branch but
     * gets a null string, which the final removeAll drops.
     */
    public BooleanDt _getActive() {
        if (ourActive == null) {
            ourActive = new BooleanDt();
        }
        return ourActive;
    }

    /**
     * Setter returning this so calls can be chained. Passing null clears the field, and the next
     * _getActive call then recreates an empty value.
     */
    public DepotAidConfigurationDt _setActive(BooleanDt theValue) {
        ourActive = theValue;
        return this;
    }

    /**
     * Returns the live list, creating and storing an empty ArrayList if needed. Adding to the
     * returned list changes this element directly.
     */
    public List<ResourceReferenceDt> _getRelatedHmi() {
        if (ourRelatedHmi == null) {
            ourRelatedHmi = new ArrayList<>();
        }
        return ourRelatedHmi;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes to that list show up in
     * this element.
     */
    public DepotAidConfigurationDt _setRelatedHmi(List<ResourceReferenceDt> theValue) {
        ourRelatedHmi = theValue;
        return this;
    }

    /**
     * Same lazy-create pattern as _getActive. The stored empty IntegerDt makes the field non-null
     * without making the block non-empty.
     */
    public IntegerDt _getMinimumStock() {
        if (ourMinimumStock == null) {
            ourMinimumStock = new IntegerDt();
        }
        return ourMinimumStock;
    }

    public DepotAidConfigurationDt _setMinimumStock(IntegerDt theValue) {
        ourMinimumStock = theValue;
        return this;
    }

    public IntegerDt _getServiceIntervalMonths() {
        if (ourServiceIntervalMonths == null) {
            ourServiceIntervalMonths = new IntegerDt();
        }
        return ourServiceIntervalMonths;
    }

    public DepotAidConfigurationDt _setServiceIntervalMonths(IntegerDt theValue) {
        ourServiceIntervalMonths = theValue;
        return this;
    }

    public IntegerDt _getLifespanMonths() {
        if (ourLifespanMonths == null) {
            ourLifespanMonths = new IntegerDt();
        }
        return ourLifespanMonths;
    }

    public DepotAidConfigurationDt _setLifespanMonths(IntegerDt theValue) {
        ourLifespanMonths = theValue;
        return this;
    }

    /**
     * Lazy getter for the code. An empty CodeDt has a null value, which the search method adds and
     * then filters out.
     */
    public CodeDt _getLifespanExpirationAction() {
        if (ourLifespanExpirationAction == null) {
            ourLifespanExpirationAction = new CodeDt();
        }
        return ourLifespanExpirationAction;
    }

    public DepotAidConfigurationDt _setLifespanExpirationAction(CodeDt theValue) {
        ourLifespanExpirationAction = theValue;
        return this;
    }

    public StringDt _getNote() {
        if (ourNote == null) {
            ourNote = new StringDt();
        }
        return ourNote;
    }

    public DepotAidConfigurationDt _setNote(StringDt theValue) {
        ourNote = theValue;
        return this;
    }

    public StringDt _getStorageLocation() {
        if (ourStorageLocation == null) {
            ourStorageLocation = new StringDt();
        }
        return ourStorageLocation;
    }

    public DepotAidConfigurationDt _setStorageLocation(StringDt theValue) {
        ourStorageLocation = theValue;
        return this;
    }

    public BooleanDt _getIsHeavy() {
        if (ourIsHeavy == null) {
            ourIsHeavy = new BooleanDt();
        }
        return ourIsHeavy;
    }

    public DepotAidConfigurationDt _setIsHeavy(BooleanDt theValue) {
        ourIsHeavy = theValue;
        return this;
    }

    /**
     * Returns the live attachments list, creating it if absent. Nested blocks added here are seen
     * by isEmpty, the populated-children scan and the attachment search paths.
     */
    public List<DepotAttachmentsDataDt> _getAttachmentsData() {
        if (ourAttachmentsData == null) {
            ourAttachmentsData = new ArrayList<>();
        }
        return ourAttachmentsData;
    }

    public DepotAidConfigurationDt _setAttachmentsData(List<DepotAttachmentsDataDt> theValue) {
        ourAttachmentsData = theValue;
        return this;
    }

    public BooleanDt _getTrackIndividualEntity() {
        if (ourTrackIndividualEntity == null) {
            ourTrackIndividualEntity = new BooleanDt();
        }
        return ourTrackIndividualEntity;
    }

    public DepotAidConfigurationDt _setTrackIndividualEntity(BooleanDt theValue) {
        ourTrackIndividualEntity = theValue;
        return this;
    }

    /**
     * Lazy getter like the others, creating an empty PositiveIntDt with no value.
     */
    public PositiveIntDt _getWarrantyMonths() {
        if (ourWarrantyMonths == null) {
            ourWarrantyMonths = new PositiveIntDt();
        }
        return ourWarrantyMonths;
    }

    public DepotAidConfigurationDt _setWarrantyMonths(PositiveIntDt theValue) {
        ourWarrantyMonths = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id comes from the map through ValueFromObjectUtil.getIdFromObject, and only
        // the id part is kept. This replaces any UUID assigned by the no-argument constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // The "extension" entry, when present, is a MultiValuedMap from URL to every value given
        // for it. It is used only for the size checks, while the values themselves are read from
        // top-level keys of valueMap.
        boolean containsExtension = valueMap.get("extension") != null;
        // Each single-valued field is checked for at most one occurrence before it is read. When
        // there is no "extension" entry the check receives null. relatedHmi and attachmentsData
        // skip this check because they allow many values.
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/active") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/active", 1);
        // The value under the URL key is cast to a List and only its first element is converted. A
        // present but empty list makes iterator().next() throw NoSuchElementException, and a
        // missing key passes null to the converter.
        ourActive = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/active") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/active")).iterator().next() : null, BooleanDt.class, parentResource);
        // List-valued fields pass the whole stored value, not its first element, to
        // getValueFromObjectInList, which builds the list of references.
        ourRelatedHmi = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/relatedHmi") ? valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/relatedHmi") : null, ResourceReferenceDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock", 1);
        ourMinimumStock = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock")).iterator().next() : null, IntegerDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths", 1);
        ourServiceIntervalMonths = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths")).iterator().next() : null, IntegerDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths", 1);
        ourLifespanMonths = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths")).iterator().next() : null, IntegerDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction", 1);
        ourLifespanExpirationAction = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction")).iterator().next() : null, CodeDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/note") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/note", 1);
        ourNote = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/note") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/note")).iterator().next() : null, StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation", 1);
        ourStorageLocation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation")).iterator().next() : null, StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy", 1);
        ourIsHeavy = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy")).iterator().next() : null, BooleanDt.class, parentResource);
        // Attachments go through the same list conversion, producing DepotAttachmentsDataDt blocks
        // that each receive the same parentResource.
        ourAttachmentsData = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData") ? valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData") : null, DepotAttachmentsDataDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity", 1);
        ourTrackIndividualEntity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity")).iterator().next() : null, BooleanDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths") : null), "http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths", 1);
        // Read last, with PositiveIntDt as the target type. Every field is reassigned on each
        // call, so values from an earlier call are replaced, possibly with null.
        ourWarrantyMonths = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey("http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths") ? ((List<Object>) valueMap.get("http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths")).iterator().next() : null, PositiveIntDt.class, parentResource);

        // Every URL not in this list is passed to handleUnknownExtensions along with the map. The
        // list must stay in step with the literals above, so a field read above is never also
        // treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_ACTIVE,
        		EXTURL_RELATEDHMI,
        		EXTURL_MINIMUMSTOCK,
                EXTURL_SERVICEINTERVALMONTHS,
                EXTURL_LIFESPANMONTHS,
                EXTURL_LIFESPANEXPIRATIONACTION,
                EXTURL_NOTE,
                EXTURL_STORAGELOCATION,
                EXTURL_ISHEAVY,
                EXTURL_ATTACHMENTSDATA,
                EXTURL_TRACKINDIVIDUALENTITY,
                EXTURL_WARRANTYMONTHS
        ), valueMap);
    }

    /**
     * Maps a search parameter name to the string values of the matching field. It returns an empty
     * list for unknown names and for unset fields, and never returns null.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            // Emits one entry per reference, taken from its reference string. For example, two
            // related references yield two values.
            case "relatedHmi":
                if (ourRelatedHmi != null) {
                    for (ResourceReferenceDt ref : ourRelatedHmi) {
                        values.add(ref.getReference().getValue());
                    }
                }
                break;
            case "active":
                if (ourActive != null) {
                    values.add(ourActive.getValueAsString());
                }
                break;
            case "minimumStock":
                if (ourMinimumStock != null) {
                    values.add(ourMinimumStock.getValueAsString());
                }
                break;
            case "serviceIntervalMonths":
                    if (ourServiceIntervalMonths != null) {
                        values.add(ourServiceIntervalMonths.getValueAsString());
                    }
                break;
            case "lifespanMonths":
                    if (ourLifespanMonths != null) {
                        values.add(ourLifespanMonths.getValueAsString());
                    }
                break;
            case "lifespanExpirationAction":
                    if (ourLifespanExpirationAction != null) {
                        // Uses the raw code value, while the other single text fields go through
                        // toString.
                        values.add(ourLifespanExpirationAction.getValue());
                    }
                break;
            case "note":
                    if (ourNote != null) {
                        // StringDt values are added through toString, while booleans and integers
                        // go through getValueAsString.
                        values.add(ourNote.toString());
                    }
                break;
            case "storageLocation":
                    if (ourStorageLocation != null) {
                        values.add(ourStorageLocation.toString());
                    }
                break;
            case "isHeavy":
                    if (ourIsHeavy != null) {
                        values.add(ourIsHeavy.getValueAsString());
                    }
                break;
            case "trackIndividualEntity":
                if (ourTrackIndividualEntity != null) {
                    values.add(ourTrackIndividualEntity.getValueAsString());
                }
            break;
            case "warrantyMonths":
                if (ourWarrantyMonths != null) {
                    values.add(ourWarrantyMonths.getValueAsString());
                }
            break;
            // All attachment paths are delegated unchanged to each DepotAttachmentsDataDt, and
            // their results are concatenated. For example, three attachments with a title each
            // give three titles for "attachmentsData.attachment.title".
            case "attachmentsData.attachmentType":
            case "attachmentsData.attachment.contentType":
            case "attachmentsData.attachment.creation":
            case "attachmentsData.attachment.size":
            case "attachmentsData.attachment.title":
            case "attachmentsData.attachment.url":
            case "attachmentsData.citizenAccess":
                if (ourAttachmentsData != null) {
                    for (DepotAttachmentsDataDt att: ourAttachmentsData) {
                        values.addAll(att.getFieldValuesForSearchParam(searchParam));
                    }
                }
            // The attachment case has no break and falls into default, which only breaks, so the
            // result is unchanged. A parameter matching no case leaves the list empty.
            default:

            break;
        }
        // Strips null, the literal "null" and empty strings, so a field created empty by a lazy
        // getter, whose getValueAsString is null, adds nothing. For example, [null, "true"]
        // becomes ["true"].
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

	/**
	 * Each call builds a new DepotAidConfiguration around this same instance, so the wrapper sees
	 * later changes made to this element.
	 */
	public DepotAidConfiguration wrap() {
		return new DepotAidConfiguration(this);
	}
}
