/*
 * Models the metadata of an external document as a HAPI FHIR DSTU2 DocumentReference subclass
 * whose own annotated fields replace the inherited children, with two values carried as
 * extensions. Values are set either through the underscore-prefixed lazy getters and chaining
 * setters or in one pass by setValuesFromMap. That method reads a map of raw values, unwraps
 * single-element lists and hands each value to ValueFromObjectUtil for conversion. The nested
 * _Content and _Context blocks follow the same pattern for the attachment and the period, and the
 * resource passes itself as their parent during mapping. getFieldValuesForSearchParam turns field
 * values into strings per search parameter name, delegating the content and context parameters to
 * the blocks. Every inherited DocumentReference accessor overridden here throws
 * UnsupportedOperationException, so callers must use the underscore methods.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.DocumentReference;
import ca.uhn.fhir.model.dstu2.valueset.DocumentReferenceStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.ExternalDocumentReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * This class is a Data Transfer Object for the metadata of an external document which can be retrieved from an
 * external document repository through an NSP. Some of the metadata are proprietary but aims to use elements from
 * the HAPI FHIR meta model
 */
@ResourceDef(name = ExternalDocumentReferenceFHIR.FHIR_NAME, id = ExternalDocumentReferenceFHIR.FHIR_ID, profile = ExternalDocumentReferenceFHIR.FHIR_PROFILE)
@Description(value = "A transient FHIR resource for communicating metadata for a document that can be presented to a user. The metadata\n can be used for retrieving a selected document from the document sharing service through the integration server")
public class ExternalDocumentReferenceFHIR extends DocumentReference implements CuraFhirResource {

    public static final String FHIR_NAME = "DocumentReference";
    public static final String FHIR_ID = "ExternalDocumentReference";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ExternalDocumentReference";

    /**
     * Child names for the annotated fields. The same strings are the keys that setValuesFromMap
     * reads from its input map, so renaming one changes both the model and the accepted input.
     */
    public static final String FIELD_HOMECOMMUNITYID = "homeCommunityId";
    public static final String FIELD_REPOSITORYUNIQUEID = "repositoryUniqueId";
    public static final String FIELD_MASTERIDENTIFIER = "masterIdentifier";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_INDEXED = "indexed";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_CONTEXT = "context";

    /**
     * Extension URLs for the two non-standard fields. setValuesFromMap looks them up in the
     * extension multimap and also lists both in its final call to handleUnknownExtensions.
     */
    public static final String EXTURL_HOMECOMMUNITYID = "http://curafhir.dk/x/ExternalDocumentReference/homeCommunityId";
    public static final String EXTURL_REPOSITORYUNIQUEID = "http://curafhir.dk/x/ExternalDocumentReference/repositoryUniqueId";


    @Description(shortDefinition = "", value = "A globally unique OID for a community (). Assigned by the NSP. "
            + "Can be empty")
    @Child(name = FIELD_HOMECOMMUNITYID, min = 0, max = 1, type={StringDt.class})
    @Extension(url = EXTURL_HOMECOMMUNITYID, definedLocally=false, isModifier=false)
    protected StringDt ourHomeCommunityId;

    /**
     * Uses the same extension mechanism as the community id, but is declared required with min 1.
     */
    @Description(shortDefinition = "", value = "A globally unique OID for a document repository. Assigned by the NSP")
    @Child(name = FIELD_REPOSITORYUNIQUEID, min = 1, max = 1, type={StringDt.class})
    @Extension(url = EXTURL_REPOSITORYUNIQUEID, definedLocally=false, isModifier=false)
    protected StringDt ourRepositoryUniqueId;

    /**
     * REPLACE_PARENT makes this field stand in for the inherited masterIdentifier child. The
     * inherited getMasterIdentifier and setMasterIdentifier throw, so _getMasterIdentifier and
     * _setMasterIdentifier are its accessors.
     */
    @Description(shortDefinition = "id", value = "Document unique id")
    @Child(name = FIELD_MASTERIDENTIFIER, order = Child.REPLACE_PARENT, min = 1, max = 1, type={IdentifierDt.class})
    protected IdentifierDt ourMasterIdentifier;

