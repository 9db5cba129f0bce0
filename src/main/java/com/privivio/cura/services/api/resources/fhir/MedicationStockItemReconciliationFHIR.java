/*
 * Represents a medication stock reconciliation as a HAPI FHIR DSTU2 Basic resource. The reconciled
 * stock item, date, practitioner, old and new stock levels and an optional remark travel as
 * extensions under fixed URLs, and a fixed code marks the resource kind. The inherited identifier,
 * author, subject and created elements are redeclared with zero cardinality, and their Basic
 * accessors throw. setValuesFromMap fills every field from a generic map, the underscore accessors
 * read or replace single fields, and getFieldValuesForSearchParam turns fields into strings for
 * search matching. Equality and hashing rest only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedicationStockItemReconciliation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description(value = "Reconciliation of a medication stock item.")
@ResourceDef(id = MedicationStockItemReconciliationFHIR.FHIR_ID, name = MedicationStockItemReconciliationFHIR.FHIR_NAME, profile = MedicationStockItemReconciliationFHIR.FHIR_PROFILE)
public class MedicationStockItemReconciliationFHIR extends Basic implements CuraFhirResource {

    /**
     * The resource keeps the FHIR type name Basic on the wire, while FHIR_ID names the profile and
     * supplies the code's value.
     */
    public final static String FHIR_NAME = "Basic";
    public final static String FHIR_ID = "MedicationStockItemReconciliation";
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * Each EXTURL_ constant is the extension URL under which one custom field is written, and the
     * key under which setValuesFromMap looks that field up in the incoming extension map.
     */
    public final static String EXTURL_MEDICATIONSTOCKITEM = "http://curafhir.dk/x/MedicationStockItemReconciliation/medicationStockItem";
    public final static String EXTURL_NEWSTOCKLEVEL = "http://curafhir.dk/x/MedicationStockItemReconciliation/newStockLevel";
    public final static String EXTURL_OLDSTOCKLEVEL = "http://curafhir.dk/x/MedicationStockItemReconciliation/oldStockLevel";
    public final static String EXTURL_PRACTITIONER = "http://curafhir.dk/x/MedicationStockItemReconciliation/practitioner";
    public final static String EXTURL_RECONCILIATIONDATE = "http://curafhir.dk/x/MedicationStockItemReconciliation/reconciliationDate";
    public final static String EXTURL_REMARK = "http://curafhir.dk/x/MedicationStockItemReconciliation/remark";

    /**
     * FIELD_ constants name the children in the resource model and are also the parameter names
     * that getFieldValuesForSearchParam accepts.
     */
    public final static String FIELD_MEDICATIONSTOCKITEM = "medicationStockItem";
    public final static String FIELD_NEWSTOCKLEVEL = "newStockLevel";
    public final static String FIELD_OLDSTOCKLEVEL = "oldStockLevel";
    public final static String FIELD_PRACTITIONER = "practitioner";
    public final static String FIELD_RECONCILIATIONDATE = "reconciliationDate";
    public final static String FIELD_REMARK = "remark";
    public final static String FIELD_CODE = "code";

    /**
     * Order -2 replaces the parent's child definition of the same name, and min = max = 0 means
     * the resource model allows no identifier; the same holds for author, subject and created
     * below.
     */
    @Child(name = "identifier", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "author", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "subject", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourSubject;

    @Child(name = "created", order = -2, max = 0, min = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = FIELD_CODE, order = -2, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    @Child(name = FIELD_MEDICATIONSTOCKITEM, type = MedicationStockItemFHIR.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Reference to the medication stock item that was reconciled.")
    @Extension(url = EXTURL_MEDICATIONSTOCKITEM, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourMedicationStockItem;

    @Child(name = FIELD_RECONCILIATIONDATE, type = DateTimeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Date and time of the reconciliation")
    @Extension(url = EXTURL_RECONCILIATIONDATE, isModifier = false, definedLocally = false)
    protected DateTimeDt ourReconciliationDate;

    @Child(name = FIELD_PRACTITIONER, type = CuraPractitionerFHIR.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The practitioner who did the reconciliation")
    @Extension(url = EXTURL_PRACTITIONER, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourPractitioner;

    @Child(name = FIELD_OLDSTOCKLEVEL, type = QuantityDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The old stock level before the reconciliation")
    @Extension(url = EXTURL_OLDSTOCKLEVEL, isModifier = false, definedLocally = false)
    protected QuantityDt ourOldStockLevel;

    @Child(name = FIELD_NEWSTOCKLEVEL, type = QuantityDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The new stock level after the reconciliation")
    @Extension(url = EXTURL_NEWSTOCKLEVEL, isModifier = false, definedLocally = false)
    protected QuantityDt ourNewStockLevel;

    /**
     * The only custom field with min = 0, so a reconciliation without a remark still meets its
     * declared cardinality.
     */
    @Child(name = FIELD_REMARK, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Remark for the reconciliation")
    @Extension(url = EXTURL_REMARK, isModifier = false, definedLocally = false)
    protected StringDt ourRemark;

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only if Basic's own content is empty and all seven fields
        // are null or empty. An element created by a lazy getter but never filled still counts as
        // empty.
        return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{ourMedicationStockItem, ourReconciliationDate, ourPractitioner, ourOldStockLevel, ourNewStockLevel, ourRemark, ourCode});

    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated elements of the requested type from the seven fields declared here;
        // the inherited Basic children are not passed in.
        return ElementUtil.allPopulatedChildElements(theType, ourMedicationStockItem, ourReconciliationDate, ourPractitioner, ourOldStockLevel, ourNewStockLevel, ourRemark, ourCode);
    }

    /**
     * This getter and the other underscore getters never return null: they create and store an
     * empty element on first access, so callers can fill it in place.
     */
    public ResourceReferenceDt _getMedicationStockItem() {
        if (ourMedicationStockItem == null) {
            ourMedicationStockItem = new ResourceReferenceDt();
        }
        return ourMedicationStockItem;
    }

    /**
     * The underscore setters store the value as given, null included, and return this so calls can
     * be chained.
     */
    public MedicationStockItemReconciliationFHIR _setMedicationStockItem(ResourceReferenceDt value) {
        ourMedicationStockItem = value;
        return this;
    }

    public DateTimeDt _getReconciliationDate() {
        if (ourReconciliationDate == null) {
            ourReconciliationDate = new DateTimeDt();
        }
        return ourReconciliationDate;
    }

    public MedicationStockItemReconciliationFHIR _setReconciliationDate(DateTimeDt value) {
        ourReconciliationDate = value;
        return this;
    }

    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null) {
            ourPractitioner = new ResourceReferenceDt();
        }
        return ourPractitioner;
    }

    public MedicationStockItemReconciliationFHIR _setPractitioner(ResourceReferenceDt value) {
        ourPractitioner = value;
        return this;
    }

    public QuantityDt _getOldStockLevel() {
        if (ourOldStockLevel == null) {
            ourOldStockLevel = new QuantityDt();
        }
        return ourOldStockLevel;
    }

    public MedicationStockItemReconciliationFHIR _setOldStockLevel(QuantityDt value) {
        ourOldStockLevel = value;
        return this;
    }

    public QuantityDt _getNewStockLevel() {
        if (ourNewStockLevel == null) {
            ourNewStockLevel = new QuantityDt();
        }
        return ourNewStockLevel;
    }

    public MedicationStockItemReconciliationFHIR _setNewStockLevel(QuantityDt value) {
        ourNewStockLevel = value;
        return this;
    }

    public StringDt _getRemark() {
        if (ourRemark == null) {
            ourRemark = new StringDt();
        }
        return ourRemark;
    }

    public MedicationStockItemReconciliationFHIR _setRemark(StringDt value) {
        ourRemark = value;
        return this;
    }

    /**
     * If ourCode has been set to null, for example by setValuesFromMap finding no code, this
     * creates a bare CodeableConceptDt without the default system and code coding.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map) {

        // Id and contained resources are read first, so the later field lookups run against a
        // resource that already has its identity.
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        // The map is expected to hold "extension" as a MultiValuedMap keyed by extension URL with
        // List values. The casts below fail with ClassCastException for any other type.
        boolean hasExtension = map.get("extension") != null;

        // The entries under this URL are passed to the size check with a limit of 1 before the
        // first one is read; without an extension map, null is passed.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_MEDICATIONSTOCKITEM) : null, EXTURL_MEDICATIONSTOCKITEM, 1);
        // containsKey is checked first because a commons-collections MultiValuedMap returns an
        // empty collection for an absent key, and next() on its iterator would throw
        // NoSuchElementException. Only the first entry is used. When the key is absent, null is
        // passed and the field is reassigned from that call, replacing any earlier value.
        ourMedicationStockItem = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_MEDICATIONSTOCKITEM) ? ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_MEDICATIONSTOCKITEM)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_RECONCILIATIONDATE) : null, EXTURL_RECONCILIATIONDATE, 1);
        ourReconciliationDate = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_RECONCILIATIONDATE) ? ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_RECONCILIATIONDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_PRACTITIONER) : null, EXTURL_PRACTITIONER, 1);
        ourPractitioner = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_PRACTITIONER) ? ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_PRACTITIONER)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_OLDSTOCKLEVEL) : null, EXTURL_OLDSTOCKLEVEL, 1);
        ourOldStockLevel = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_OLDSTOCKLEVEL) ? ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_OLDSTOCKLEVEL)).iterator().next() : null, QuantityDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_NEWSTOCKLEVEL) : null, EXTURL_NEWSTOCKLEVEL, 1);
        ourNewStockLevel = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_NEWSTOCKLEVEL) ? ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_NEWSTOCKLEVEL)).iterator().next() : null, QuantityDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_REMARK) : null, EXTURL_REMARK, 1);
        ourRemark = ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_REMARK) ? ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_REMARK)).iterator().next() : null, StringDt.class, this);

        // Unlike the custom fields, code is read as a plain top-level entry and not from the
        // extension map.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_CODE), FIELD_CODE, 1);
        // Code may arrive as a single object or as a list; for a list, element 0 is taken after
        // the size check above.
        ourCode = ValueFromObjectUtil.getValueFromObject(map, map.get(FIELD_CODE) instanceof List ? ((List) map.get(FIELD_CODE)).get(0) : map.get(FIELD_CODE), CodeableConceptDt.class, this);

        // Only the six custom URLs are listed as known; code is not an extension, so it is not in
        // this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_MEDICATIONSTOCKITEM, EXTURL_RECONCILIATIONDATE, EXTURL_PRACTITIONER, EXTURL_OLDSTOCKLEVEL, EXTURL_NEWSTOCKLEVEL, EXTURL_REMARK), map);

    }

    /**
     * Returns the string forms of one field for search matching; an unknown parameter name gives
     * an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String parameter) {
        List<String> result = new ArrayList();
        switch (parameter) {
            case "_id":
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            // References contribute the reference string from getReference(); an unset reference
            // yields null, which the final removeAll drops.
            case FIELD_MEDICATIONSTOCKITEM:
                if (ourMedicationStockItem != null) {
                    result.add(ourMedicationStockItem.getReference().getValue());
                }
                break;
            case FIELD_RECONCILIATIONDATE:
                if (ourReconciliationDate != null) {
                    result.add(ourReconciliationDate.getValueAsString());
                }
                break;
            case FIELD_REMARK:
                if (ourRemark != null) {
                    // Remark and both stock levels are added in their toString() form and not
                    // through a typed value accessor.
                    result.add(ourRemark.toString());
                }
                break;
            case FIELD_NEWSTOCKLEVEL:
                if (ourNewStockLevel != null) {
                    result.add(ourNewStockLevel.toString());
                }
                break;
            case FIELD_OLDSTOCKLEVEL:
                if (ourOldStockLevel != null) {
                    result.add(ourOldStockLevel.toString());
                }
                break;
            case FIELD_PRACTITIONER:
                if (ourPractitioner != null) {
                    result.add(ourPractitioner.getReference().getValue());
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt cd : ourCode.getCoding()) {
                        String system = cd.getSystem();
                        // String concatenation turns a null system into the text "null". A coding
                        // with no system and code X therefore adds "null|X" here and "|X" on the
                        // next branch.
                        result.add(system + "|" + cd.getCode());
                        if (system == null) {
                            result.add("|" + cd.getCode());
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Strips null, the literal "null" and "". It only removes exact matches, so "null|X" from
        // a coding without a system stays in the result.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Standard Basic accessors that this resource does not support; they always throw.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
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
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt identifierDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt resourceReferenceDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt dateDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date date, TemporalPrecisionEnum temporalPrecisionEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date date) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt resourceReferenceDt) {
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
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call builds a new wrapper around this same instance and does not copy it.
     */
    @Override
    public MedicationStockItemReconciliation wrap() {
        return new MedicationStockItemReconciliation(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource without an id equals only itself, even when every other field matches another
        // instance.
        if (getId().isEmpty()) return false;
        MedicationStockItemReconciliationFHIR that = (MedicationStockItemReconciliationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals. Setting or changing the id after the object is put
        // in a hash-based collection moves it to a different bucket.
        return Objects.hashCode(getId());
    }
}
