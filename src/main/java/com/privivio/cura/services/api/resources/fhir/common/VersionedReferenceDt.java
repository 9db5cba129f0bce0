/*
 * Holds a reference to a resource together with a version string and a profile string, as a HAPI
 * FHIR DSTU2 block whose three children each map to a versionedReference extension URL.
 * setValuesFromMap fills all three from a parsed map. Before reading each child, it checks in the
 * map's "extension" multimap that the child's URL carries at most one value.
 * getFieldValuesForSearchParam exposes each child's text for search, and wrap hands the element to
 * a VersionedReference wrapper. The getters create empty children on demand, and the setters
 * return this for chaining.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.VersionedReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The block implements CuraFhirDataType, whose setValuesFromMap is overridden below; all three
 * children are declared as required and single-valued.
 */
@Block()
public class VersionedReferenceDt
        extends BaseIdentifiableElement
        implements CuraFhirDataType {

    /*
     * Search parameter constants
     */
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_REFERENCE = "reference";
    public static final String FIELD_PROFILE = "profile";

    /*
     * Extension URL Constants
     */
    public static final String EXTURL_VERSION = "http://curafhir.dk/x/Revision/versionedReference/version";
    /**
     * The same URLs appear as literals in setValuesFromMap, in its size checks, its lookups and
     * its list of known URLs, so all of these must change together.
     */
    public static final String EXTURL_REFERENCE = "http://curafhir.dk/x/Revision/versionedReference/reference";
    public static final String EXTURL_PROFILE = "http://curafhir.dk/x/Revision/versionedReference/profile";

    /**
     * type=IResource marks this child as a reference to a resource, and the value is held as a
     * ResourceReferenceDt.
     */
    @Child(name=FIELD_REFERENCE, type=IResource.class, min=1, max=1)
    @Extension(url=EXTURL_REFERENCE, definedLocally=false, isModifier=false)
    @Description(shortDefinition="",
            value="The reference to the resource.")
    protected ResourceReferenceDt ourReference;
    
    @Child(name=FIELD_VERSION, type=StringDt.class, min=1, max=1)
    @Extension(url=EXTURL_VERSION, definedLocally=false, isModifier=false)
    @Description(shortDefinition="",
            value="The versionIdPart indicating the version of the resource being referenced.")
    protected StringDt ourVersion;
    
    @Child(name=FIELD_PROFILE, type=StringDt.class, min=1, max=1)
    @Extension(url=EXTURL_PROFILE, definedLocally=false, isModifier=false)
    @Description(shortDefinition="",
            value="The profile of the resource being referenced.")
    protected StringDt ourProfile;

    /**
     * Constructor
     */
    public VersionedReferenceDt() {
        // The check runs after the superclass constructor, so a new element gets a random UUID
        // unless an id is already set; setValuesFromMap later overwrites it with the id from the
        // map.
        if (getElementSpecificId()==null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * This constructor skips the UUID default, so the caller's argument is the only id set.
     */
    public VersionedReferenceDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    /*
     * isEmpty
     */
    @Override
    public boolean isEmpty() {
        // True only when the superclass's base check passes and all three children are null or
        // hold no content.
        return super.isBaseEmpty()&&ElementUtil.isEmpty(
                ourReference,
                ourVersion,
                ourProfile
        );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Children are checked in the order reference, version, profile, and null or empty ones
        // are skipped.
        return ElementUtil.allPopulatedChildElements(theType,
                ourReference,
                ourVersion,
                ourProfile);
    }

    /*
     * Getters and Setters
     */

    /**
     * Gets the value of ourReference
     *
     * @returns the value the reference to the resource.
     */
    public ResourceReferenceDt _getReference() {
        // Creates and stores an empty ResourceReferenceDt on the first call, so the reference
        // child is never null after this getter has been called.
        if (ourReference==null){
            ourReference=new ResourceReferenceDt();
        }
        return ourReference;
    }

    /**
     * Stores the argument as given, null included, and returns this for chaining.
     */
    public VersionedReferenceDt _setReference(ResourceReferenceDt theValue) {
        ourReference = theValue;
        return this;
    }

        /**
     * Gets the value of ourVersion
     *
     * @returns the value the versionIdPart indicating the version of the resource being referenced.
     */
    public StringDt _getVersion() {
        if (ourVersion==null){
            ourVersion=new StringDt();
        }
        return ourVersion;
    }

    public VersionedReferenceDt _setVersion(StringDt theValue) {
        ourVersion = theValue;
        return this;
    }

        /**
     * Gets the value of ourProfile
     *
     * @returns the value the profile of the resource being referenced.
     */
    public StringDt _getProfile() {
        if (ourProfile==null){
            ourProfile=new StringDt();
        }
        return ourProfile;
    }

    public VersionedReferenceDt _setProfile(StringDt theValue) {
        ourProfile = theValue;
        return this;
    }

    /**
     * The id and the three children are read in the order reference, version, profile. For each
     * child, the values under its URL in the extension multimap are first passed to
     * validateMaxSizeOfList with limit 1. The child is then taken as the first element of the List
     * stored under the same URL as a top-level key of valueMap.
     */
    @Override
    public void setValuesFromMap(Map<String,Object> valueMap,BaseResource parentResource){
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // extensions stays null when the map has no "extension" entry, and each size check then
        // receives null. A present entry must be a MultiValuedMap, or the cast throws
        // ClassCastException.
        MultiValuedMap<String,Object> extensions=null;
        if (valueMap.get("extension")!=null){
            extensions=(MultiValuedMap<String,Object>)valueMap.get("extension");
        }
        // MultiValuedMap.get returns the collection of values stored under this URL, and the limit
        // of 1 matches the max=1 on the reference child.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions!=null?extensions.get("http://curafhir.dk/x/Revision/versionedReference/reference"):null,
                "http://curafhir.dk/x/Revision/versionedReference/reference",1);
        // A missing key passes null to getValueFromObject, while an empty list under the key makes
        // iterator().next() throw NoSuchElementException; the version and profile lookups below
        // behave the same way.
        this.ourReference=ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.containsKey("http://curafhir.dk/x/Revision/versionedReference/reference")?
                        ((List)valueMap.get("http://curafhir.dk/x/Revision/versionedReference/reference")).iterator().next():null),
                ResourceReferenceDt.class,parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensions!=null?extensions.get("http://curafhir.dk/x/Revision/versionedReference/version"):null,
                "http://curafhir.dk/x/Revision/versionedReference/version",1);
        this.ourVersion=ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.containsKey("http://curafhir.dk/x/Revision/versionedReference/version")?
                        ((List)valueMap.get("http://curafhir.dk/x/Revision/versionedReference/version")).iterator().next():null),
                StringDt.class,parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions!=null?extensions.get("http://curafhir.dk/x/Revision/versionedReference/profile"):null,
                "http://curafhir.dk/x/Revision/versionedReference/profile",1);
        this.ourProfile=ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.containsKey("http://curafhir.dk/x/Revision/versionedReference/profile")?
                        ((List)valueMap.get("http://curafhir.dk/x/Revision/versionedReference/profile")).iterator().next():null),
                StringDt.class,parentResource);
        // This call gets the three URLs read above along with the map, so keep the list in step
        // with those lookups.
        ValueFromObjectUtil.handleUnknownExtensions(this,parentResource,
                Arrays.asList("http://curafhir.dk/x/Revision/versionedReference/reference",
                        "http://curafhir.dk/x/Revision/versionedReference/version",
                        "http://curafhir.dk/x/Revision/versionedReference/profile"),valueMap);
    }

    /**
     * Returns at most one string; a field name not matched by any case yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName){
        List<String> elementList=new ArrayList<>();
        switch (fieldName){
            case FIELD_REFERENCE:
                if(ourReference!=null){
                    // The reference string is taken from the id that getReference returns; when
                    // that id holds no value, getValue gives null, which the removal below drops.
                    elementList.add(ourReference.getReference().getValue());
                }
                break;
            case FIELD_VERSION:
                if(ourVersion!=null){
                    elementList.add(ourVersion.toString());
                }
                break;
            case FIELD_PROFILE:
                if(ourProfile!=null){
                    elementList.add(ourProfile.toString());
                }
                break;

        }
        // This removal strips values that would index nothing, so an unset or blank child gives []
        // and not a list holding null, "null" or "".
        elementList.removeAll(Arrays.asList(null,"null",""));
        return elementList;
    }

    /**
     * Builds a VersionedReference wrapper, passing this element to its constructor.
     */
    public VersionedReference wrap() {
        return new VersionedReference(this);
    }
}
