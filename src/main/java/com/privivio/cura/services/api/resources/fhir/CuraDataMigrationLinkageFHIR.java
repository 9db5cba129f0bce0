/*
 * Models a FHIR DSTU2 Basic resource whose content is an unbounded list of linkage items, carried
 * as an extension, plus a required code that defaults to this profile's identifier.
 * setValuesFromMap fills the id, contained resources, linkage items and code from a parsed map,
 * and getFieldValuesForSearchParam turns those fields into search strings. The inherited Basic
 * accessors for created, identifier, author, subject and code all throw
 * UnsupportedOperationException, so callers must use _getCode and _getLinkageItem. Equality and
 * hashing depend only on the resource id, and wrap hands the resource to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkageItemDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDataMigrationLinkage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is registered under the FHIR type name Basic and told apart from other Basic
 * resources by its profile and by the code field's default value.
 */
@ResourceDef(name = CuraDataMigrationLinkageFHIR.FHIR_NAME, id = CuraDataMigrationLinkageFHIR.FHIR_ID, profile = CuraDataMigrationLinkageFHIR.FHIR_PROFILE)
@Description(value = "A resource to link historical version of a resource to the current one")
public class CuraDataMigrationLinkageFHIR extends Basic implements CuraFhirResource {

    public static final String FHIR_ID = "CuraDataMigrationLinkage";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDataMigrationLinkage";
    public static final String FHIR_NAME = "Basic";
    public static final String FIELD_LINKAGEITEM = "linkageItem";

    public static final String EXTURL_LINKAGEITEM = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem";

    public static final String FIELD_CODE = "code";

    /**
     * Each item is serialized as an extension under EXTURL_LINKAGEITEM rather than as a native
     * element; min = 1 declares that at least one item is required.
     */
    @Child(name = FIELD_LINKAGEITEM, type = {CuraLinkageItemDt.class}, min = 1, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_LINKAGEITEM, definedLocally = false, isModifier = false)
    @Description(value = "Item to be linked. Can be either a historical resource or the current (source)")
    protected java.util.List<CuraLinkageItemDt> ourLinkageItem;

    /**
     * REPLACE_PARENT swaps in this field for Basic's own code element. The default coding uses the
     * profile system with FHIR_ID as its code.
     */
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CodeableConceptDt.class}, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);


    /**
     * Declaring max = 0 with REPLACE_PARENT hides the inherited created element from the model.
     * The next three fields do the same for identifier, author and subject.
     */
    @Deprecated
    @Child(name = "created", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourCreated;

    @Deprecated
    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourAuthor;

    @Deprecated
    @Child(name = "subject", min = 0, max = 0, order = Child.REPLACE_PARENT)
    protected IElement ourSubject;


    public CuraDataMigrationLinkageFHIR () { }
    /**
     * Utility method that determines if this object and all of its
     * elements are empty.
     *
     * @return
     */
    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the parent's elements, the linkage items and the
        // code are all empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourLinkageItem, ourCode);
    }

    /**
     * Utility method that returns any children of this object that
     * are non-empty and are of the specified type.
     *
     * @param theType
     * @return
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the linkage items and the code are searched; the hidden inherited elements are not
        // offered.
        return ElementUtil.allPopulatedChildElements(theType, ourLinkageItem, ourCode);
    }


    /**
     * Creates the list on first use and returns the live field, so callers can add items to it
     * directly.
     */
    public List<CuraLinkageItemDt> _getLinkageItem() {
        if (this.ourLinkageItem == null) {
            this.ourLinkageItem = new ArrayList<CuraLinkageItemDt>();
        }
        return this.ourLinkageItem;
    }

    /**
     * Stores the given reference as is. If it is null, the next _getLinkageItem call replaces it
     * with a new empty list.
     */
    public CuraDataMigrationLinkageFHIR _setLinkageItem(final List<CuraLinkageItemDt> theValue) {
        this.ourLinkageItem = theValue;
        return this;
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Always throws, because the code lives in ourCode; read it through _getCode instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * If code was cleared, a blank CodeableConceptDt is created and kept, so this never returns
     * null.
     */
    public CodeableConceptDt _getCode() {
        if (this.ourCode == null) {
            this.ourCode = new CodeableConceptDt();
        }
        return this.ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The map's "extension" entry is cast to a MultiValuedMap keyed by extension URL. When it
        // is absent or has no linkage-item key, null is passed to the helper.
        this.ourLinkageItem = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_LINKAGEITEM) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_LINKAGEITEM) : null, CuraLinkageItemDt.class, this);
        // Checks that a list-valued code has at most one element before the next step takes its
        // first entry.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);

        // A code given as a list is reduced to its first element; any other value is used
        // directly.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof java.util.List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        // Only EXTURL_LINKAGEITEM is listed as known, so every other extension in the map goes to
        // the unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this,this, Arrays.asList(EXTURL_LINKAGEITEM), valueMap);
    }


    /**
     * Populates a single searchparam with all values from the fields included
     * in the searchparam.
     *
     * @param searchParam
     *            the param to get values for
     * @return a list of all values of all fields
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> theValue = new ArrayList<String>();
        switch (searchParam) {
            case "code":
                CodeableConceptDt theConcept = ourCode;
                if (theConcept != null) {
                    for (CodingDt codeDt : theConcept.getCoding()) {
                        String theSystem = codeDt.getSystem();
                        // Each coding gives "system|code". For a null system, concatenation yields
                        // "null|C" for code C, so the bare "|C" form is also added to match
                        // searches that omit the system.
                        theValue.add(theSystem + "|" + codeDt.getCode() );
                        if (theSystem == null) {
                            theValue.add("|" + codeDt.getCode());
                        }

                    }
                }
                break;
            case "linkageItem.resource":
            case "linkageItem.type":
                if (ourLinkageItem != null) {
                    for (CuraLinkageItemDt tValue : ourLinkageItem) {
                        // Strips the "linkageItem." prefix and delegates to each item. For
                        // example, "linkageItem.type" minus its first 12 characters becomes
                        // "type".
                        theValue.addAll(tValue.getFieldValuesForSearchParam(searchParam.substring("linkageItem".length()+1)));
                    }
                }
                break;
            // There is no break here, so control falls into default, which only breaks; the result
            // is unaffected.
            case "_id":
                if (!getId().isEmpty()) {
                    theValue.add(getId().getValue());
                }
            default:
                break;
        }


        // Removes every null, literal "null" and empty entry, including empty results from linkage
        // items. A value such as "null|C" is kept because it is not an exact match.
        theValue.removeAll(Arrays.asList(null, "null", ""));

        return theValue;
    }

    /**
     * @see #ourIdentifier
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @see #ourIdentifier
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @see #ourAuthor
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @see #ourSubject
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited setters throw as well, so the hidden created, identifier, author and subject
     * elements cannot be filled through the API.
     */
    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    public CuraDataMigrationLinkage wrap() {
        // Each call builds a new wrapper around this same instance.
        return new CuraDataMigrationLinkage(this);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance without an id equals only itself, because the identity check above is the
        // only way such an instance can return true.
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
            return false;
        CuraDataMigrationLinkageFHIR that = (CuraDataMigrationLinkageFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, consistent with equals. Instances without an id share a hash but
        // still compare unequal.
        return Objects.hashCode(getId());
    }
}
