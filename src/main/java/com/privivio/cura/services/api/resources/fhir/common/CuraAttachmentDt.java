/*
 * Holds attachment metadata (content type, URL, byte size, title and creation time) as a block of
 * five single-valued children, each declared as an extension with its own URL. Values arrive
 * either through the chaining _set methods or in bulk through setValuesFromMap. That method checks
 * that each extension occurs at most once, converts the first raw value for its URL, and then
 * passes the rest of the map to the shared extension helper. The getters lazily create empty
 * children, and isEmpty and the populated-child listing look at all five together.
 * getFieldValuesForSearchParam turns one named child into index strings, and wrap hands this same
 * instance to a CuraAttachment wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Every child below is declared with min = 1 and max = 1, but nothing in this class checks the
 * minimum, so an instance with unset children still builds and can be used.
 */
@Block()
public class CuraAttachmentDt extends BaseIdentifiableElement implements CuraFhirDataType {

    @Child(name = CuraAttachmentDt.FIELD_CONTENTTYPE, min = 1, type = {CodeDt.class}, max = 1)
    @Description(shortDefinition = "", value = "Identifies the type of the data in the attachment and allows a method to be chosen to interpret or render the data. Includes mime type parameters such as charset where appropriate")
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_CONTENTTYPE
    )
    protected CodeDt ourContentType;

    @Child(name = CuraAttachmentDt.FIELD_URL, min = 1, type = {UriDt.class}, max = 1)
    @Description(shortDefinition = "", value = "An alternative location where the data can be accessed")
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_URL
    )
    protected UriDt ourUrl;

    @Child(name = CuraAttachmentDt.FIELD_SIZE, min = 1, type = {UnsignedIntDt.class}, max = 1)
    @Description(shortDefinition = "", value = "The number of bytes of data that make up this attachment.")
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_SIZE
    )
    protected UnsignedIntDt ourSize;

    @Child(name = CuraAttachmentDt.FIELD_TITLE, min = 1, type = {StringDt.class}, max = 1)
    @Description(shortDefinition = "", value = "A label or set of text to display in place of the data")
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_TITLE
    )
    protected StringDt ourTitle;

    @Child(name = CuraAttachmentDt.FIELD_CREATION, min = 1, type = {DateTimeDt.class}, max = 1)
    @Description(shortDefinition = "", value = "The date that the attachment was first created")
    @Extension(
            definedLocally = false,
            isModifier = false,
            url = EXTURL_CREATION
    )
    protected DateTimeDt ourCreation;

    /**
     * These URLs are repeated as string literals in setValuesFromMap, so editing a constant here
     * does not change which map keys are read there; both places must be kept in step.
     */
    public static final String EXTURL_CONTENTTYPE = "http://curafhir.dk/x/CuraAttachment/contentType";
    public static final String EXTURL_CREATION = "http://curafhir.dk/x/CuraAttachment/creation";
    public static final String EXTURL_SIZE = "http://curafhir.dk/x/CuraAttachment/size";
    public static final String EXTURL_TITLE = "http://curafhir.dk/x/CuraAttachment/title";
    public static final String EXTURL_URL = "http://curafhir.dk/x/CuraAttachment/url";
    /**
     * These names are the declared child names, and getFieldValuesForSearchParam matches the same
     * words as literal case labels, so a rename must change those labels too.
     */
    public static final String FIELD_CONTENTTYPE = "contentType";
    public static final String FIELD_CREATION = "creation";
    public static final String FIELD_SIZE = "size";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_URL = "url";

    /**
     * Gives each instance built this way a random UUID id whenever none is present yet, so
     * attachments created without an id do not share one.
     */
    public CuraAttachmentDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as it stands, with none of the UUID fallback that the no-argument
     * constructor has.
     */
    public CuraAttachmentDt(String id) {
        setElementSpecificId(id);
    }

    @Override
    public boolean isEmpty() {
        // A child created blank by one of the _get methods still counts as empty here, so calling
        // a getter alone does not make the attachment non-empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourContentType, ourUrl, ourSize, ourTitle, ourCreation);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourContentType, ourUrl, ourSize, ourTitle, ourCreation);
    }


    /**
     * Never returns null: when unset it stores a new empty CodeDt in the field and returns that
     * same object, so writes to the result change this attachment.
     */
    public CodeDt _getContentType() {
        if (ourContentType == null) {
            ourContentType = new CodeDt();
        }
        return ourContentType;
    }

    /**
     * Accepts null, which clears the child; returns this so setters can be chained, e.g. new
     * CuraAttachmentDt()._setTitle(t)._setSize(s).
     */
    public CuraAttachmentDt _setContentType(CodeDt theValue) {
        ourContentType = theValue;
        return this;
    }


 	/**
 	 * Same lazy creation as _getContentType: the UriDt returned is the stored field itself, so
 	 * setting its value updates this attachment.
 	 */
 	public UriDt _getUrl() {
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }

    public CuraAttachmentDt _setUrl(UriDt theValue) {
        ourUrl = theValue;
        return this;
    }


 	public UnsignedIntDt _getSize() {
        if (ourSize == null) {
            ourSize = new UnsignedIntDt();
        }
        return ourSize;
    }

    public CuraAttachmentDt _setSize(UnsignedIntDt theValue) {
        ourSize = theValue;
        return this;
    }


 	public StringDt _getTitle() {
        if (ourTitle == null) {
            ourTitle = new StringDt();
        }
        return ourTitle;
    }

    public CuraAttachmentDt _setTitle(StringDt theValue) {
        ourTitle = theValue;
        return this;
    }


 	public DateTimeDt _getCreation() {
        if (ourCreation == null) {
            ourCreation = new DateTimeDt();
        }
        return ourCreation;
    }

    public CuraAttachmentDt _setCreation(DateTimeDt theValue) {
        ourCreation = theValue;
        return this;
    }

    /**
     * Overwrites all five children from the map, including those whose key is absent, so it
     * replaces earlier values rather than merging with them. For each field it first checks that
     * the "extension" multimap holds at most one entry for that field's URL. It then reads the
     * first item of the list stored directly under that URL as a top-level key of valueMap.
     */
    @Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Reads the id from the map through getIdFromObject and keeps only its id part, replacing
        // the UUID that the no-argument constructor assigned.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // Computed once and reused for all five checks; when false, each check receives null
        // instead of casting a missing entry. A top-level URL key whose list is empty makes
        // iterator().next() throw NoSuchElementException, and a value that is not a List fails the
        // cast. The closing handleUnknownExtensions call is given exactly these five URLs, so a
        // new field needs its URL added to that list as well as its own check and assignment.
        boolean hasExtension = valueMap.get("extension") != null;

        // validate that there is not too many "contentType" in extensions of type "http://curafhir.dk/x/CuraAttachment/contentType"
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAttachment/contentType") : null, "http://curafhir.dk/x/CuraAttachment/contentType", 1);
        // set value "contentType"
        ourContentType = ValueFromObjectUtil.getValueFromObject(valueMap, /*Object from*/valueMap.containsKey("http://curafhir.dk/x/CuraAttachment/contentType") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAttachment/contentType")).iterator().next() : null, /*to*/ CodeDt.class, parentResource);

        // validate that there is not too many "url" in extensions of type "http://curafhir.dk/x/CuraAttachment/url"
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAttachment/url") : null, "http://curafhir.dk/x/CuraAttachment/url", 1);
        // set value "url"
        ourUrl = ValueFromObjectUtil.getValueFromObject(valueMap, /*Object from*/valueMap.containsKey("http://curafhir.dk/x/CuraAttachment/url") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAttachment/url")).iterator().next() : null, /*to*/ UriDt.class, parentResource);

        // validate that there is not too many "size" in extensions of type "http://curafhir.dk/x/CuraAttachment/size"
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAttachment/size") : null, "http://curafhir.dk/x/CuraAttachment/size", 1);
        // set value "size"
        ourSize = ValueFromObjectUtil.getValueFromObject(valueMap, /*Object from*/valueMap.containsKey("http://curafhir.dk/x/CuraAttachment/size") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAttachment/size")).iterator().next() : null, /*to*/ UnsignedIntDt.class, parentResource);

        // validate that there is not too many "title" in extensions of type "http://curafhir.dk/x/CuraAttachment/title"
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAttachment/title") : null, "http://curafhir.dk/x/CuraAttachment/title", 1);
        // set value "title"
        ourTitle = ValueFromObjectUtil.getValueFromObject(valueMap, /*Object from*/valueMap.containsKey("http://curafhir.dk/x/CuraAttachment/title") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAttachment/title")).iterator().next() : null, /*to*/ StringDt.class, parentResource);

        // validate that there is not too many "creation" in extensions of type "http://curafhir.dk/x/CuraAttachment/creation"
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraAttachment/creation") : null, "http://curafhir.dk/x/CuraAttachment/creation", 1);
        // set value "creation"
        ourCreation = ValueFromObjectUtil.getValueFromObject(valueMap, /*Object from*/valueMap.containsKey("http://curafhir.dk/x/CuraAttachment/creation") ? ((List) valueMap.get("http://curafhir.dk/x/CuraAttachment/creation")).iterator().next() : null, /*to*/ DateTimeDt.class, parentResource);

        // set "unknown" extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                "http://curafhir.dk/x/CuraAttachment/contentType",
                "http://curafhir.dk/x/CuraAttachment/url",
                "http://curafhir.dk/x/CuraAttachment/size",
                "http://curafhir.dk/x/CuraAttachment/title",
                "http://curafhir.dk/x/CuraAttachment/creation"), valueMap);
    }

    /**
     * Returns the index strings for one child named by searchParamField. An unknown name matches
     * no case and gives an empty list, and a null name throws NullPointerException from the string
     * switch. An unset child also yields an empty list: after _getUrl() alone the UriDt value is
     * null, so null is added and then removed at the end.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamField) {
        List<String> fieldValues = new ArrayList<>();

        switch (searchParamField) {
            case "contentType":
                if (ourContentType != null) {
                    fieldValues.add(ourContentType.getValue());
                }
                break;
            case "url":
                if (ourUrl != null) {
                    fieldValues.add(ourUrl.getValue());
                }
                break;
            case "size":
                if (ourSize != null) {
                    // getValueAsString gives the plain number, or null when unset, which is
                    // dropped below.
                    fieldValues.add(ourSize.getValueAsString());
                }
                break;
            case "title":
                if (ourTitle != null) {
                    // Title is read with toString rather than getValue; a result of "null" or ""
                    // is dropped by the removeAll below like any other value.
                    fieldValues.add(ourTitle.toString());
                }
                break;
            case "creation":
                if (ourCreation != null) {
                    fieldValues.add(ourCreation.getValueAsString());
                }
                break;
        }
        // removeAll drops every occurrence of each listed value, not just the first, and matching
        // null works because the argument list is searched with equals-or-null semantics.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * Builds a new CuraAttachment around this very instance on every call, so two calls return two
     * wrapper objects over the same data.
     */
    public CuraAttachment wrap() {
        return new CuraAttachment(this);
    }

}
