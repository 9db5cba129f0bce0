/*
 * Models an external document as a HAPI FHIR block with four optional children: description,
 * base64 document content, file name and date. Each child is written as an extension under its own
 * URL rather than as a standard element. The _get accessors create a child on first use so callers
 * can write into it, and the _set accessors replace it and return this for chaining. isEmpty and
 * getAllPopulatedChildElementsOfType report on the same four fields, while
 * getFieldValuesForSearchParam turns one named field into search text and wrap hands the block to
 * its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalDocumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@Block
public class CuraExternalDocumentationDt extends BaseIdentifiableElement implements IResourceBlock {
    public static final String EXTURL_DATE = "http://curafhir.dk/x/externalDocumentation/date";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/externalDocumentation/description";
    public static final String EXTURL_DOCUMENT = "http://curafhir.dk/x/externalDocumentation/document";
    public static final String EXTURL_FILENAME = "http://curafhir.dk/x/externalDocumentation/fileName";

    public static final String FIELD_DATE = "date";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_DOCUMENT = "document";
    public static final String FIELD_FILENAME = "fileName";

    public CuraExternalDocumentationDt() {
        // Each new block gets a random UUID string as its element-specific id unless an id is
        // already present, so two blocks with identical content still have different ids.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // The block counts as empty only when the base part and all four children are null or
        // empty.
        return super.isBaseEmpty()
                && ElementUtil.isEmpty(ourDescription, ourDocument, ourFileName, ourDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDescription, ourDocument, ourFileName, ourDate);
    }

    /**
	   * Gets the description. This getter method will never return <code>null</code>.
	   */
    public StringDt _getDescription() {
        // Creating the child on demand lets callers set a value on the returned object directly,
        // and the field then stays assigned.
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    /**
     * Passing null clears the field, and the next _getDescription call creates a fresh empty
     * StringDt.
     */
    public CuraExternalDocumentationDt _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * The field is optional and single-valued.
     */
    @Child(max = 1, min = 0, name = FIELD_DESCRIPTION, type = StringDt.class)
    @Extension(url = EXTURL_DESCRIPTION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected StringDt ourDescription;

	/* ------------------------------------------- Document  -------------------------------------------------*/

    /**
	   * Gets the document. This getter method will never return <code>null</code>.
	   */
    public Base64BinaryDt _getDocument() {
        // Created lazily like the description, so the returned object can receive the base64
        // content in place.
        if (ourDocument == null) {
            ourDocument = new Base64BinaryDt();
        }
        return ourDocument;
    }

    public CuraExternalDocumentationDt _setDocument(Base64BinaryDt theValue) {
        ourDocument = theValue;
        return this;
    }

    /**
     * Holds the document content itself, and getFieldValuesForSearchParam exposes it as base64
     * text.
     */
    @Child(max = 1, min = 0, name = FIELD_DOCUMENT, type = Base64BinaryDt.class)
    @Extension(url = EXTURL_DOCUMENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected Base64BinaryDt ourDocument;

	/* ------------------------------------------- FileName  -------------------------------------------------*/

    /**
	   * Gets the file name. This getter method will never return <code>null</code>.
	   */
    public StringDt _getFileName() {
        if (ourFileName == null) {
            ourFileName = new StringDt();
        }
        return ourFileName;
    }

    public CuraExternalDocumentationDt _setFileName(StringDt theValue) {
        ourFileName = theValue;
        return this;
    }

    @Child(max = 1, min = 0, name = FIELD_FILENAME, type = StringDt.class)
    @Extension(url = EXTURL_FILENAME, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected StringDt ourFileName;

	/* ------------------------------------------- Date  -------------------------------------------------*/

    /**
	   * Gets the date. This getter method will never return <code>null</code>.
	   */
    public DateTimeDt _getDate() {
        if (ourDate == null) {
            ourDate = new DateTimeDt();
        }
        return ourDate;
    }

    public CuraExternalDocumentationDt _setDate(DateTimeDt theValue) {
        ourDate = theValue;
        return this;
    }

    @Child(max = 1, min = 0, name = FIELD_DATE, type = DateTimeDt.class)
    @Extension(url = EXTURL_DATE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected DateTimeDt ourDate;

    /**
     * Switches on the field name and reads at most one value, so the result has zero or one entry.
     * An unrecognised name yields an empty list. For example, "fileName" with the file name set to
     * report.pdf returns [report.pdf], while "other" returns []. A null searchParam throws
     * NullPointerException because switch on a String requires a non-null value.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValue = new ArrayList<>();
        switch (searchParam) {
            case FIELD_DESCRIPTION:
                if (null != ourDescription) {
                    fieldValue.add(ourDescription.toString());
                }
                break;
            case FIELD_FILENAME:
                if (null != ourFileName) {
                    fieldValue.add(ourFileName.toString());
                }
                break;
            case FIELD_DATE:
                if (null != ourDate) {
                    // Date uses getValueAsString so the stored text is the FHIR date form, while
                    // the text fields rely on toString of their type.
                    fieldValue.add(ourDate.getValueAsString());
                }
                break;
            case FIELD_DOCUMENT:
                if (null != ourDocument) {
                    // Base64BinaryDt gives its content back as base64 text through
                    // getValueAsString.
                    fieldValue.add(ourDocument.getValueAsString());
                }
                break;
        }
        // Strips entries that are null, the literal text "null" or empty. A child that a getter
        // created but that never received a value therefore adds nothing to the result, as long as
        // its text comes out in one of those forms.
        fieldValue.removeAll(Arrays.asList(null, "null", ""));
        return fieldValue;
    }

    /**
     * Each call builds a new wrapper around this same block.
     */
    public CuraExternalDocumentation wrap() {
        return new CuraExternalDocumentation(this);
    }
}
