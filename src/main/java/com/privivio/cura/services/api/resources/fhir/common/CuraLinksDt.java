/*
 * Holds one link entry of a FHIR structure: an optional URI, description text and date-time, each
 * carried as an extension whose URL is set in its annotation. HAPI's model code uses isEmpty and
 * getAllPopulatedChildElementsOfType to decide what to serialize and to walk the children. Callers
 * read and fill the three values through the lazy underscore getters and chained setters.
 * getFieldValuesForSearchParam turns one named child into search strings, and wrap hands this
 * instance to a CuraLinks wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraLinks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@Block()
public class CuraLinksDt extends BaseIdentifiableElement implements IResourceBlock {

    /**
     * Each child is optional and single-valued, and the FIELD_ name in its annotation is also the
     * key that getFieldValuesForSearchParam switches on.
     */
    @Child(name = FIELD_URL, type = UriDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", formalDefinition = "")
    @Extension(url = EXTURL_URL, definedLocally = false, isModifier = false)
    protected UriDt ourUrl;

    @Child(name = FIELD_DESCRIPTION, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", formalDefinition = "")
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourDescription;

    @Child(name = FIELD_DATE, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", formalDefinition = "")
    @Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourDate;

    /**
     * These are compile-time constants so that the annotations above and the switch case labels
     * can refer to them.
     */
    public static final String EXTURL_URL = "http://curafhir.dk/x/CuraHousingUnitLocation/links/url";

    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraHousingUnitLocation/links/description";

    public static final String EXTURL_DATE = "http://curafhir.dk/x/CuraHousingUnitLocation/links/date";

    public static final String FIELD_URL = "url";

    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_DATE = "date";

    @Override
    public boolean isEmpty() {
        // Empty only when the inherited id and extension parts are empty and all three children
        // are null or empty, so a getter that only created a blank child leaves the block empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourUrl, ourDescription, ourDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> type) {
        // Null children are skipped, so only values actually set are returned to HAPI's traversal.
        return ElementUtil.allPopulatedChildElements(type, ourUrl, ourDescription, ourDate);
    }

    /**
     * A new block gets a random UUID as its element id, so each instance can be told apart even
     * before data is loaded into it.
     */
    public CuraLinksDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The getter creates and stores an empty value on first call, so the result never comes back
     * null and changes made to it land in this block.
     */
    public UriDt _getUrl() {
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }

    /**
     * Returns this so setters can be chained; passing null clears the child.
     */
    public CuraLinksDt _setUrl(UriDt url) {
        ourUrl = url;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraLinksDt _setDescription(StringDt description) {
        ourDescription = description;
        return this;
    }

    public DateTimeDt _getDate() {
        if (ourDate == null) {
            ourDate = new DateTimeDt();
        }
        return ourDate;
    }

    public CuraLinksDt _setDate(DateTimeDt date) {
        ourDate = date;
        return this;
    }

    /**
     * The name must match a FIELD_ constant exactly, and a null name throws NullPointerException
     * from the switch. Any other name yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String lowerCaseparam) {
        List<String> values = new ArrayList<>();

        switch (lowerCaseparam) {
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    values.add(ourDescription.toString());
                }
                break;
            case FIELD_URL:
                if (ourUrl != null) {
                    // The raw URI string is used here rather than the object's text form.
                    values.add(ourUrl.getValue());
                }
                break;
            case FIELD_DATE:
                if (ourDate != null) {
                    values.add(ourDate.getValueAsString());
                }
                break;
            default:
                break;
        }

        // This drops entries left by unset or blank children. For example, a UriDt created by
        // _getUrl but never given a value adds null, which is then removed.
        values.removeAll(Arrays.asList(new String[]{null, "null", ""}));

        return values;
    }

    /**
     * Each call builds a new wrapper around this same instance.
     */
    public CuraLinks wrap() {
        return new CuraLinks(this);
    }
}