    /**
     * Replaces the inherited type child. The 'type' search emits one system|code string per coding
     * in this concept.
     */
    @Description(shortDefinition = "class", value = "Specifies the particular kind of document referenced  "
            + "(e.g. History and Physical, Discharge Summary, Progress Note). Usually a LOINC code")
    @Child(name = FIELD_TYPE, order = Child.REPLACE_PARENT, min = 1, max = 1, type={CodeableConceptDt.class})
    protected CodeableConceptDt ourType;

    /**
     * Replaces the inherited created child. The 'created' search matches it by the string from
     * getValueAsString.
     */
    @Description(shortDefinition = "when.done", value = "When the document was created")
    @Child(name = FIELD_CREATED, order = Child.REPLACE_PARENT, min = 1, max = 1, type={DateTimeDt.class})
    protected DateTimeDt ourCreated;

    /**
     * An InstantDt, unlike created, which is a DateTimeDt. The 'indexed' search also uses
     * getValueAsString.
     */
    @Description(shortDefinition = "when.recorded", value = "When the document reference was created (same as created)")
    @Child(name = FIELD_INDEXED, order = Child.REPLACE_PARENT, min = 1, max = 1, type={InstantDt.class})
    protected InstantDt ourIndexed;

    /**
     * Starts as CURRENT, so a freshly built instance already has a status, and setValuesFromMap
     * replaces it with whatever the bound-code converter returns. The child type is declared as
     * CodeDt while the field is a BoundCodeDt bound to the status value set. There is no
     * _setStatus, so change the value through _getStatus().
     */
    @Description(shortDefinition = "status", value = "The status of this document manifest")
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type={CodeDt.class})
    protected BoundCodeDt<DocumentReferenceStatusEnum> ourStatus = new BoundCodeDt<>(DocumentReferenceStatusEnum.VALUESET_BINDER, DocumentReferenceStatusEnum.CURRENT);

    /**
     * Replaces the inherited description child and is declared as exactly one. The inherited
     * getDescription and setDescription variants throw.
     */
    @Description(shortDefinition = "", value = "Document title")
    @Child(name = FIELD_DESCRIPTION, order = Child.REPLACE_PARENT, min = 1, max = 1, type={StringDt.class})
    protected StringDt ourDescription;

    /**
     * A single _Content block replaces the parent's list of content entries. For that reason
     * addContent, getContent and setContent on the resource all throw.
     */
    @Description(shortDefinition = "", value = "Contains list of attachments with external document metadata")
    @Child(name = FIELD_CONTENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type={_Content.class})
    protected _Content ourContent;

    /**
     * A single _Context block. The resource-level getContext and setContext throw, so use
     * _getContext and _setContext.
     */
    @Description(shortDefinition = "", value = "The clinical context in which the document was prepared")
    @Child(name = FIELD_CONTEXT, order = Child.REPLACE_PARENT, min = 1, max = 1, type={_Context.class})
    protected _Context ourContext;

    // Inherited elements that are not supported
    @Child(name = "authenticator", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthenticator;

    /**
     * Like authenticator above, these inherited children are redeclared under their own names with
     * max 0, so the model allows them no value. The matching inherited accessors further down
     * throw.
     */
    @Child(name = "author", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "class", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourClass;

    @Child(name = "custodian", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCustodian;

    @Child(name = "docStatus", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourDocStatus;

    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "relatesTo", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourRelatesTo;

    @Child(name = "securityLabel", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourSecurityLabel;

    @Child(name = "subject", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;

    /**
     * Content block reduced to a single attachment. The inherited format child is declared with
     * max 0, and the inherited attachment and format accessors throw in favour of _getAttachment
     * and _setAttachment.
     */
    @Block
    public static class _Content extends Content implements CuraFhirDataType {

        public static final String FIELD_ATTACHMENT = "attachment";

        /**
         * Replaces the inherited attachment child, so the model sees this field instead of the
         * parent's.
         */
        @Description(shortDefinition = "", value = "Document data metadata - not actual document")
        @Child(name = FIELD_ATTACHMENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type={AttachmentDt.class})
        protected AttachmentDt ourAttachment;

        @Override
        @Deprecated
        public AttachmentDt getAttachment() {
            // Each inherited Content accessor in this block throws. Code that reaches the block
            // through the base Content type fails at runtime instead of reading or writing the
            // inherited attachment and format.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt addFormat() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodingDt getFormatFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Content addFormat(CodingDt format) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Content setAttachment(AttachmentDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Content setFormat(List<CodingDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<CodingDt> getFormat() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Redeclares the inherited format child with max 0, so the model allows no format codings
         * on this block.
         */
        @Child(name = "format", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourFormat;

        /**
         * Creates an empty AttachmentDt on first access, so callers can set values on the result
         * directly. Such an element still counts as empty in isEmpty until something is filled in.
         */
        public AttachmentDt _getAttachment() {
            if (ourAttachment == null) {
                ourAttachment = new AttachmentDt();
            }
            return ourAttachment;
        }

        /**
         * Stores the argument as given. null clears the attachment, and the next _getAttachment
         * then creates a fresh empty one.
         */
        public _Content _setAttachment(AttachmentDt theValue) {
            ourAttachment = theValue;
            return this;
        }

        //--------------------------------------------- Mapping & Searching --------------------------------------------------------------
        @Override
        public boolean isEmpty() {
            // True only if the inherited Content children and the own attachment are all empty; a
            // null attachment counts as empty.
            return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{ourAttachment});
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Reports only the own attachment, not the inherited content children.
            return ElementUtil.allPopulatedChildElements(theType, ourAttachment);
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Takes the element id from the map and keeps only its id part as the block's element
            // id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            // Checks that the attachment entry holds at most one element before any list is
            // unwrapped on the next line.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ATTACHMENT), FIELD_ATTACHMENT, 1);
            // The input may hold the attachment either as a list or as a single object, and a list
            // is reduced to its first element. For example, [a] and a both yield a.
            Object valueFromList = valueMap.get(FIELD_ATTACHMENT) instanceof List ? ((List)valueMap.get(FIELD_ATTACHMENT)).get(0) : valueMap.get(FIELD_ATTACHMENT);
            // Converts the raw object to AttachmentDt and passes on the parent resource received
            // by this method.
            ourAttachment = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, AttachmentDt.class, parentResource);

            // Runs after the attachment is set, with an empty list of extension URLs for this
            // block.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only 'content.attachment' produces a value. Any other parameter, or a null attachment,
         * gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> values = new ArrayList<>();
            switch (searchParam) {
                case "content.attachment":
                    if (ourAttachment != null) {
                        values.add(ourAttachment.toString());
                    }
                    break;

                default:
                    break;
            }
            // Drops null, the literal string "null" and empty strings, so an attachment whose
            // string form is one of these adds nothing.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }
        //--------------------------------------------- Mapping & Searching --------------------------------------------------------------
    }

    /**
     * Context block reduced to a single period. Every other inherited context child is declared
     * with max 0, and every inherited accessor throws, which leaves _getPeriod and _setPeriod.
     */
    @Block
    public static class _Context extends Context implements CuraFhirDataType {

        public static final String FIELD_PERIOD = "period";

        /**
         * Replaces the inherited period child. The inherited getPeriod and setPeriod below throw.
         */
        @Description(shortDefinition = "", value = "The time period over which the service that is described by the document was provided")
        @Child(name = FIELD_PERIOD, order = Child.REPLACE_PARENT, min = 1, max = 1, type={PeriodDt.class})
        protected PeriodDt ourPeriod;

        @Override
        @Deprecated
        public CodeableConceptDt addEvent() {
            // Event, facility type, practice setting, encounter, source patient info and related
            // all throw in both getter and setter form.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context addEvent(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getEventFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getFacilityType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getPracticeSetting() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public PeriodDt getPeriod() {
            // Throws like the other inherited accessors. Use _getPeriod, which never returns null.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getEncounter() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getSourcePatientInfo() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context setEncounter(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context setEvent(List<CodeableConceptDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context setFacilityType(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context setPeriod(PeriodDt theValue) {
            // Use _setPeriod instead; it returns this _Context for chaining.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context setPracticeSetting(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context setRelated(List<ContextRelated> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context setSourcePatientInfo(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ContextRelated addRelated() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Context addRelated(ContextRelated theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ContextRelated getRelatedFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<CodeableConceptDt> getEvent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<ContextRelated> getRelated() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /** The encounter with which this document is associated */
        @Child(name = "encounter", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourEncounter;

        /** Main clinical acts documented */
        @Child(name = "event", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourEvent;

        /** Kind of facility where patient was seen */
        @Child(name = "facilityType", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourFacilityType;

        /** Additional details about where the content was created (e.g. clinical specialty) */
        @Child(name = "practiceSetting", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourPracticeSetting;

        /** Patient demographics from source */
        @Child(name = "sourcePatientInfo", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourSourcePatientInfo;

        /** Related identifiers or resources associated with the DocumentReference. */
        @Child(name = "related", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourRelated;

        /**
         * Creates an empty PeriodDt on demand, so start and end can be set on the returned
         * instance and stay in the block.
         */
        public PeriodDt _getPeriod() {
            if (ourPeriod == null) {
                ourPeriod = new PeriodDt();
            }
            return ourPeriod;
        }

        /**
         * Stores the argument as given. null clears the period, and every period search value then
         * comes out empty.
         */
        public _Context _setPeriod(PeriodDt theValue) {
            ourPeriod = theValue;
            return this;
        }

        //--------------------------------------------- Mapping & Searching --------------------------------------------------------------
        @Override
        public boolean isEmpty() {
            // True only if the inherited context children and the own period are all empty; a null
            // period counts as empty.
            return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{ourPeriod});
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Reports only the own period, not the inherited context children.
            return ElementUtil.allPopulatedChildElements(theType, ourPeriod);
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Sets the block's element id from the id part of the map's id, as in _Content.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");

            // Uses the same single-value unwrapping as _Content, keyed by 'period': at most one
            // element is allowed, and a list is reduced to its first element.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
            Object valueFromList = valueMap.get(FIELD_PERIOD) instanceof List ? ((List)valueMap.get(FIELD_PERIOD)).get(0) : valueMap.get(FIELD_PERIOD);
            ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, PeriodDt.class, parentResource);

            // Runs last with an empty URL list, as in _Content.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers three parameters: the whole period as 'start|end', or either bound alone, each
         * taken from getValueAsString. For example, start S and end E give 'S|E' for
         * 'context.period', 'S' for 'context.period.start' and 'E' for 'context.period.end'.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> values = new ArrayList<>();

            switch (searchParam) {
                case "context.period":
                    if (ourPeriod != null) {
                        values.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                    }
                    break;

                case "context.period.start":
                    if (ourPeriod != null) {
                        values.add(ourPeriod.getStartElement().getValueAsString());
                    }
                    break;

                case "context.period.end":
                    if (ourPeriod != null) {
                        values.add(ourPeriod.getEndElement().getValueAsString());
                    }
                    break;

                default:
                    break;
            }

            // Removes null, "null" and empty strings. An unset bound requested on its own
            // therefore adds nothing.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }
        //--------------------------------------------- Mapping & Searching --------------------------------------------------------------
    }


    // ---------------------------------------------- Data Element specific code starts here --------------------------------------------------------------------

    public StringDt _getHomeCommunityId() {
        // Lazy getters for the resource fields each create an empty element when the field is null
        // and return the stored instance. Changes made on the result therefore stay in the
        // resource.
        if (ourHomeCommunityId == null) {
            ourHomeCommunityId = new StringDt();
        }
        return ourHomeCommunityId;
    }

    /**
     * Setters store the argument as given, null included, and return this for chaining, e.g.
     * r._setDescription(d)._setType(t).
     */
    public ExternalDocumentReferenceFHIR _setHomeCommunityId(StringDt theValue) {
        ourHomeCommunityId = theValue;
        return this;
    }

    /**
     * Follows the same lazy pattern as the community id. The value is carried as an extension.
     */
    public StringDt _getRepositoryUniqueId() {
        if (ourRepositoryUniqueId == null) {
            ourRepositoryUniqueId = new StringDt();
        }
        return ourRepositoryUniqueId;
    }

    public ExternalDocumentReferenceFHIR _setRepositoryUniqueId(StringDt theValue) {
        ourRepositoryUniqueId = theValue;
        return this;
    }

    /**
     * The 'masterIdentifier' search reads system and value from this element.
     */
    public IdentifierDt _getMasterIdentifier() {
        if (ourMasterIdentifier == null) {
            ourMasterIdentifier = new IdentifierDt();
        }
        return ourMasterIdentifier;
    }

    public ExternalDocumentReferenceFHIR _setMasterIdentifier(IdentifierDt theValue) {
        ourMasterIdentifier = theValue;
        return this;
    }

    /**
     * The codings of the returned concept feed the 'type' search values.
     */
    public CodeableConceptDt _getType() {
        if (ourType == null) {
            ourType = new CodeableConceptDt();
        }
        return ourType;
    }

    public ExternalDocumentReferenceFHIR _setType(CodeableConceptDt theValue) {
        ourType = theValue;
        return this;
    }

    /**
     * The returned DateTimeDt is the value matched by the 'created' search.
     */
    public DateTimeDt _getCreated() {
        if (ourCreated == null) {
            ourCreated = new DateTimeDt();
        }
        return ourCreated;
    }

    public ExternalDocumentReferenceFHIR _setCreated(DateTimeDt theValue) {
        ourCreated = theValue;
        return this;
    }

    /**
     * The returned InstantDt is the value matched by the 'indexed' search.
     */
    public InstantDt _getIndexed() {
        if (ourIndexed == null) {
            ourIndexed = new InstantDt();
        }
        return ourIndexed;
    }

    public ExternalDocumentReferenceFHIR _setIndexed(InstantDt theValue) {
        ourIndexed = theValue;
        return this;
    }

    /**
     * Reached only if the field was set to null after construction. A new bound code without a
     * value is created here; the CURRENT default is not restored.
     */
    public BoundCodeDt<DocumentReferenceStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(DocumentReferenceStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * The 'description' search uses the string form of the returned element.
     */
    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public ExternalDocumentReferenceFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * Creates an empty _Content block on demand. Chain _getContent()._getAttachment() to fill the
     * attachment.
     */
    public _Content _getContent() {
        if (ourContent == null) {
            ourContent = new _Content();
        }
        return ourContent;
    }

    public ExternalDocumentReferenceFHIR _setContent(_Content theValue) {
        ourContent = theValue;
        return this;
    }

    /**
     * Creates an empty _Context block on demand. Chain _getContext()._getPeriod() to set the
     * period.
     */
    public _Context _getContext() {
        if (ourContext == null) {
            ourContext = new _Context();
        }
        return ourContext;
    }

    public ExternalDocumentReferenceFHIR _setContext(_Context theValue) {
        ourContext = theValue;
        return this;
    }

    //--------------------------------------------- Mapping & Searching --------------------------------------------------------------
    @Override
    public boolean isEmpty() {
        // True only if the inherited resource state and every own field are empty. Elements
        // freshly created by the lazy getters and left unfilled keep this true.
        return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{ourHomeCommunityId, ourRepositoryUniqueId, ourMasterIdentifier, ourType, ourCreated, ourIndexed, ourStatus, ourDescription, ourContent, ourContext});
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists matches from the own fields only; the inherited children replaced above are not
        // consulted.
        return ElementUtil.allPopulatedChildElements(theType, ourHomeCommunityId, ourRepositoryUniqueId, ourMasterIdentifier, ourType, ourCreated, ourIndexed, ourStatus, ourDescription, ourContent, ourContext);
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and the contained resources are set first, from the map's id and 'contained'
        // entries.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extensions arrive under 'extension' as a multimap from URL to values. When that entry is
        // missing, both extension lookups below see no map and take null.
        MultiValuedMap<String, Object> extensions = null;
        if (valueMap.get("extension") != null) {
            // The cast is unchecked against the generic types. A value that is not a
            // MultiValuedMap at all fails here with ClassCastException.
            extensions = (MultiValuedMap<String, Object>) valueMap.get("extension");
        }

        // At most one value is accepted per extension URL. The check runs before the first value
        // is taken on the next line.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(ExternalDocumentReferenceFHIR.EXTURL_HOMECOMMUNITYID) : null, ExternalDocumentReferenceFHIR.EXTURL_HOMECOMMUNITYID, 1);
        // Takes the first value stored under the URL. It is null when there is no extension map or
        // no entry for the URL.
        Object valueFromList = extensions != null && extensions.containsKey(ExternalDocumentReferenceFHIR.EXTURL_HOMECOMMUNITYID) ? extensions.get(ExternalDocumentReferenceFHIR.EXTURL_HOMECOMMUNITYID).iterator().next() : null;
        // Passes this resource as the parent for the conversion.
        ourHomeCommunityId = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, StringDt.class, this);

        // The repository id is read from its extension URL with the same checks as the community
        // id.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(ExternalDocumentReferenceFHIR.EXTURL_REPOSITORYUNIQUEID) : null, ExternalDocumentReferenceFHIR.EXTURL_REPOSITORYUNIQUEID, 1);
        valueFromList = extensions != null && extensions.containsKey(ExternalDocumentReferenceFHIR.EXTURL_REPOSITORYUNIQUEID) ? extensions.get(ExternalDocumentReferenceFHIR.EXTURL_REPOSITORYUNIQUEID).iterator().next() : null;
        ourRepositoryUniqueId = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, StringDt.class, this);

        // Each remaining field follows one pattern: check that the entry holds at most one
        // element, unwrap a list to its first element, then convert to the field's type. For
        // example, a 'type' entry given as [c] or as c becomes the same single CodeableConceptDt.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_MASTERIDENTIFIER), ExternalDocumentReferenceFHIR.FIELD_MASTERIDENTIFIER, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_MASTERIDENTIFIER) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_MASTERIDENTIFIER)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_MASTERIDENTIFIER);
        ourMasterIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_TYPE), ExternalDocumentReferenceFHIR.FIELD_TYPE, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_TYPE) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_TYPE)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_TYPE);
        ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CREATED), ExternalDocumentReferenceFHIR.FIELD_CREATED, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CREATED) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CREATED)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CREATED);
        ourCreated = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_INDEXED), ExternalDocumentReferenceFHIR.FIELD_INDEXED, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_INDEXED) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_INDEXED)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_INDEXED);
        ourIndexed = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, InstantDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_STATUS), ExternalDocumentReferenceFHIR.FIELD_STATUS, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_STATUS) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_STATUS)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_STATUS);
        // Status goes through the bound-code converter with the status value-set binder, not
        // through getValueFromObject. Its result replaces the CURRENT default.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueFromList, DocumentReferenceStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_DESCRIPTION), ExternalDocumentReferenceFHIR.FIELD_DESCRIPTION, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_DESCRIPTION) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_DESCRIPTION)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_DESCRIPTION);
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTENT), ExternalDocumentReferenceFHIR.FIELD_CONTENT, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTENT) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTENT)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTENT);
        // Nested blocks are converted with this resource as parent. Their own setValuesFromMap
        // methods take that parent resource as an argument.
        ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, _Content.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTEXT), ExternalDocumentReferenceFHIR.FIELD_CONTEXT, 1);
        valueFromList = valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTEXT) instanceof List ? ((List)valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTEXT)).get(0) : valueMap.get(ExternalDocumentReferenceFHIR.FIELD_CONTEXT);
        ourContext = ValueFromObjectUtil.getValueFromObject(valueMap, valueFromList, _Context.class, this);


        // Runs last, after every field, and lists both extension URLs read above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(ExternalDocumentReferenceFHIR.EXTURL_HOMECOMMUNITYID, ExternalDocumentReferenceFHIR.EXTURL_REPOSITORYUNIQUEID), valueMap);
    }

    /**
     * Maps a search parameter name to the string values of the matching field. Unknown names and
     * unset fields give an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // Checks the id for emptiness first, so an unset id adds nothing.
                if (!getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;

            case "masterIdentifier":
                if (ourMasterIdentifier != null) {
                    // Adds 'system|value'; for example, system S and value V give 'S|V'.
                    values.add(ourMasterIdentifier.getSystem() + "|" + ourMasterIdentifier.getValue());
                }
                break;

            case "homeCommunityId":
                if (ourHomeCommunityId != null) {
                    // The 'homeCommunityId' and 'repositoryUniqueId' searches add the field's
                    // string form.
                    values.add(ourHomeCommunityId.toString());
                }
                break;

            case "repositoryUniqueId":
                if (ourRepositoryUniqueId != null) {
                    values.add(ourRepositoryUniqueId.toString());
                }
                break;

            case "type":
                if (ourType != null) {
                    // Adds 'system|code' for each coding. A coding without a system also adds
                    // '|code', so a search value with an empty system part matches it. For
                    // example, system S with code A gives 'S|A', and a coding with code B but no
                    // system adds '|B' as well.
                    for (CodingDt coding : ourType.getCoding()) {
                        String systemValue = coding.getSystem();
                        values.add(systemValue + "|" + coding.getCode());

                        if (systemValue == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "created":
                // The 'created' and 'indexed' searches use getValueAsString of the stored element.
                if (ourCreated != null) {
                    values.add(ourCreated.getValueAsString());
                }
                break;

            case "indexed":
                if (ourIndexed != null) {
                    values.add(ourIndexed.getValueAsString());
                }
                break;

            case "status":
                if (ourStatus != null) {
                    // Adds the status code string. The CURRENT default therefore yields a value
                    // even when status was never set explicitly.
                    values.add(ourStatus.getValue());
                }
                break;

            case "description":
                if (ourDescription != null) {
                    values.add(ourDescription.toString());
                }
                break;

            case "content.attachment":
                if (ourContent != null) {
                    // Delegates to the block with the same parameter name; the block adds the
                    // attachment's string form.
                    values.addAll(ourContent.getFieldValuesForSearchParam(searchParam));
                }
                break;

            case "context.period":
                if (ourContext != null) {
                    // Delegates to _Context, which yields 'start|end' for this parameter.
                    values.addAll(ourContext.getFieldValuesForSearchParam(searchParam));
                }
                break;

            default:
                break;
        }

        // The final filter removes null, "null" and empty strings from the result of every case.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }
    //--------------------------------------------- Mapping & Searching --------------------------------------------------------------


    // ---------------------------------------------- Data Element specific code ends here --------------------------------------------------------------------


    /**
     *  DataElement specific methods - make sure we do not use them through this code.
     */

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public CodeableConceptDt addSecurityLabel() {
        // Each override from here on throws UnsupportedOperationException. The inherited
        // list-based and standard accessors cannot be used on this resource; the underscore
        // methods above are the working API.
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public CodeableConceptDt getClassElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public CodeableConceptDt getDocStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public CodeableConceptDt getSecurityLabelFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        // Throws; read the document kind through _getType.
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public IdentifierDt getMasterIdentifier() {
        // Throws; use _getMasterIdentifier, which creates the identifier on demand.
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public ResourceReferenceDt addAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthenticator() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public ResourceReferenceDt getCustodian() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference addContent(Content theValue) {
        // The content is a single _Content block, so adding entries through the base Content type
        // is refused.
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference addRelatesTo(RelatesTo theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference addSecurityLabel(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setAuthenticator(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setAuthor(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setClassElement(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setContent(List<Content> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setContext(Context theValue) {
        // Throws; a context is attached with _setContext, which takes a _Context.
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setCreated(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setCreatedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setCustodian(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setDescription(StringDt theValue) {
        // Both description setters throw; use _setDescription or set the value on
        // _getDescription().
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setDocStatus(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setIndexed(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setIndexed(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setIndexedWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setMasterIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setRelatesTo(List<RelatesTo> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setSecurityLabel(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setStatus(DocumentReferenceStatusEnum theValue) {
        // Both status setters throw; change the value on the bound code returned by _getStatus().
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DocumentReference setType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public Content addContent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public Content getContentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public Context getContext() {
        // Throws; use _getContext, which creates the block on demand.
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public RelatesTo addRelatesTo() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public RelatesTo getRelatesToFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public DateTimeDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public InstantDt getIndexedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public String getStatus() {
        // Throws; the status code string is reachable through _getStatus().getValue().
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public Date getIndexed() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public List getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public List getContent() {
        // Throws; the content is a single _Content reached through _getContent.
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public List getRelatesTo() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR Method overrides - NOT SUPPORTED
    @Override
    @Deprecated
    public List getSecurityLabel() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Creates a new ExternalDocumentReference around this instance on each call.
     */
    @Override
    public ExternalDocumentReference wrap() {
        return new ExternalDocumentReference(this);
    }

    /**
     * Equality is by resource id only: same runtime class, a non-empty id on this side and equal
     * ids.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Runs after the class test, so an instance without an id is equal only to itself through
        // the identity check above.
        if (getId().isEmpty()) return false;
        ExternalDocumentReferenceFHIR fhir = (ExternalDocumentReferenceFHIR) o;
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // The hash comes from the id alone, in line with equals. Instances without ids may share a
        // hash and still be unequal, which hashing allows.
        return Objects.hashCode(getId());
    }
}
