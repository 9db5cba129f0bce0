/*
 * Defines a FHIR block element that links to another resource through a reference plus a profile
 * string, both declared with min = 1 and each tied to its own extension URL. It is filled either
 * through the chained _set methods or by setValuesFromMap, which reads the id and each value from
 * a parsed map. Both children are exposed to HAPI's emptiness and traversal hooks.
 * getFieldValuesForSearchParam turns one named child into index strings, and wrap() hands the
 * element to the CuraRelatedResource wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRelatedResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class CuraRelatedResourceDt extends BaseIdentifiableElement implements IResourceBlock {

    public static final String EXTURL_PROFILE = "http://curafhir.dk/x/relatedResource/profile";
    public static final String EXTURL_REFERENCE = "http://curafhir.dk/x/relatedResource/reference";

    public static final String FIELD_PROFILE = "profile";
    public static final String FIELD_REFERENCE = "reference";

    @Child(name = FIELD_PROFILE, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PROFILE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "The profile of the related request. It can be used for identify different resources (e.g. within the same BASIC fhir profile).")
    protected StringDt ourProfile;

    /**
     * HAPI declares a reference child by a resource type such as IResource, while the field itself
     * holds a ResourceReferenceDt.
     */
    @Child(name = FIELD_REFERENCE, min = 1, max = 1, type = IResource.class)
    @Extension(url = EXTURL_REFERENCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Reference of the related resource.")
    protected ResourceReferenceDt ourReference;

    public CuraRelatedResourceDt() {
        super();
        // An instance built without an id gets a random UUID, which setValuesFromMap replaces with
        // the id from the map.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraRelatedResourceDt(String theId) {
        super();
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourReference, ourProfile);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourReference, ourProfile);
    }

    public ResourceReferenceDt _getReference() {
        // Lazy creation gives callers a reference to fill in place, and leaves the field non-null
        // even if nothing is ever set on it.
        if (ourReference == null) {
            ourReference = new ResourceReferenceDt();
        }
        return ourReference;
    }

    public CuraRelatedResourceDt _setReference(ResourceReferenceDt theRef) {
        this.ourReference = theRef;
        return this;
    }

    public StringDt _getProfile() {
        if (ourProfile == null) {
            ourProfile = new StringDt();
        }
        return ourProfile;
    }

    public CuraRelatedResourceDt _setProfile(StringDt theProfile) {
        this.ourProfile = theProfile;
        return this;
    }

    public void setValuesFromMap(Map<String, Object> map, BaseResource parentResource) {
        // The id is set first; unlike the rate and replacement-field blocks, no count check runs
        // here.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());

        // Each field takes the first element of the list under its URL key; an empty list makes
        // iterator().next() throw, and an absent key passes null.
        ourReference = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_REFERENCE) ? ((List<Object>) map.get(EXTURL_REFERENCE)).iterator().next() : null, ResourceReferenceDt.class, parentResource);
        ourProfile = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_PROFILE) ? ((List<Object>) map.get(EXTURL_PROFILE)).iterator().next() : null, StringDt.class, parentResource);

        // Called last with the two known URLs, so only extensions under other URLs go to the
        // unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_REFERENCE, EXTURL_PROFILE), map);
    }

    /**
     * Returns index strings for "reference" or "profile"; any other name yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> valuesToIndexList = new ArrayList<>();
        switch (theParamName) {
            case FIELD_REFERENCE:
                if (ourReference != null) {
                    // The reference text itself is indexed, e.g. "Patient/123"; a lazily created
                    // reference with no value yields null, which is removed below.
                    valuesToIndexList.add(ourReference.getReference().getValue());
                }
                break;
            case FIELD_PROFILE:
                if (ourProfile != null) {
                    valuesToIndexList.add(ourProfile.toString());
                }
                break;
        }
        // Dropping null, "null" and "" keeps unset children out of the index.
        valuesToIndexList.removeAll(Arrays.asList(null, "null", ""));
        return valuesToIndexList;
    }

    /**
     * Each call builds a new CuraRelatedResource around this element.
     */
    public CuraRelatedResource wrap() {
        return new CuraRelatedResource(this);
    }

}
