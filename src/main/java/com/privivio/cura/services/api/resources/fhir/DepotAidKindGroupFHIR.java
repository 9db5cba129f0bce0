/*
 * Models a FHIR DSTU2 Group profile for a group of devices, with a repeatable ISO-group extension
 * and members that each hold one reference to a depot aid kind. Data enters through
 * setValuesFromMap from a generic map (id, contained resources, an extension multimap and fields
 * that may arrive as a scalar or a one-entry list), and each part is resolved by
 * ValueFromObjectUtil. Reads and writes go through the underscore accessors, because every
 * inherited Group accessor overridden here throws UnsupportedOperationException.
 * getFieldValuesForSearchParam flattens fields into strings for search matching and hands
 * "member.entity" on to each nested _Member. Equality and hashing use the resource id, and wrap()
 * hands the instance to DepotAidKindGroup.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Group;
import ca.uhn.fhir.model.dstu2.valueset.GroupTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKindGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The ResourceDef registers this class as a Group resource under the profile URL; the FHIR_NAME,
 * FHIR_ID and FHIR_PROFILE constants below repeat these three values, so both must be kept in
 * step.
 */
@ResourceDef(name = "Group", id = "DepotAidKindGroup", profile = "http://curafhir.dk/p/DepotAidKindGroup")
@Description("A reference to a depotAidKind that is in the group")
public class DepotAidKindGroupFHIR extends Group implements CuraFhirResource {
    public static final String FHIR_NAME = "Group";
    public static final String FHIR_ID = "DepotAidKindGroup";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidKindGroup";

    /**
     * The FIELD_ constants serve as search parameter names and map keys, while EXTURL_ISOGROUP is
     * the key looked up in the map's extension multimap and the URL the isoGroup extension is
     * written under.
     */
    public static final String FIELD_ISOGROUP = "isoGroup";
    public static final String EXTURL_ISOGROUP = "http://curafhir.dk/x/DepotAidKindGroup/isoGroup";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_ACTUAL = "actual";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_MEMBER = "member";

    /**
     * A child with min and max of 0 hides the inherited Group element from this profile; the field
     * itself is never assigned in this class. The same applies to code, quantity and
     * characteristic below.
     */
    @Child(name = "identifier", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "code", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourCode;

    @Child(name = "quantity", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourQuantity;

    @Child(name = "characteristic", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourCharacteristic;

    /**
     * Serialized as an extension under EXTURL_ISOGROUP with any number of repetitions; the field
     * stays null until _getIsoGroup or setValuesFromMap sets it.
     */
    @Child(name = FIELD_ISOGROUP, min = 0, max = Child.MAX_UNLIMITED, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_ISOGROUP, definedLocally = false, isModifier = false)
    @Description("Defines all ISO groups that belongs to this group. ")
    protected List<CodeableConceptDt> ourIsoGroup;

    /**
     * Starts as DEVICE, bound to the GroupTypeEnum value set, so a new instance already carries a
     * type; setValuesFromMap replaces it with whatever is resolved from the map.
     */
    @Child(name = "type", order = -2, min = 1, max = 1, summary = true, type = CodeDt.class)
    @Description(shortDefinition = "class", value = "The type is always DEVICE.")
    protected BoundCodeDt<GroupTypeEnum> ourType = new BoundCodeDt<GroupTypeEnum>(GroupTypeEnum.VALUESET_BINDER, GroupTypeEnum.DEVICE);

    /**
     * Starts as true; setValuesFromMap replaces it with the resolved value.
     */
    @Child(name = "actual", order = -2, min = 1, max = 1, summary = true, type = BooleanDt.class)
    @Description("Defines the group as referring to a group of real devices")
    protected BooleanDt ourActual = new BooleanDt(true);

    @Child(name = "name", order = -2, min = 0, max = 1, summary = true, type = StringDt.class)
    @Description("User defined label for the group")
    protected StringDt ourName;

    /**
     * Entries are _Member rather than the plain Member, so each one carries only the entity
     * reference.
     */
    @Child(name = "member", order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _Member.class)
    @Description("Defines all aid kinds that belongs to this group")
    protected List<_Member> ourMember;




    /**
     * Empty only when the base Group content and all five profile fields are empty; because type
     * and actual have non-null defaults, a freshly built instance is not empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                ourIsoGroup,
                ourType,
                ourActual,
                ourName,
                ourMember
        );
    }
    /**
     * Walks only the profile's own five fields, so the hidden identifier, code, quantity and
     * characteristic elements never appear in the result.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                ourIsoGroup,
                ourType,
                ourActual,
                ourName,
                ourMember);
    }


    /**
     * Creates the list on first use and returns the live field, so callers can add ISO groups
     * straight to the returned list.
     */
    public List<CodeableConceptDt> _getIsoGroup() {
        if (ourIsoGroup == null) {
            ourIsoGroup = new ArrayList<>();
        }
        return ourIsoGroup;
    }

    public DepotAidKindGroupFHIR _setIsoGroup(List<CodeableConceptDt> theValue) {
        ourIsoGroup = theValue;
        return this;
    }

    /**
     * If the type was set to null, this recreates it with the value-set binder but no code, not
     * the DEVICE default.
     */
    public BoundCodeDt<GroupTypeEnum> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt<>(GroupTypeEnum.VALUESET_BINDER);
        }
        return ourType;
    }

    /**
     * A recreated BooleanDt has no value, so a nulled actual does not return to true.
     */
    public BooleanDt _getActual() {
        if (ourActual == null) {
            ourActual = new BooleanDt();
        }
        return ourActual;
    }

    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     * Replaces the field with the given element and returns this for chaining; passing null clears
     * the name until _getName creates a new empty one.
     */
    public DepotAidKindGroupFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    /**
     * Like _getIsoGroup, this creates the list on first use and returns it live, so added members
     * become part of the group.
     */
    public List<_Member> _getMember() {
        if (ourMember == null) {
            ourMember = new ArrayList<>();
        }
        return ourMember;
    }

    public DepotAidKindGroupFHIR _setMember(List<_Member> theValue) {
        ourMember = theValue;
        return this;
    }

    /**
     * Fills every field from a generic map. Single-valued fields (type, actual, name) are first
     * checked to hold at most one list entry and are then unwrapped: "type": ["device"] and
     * "type": "device" both give "device". Nested values are resolved with this group as the
     * owning resource.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id comes from the map itself, and the contained resources from its "contained"
        // entry.
        super.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        Object containedValue = valueMap.get("contained");
        this.setContained(ValueFromObjectUtil.createContainedFromObject(containedValue));

        // "extension" is read as a multimap keyed by URL. If it holds EXTURL_ISOGROUP, those raw
        // values are resolved into CodeableConceptDt items; if not, null is passed, and the result
        // then depends on how getValueFromObjectInList treats null.
        if( valueMap.get("extension") != null && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ISOGROUP)) {
            List<Object> nonResolvedValues = (List<Object>) ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ISOGROUP);
            this.ourIsoGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap,nonResolvedValues,CodeableConceptDt.class, this);
        } else {
            this.ourIsoGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap,null, CodeableConceptDt.class, this);
        }

        // Validate list is correct size
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("type"), "type",1);
        Object nonResolvedType = (valueMap.get("type") instanceof List<?>) ? ((List<Object>) valueMap.get("type")).get(0) : valueMap.get("type");
        this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(nonResolvedType, GroupTypeEnum.VALUESET_BINDER);

        // Validate list is correct size
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("actual"), "actual",1);
        Object nonResolvedActual = (valueMap.get("actual") instanceof List<?>) ? ((List<Object>) valueMap.get("actual")).get(0) : valueMap.get("actual");
        this.ourActual = ValueFromObjectUtil.getValueFromObject(valueMap,nonResolvedActual,BooleanDt.class, this);

        // Validate list is correct size
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("name"), "name",1);
        Object nonResolvedName = (valueMap.get("name") instanceof List<?>) ? ((List<Object>) valueMap.get("name")).get(0) : valueMap.get("name");
        this.ourName = ValueFromObjectUtil.getValueFromObject(valueMap,nonResolvedName,StringDt.class, this);

        // Members are passed to list resolution as raw values and become _Member entries, with
        // this group as the parent resource.
        this.ourMember = ValueFromObjectUtil.getValueFromObjectInList(valueMap,valueMap.get("member"),_Member.class, this);

        // Only the isoGroup URL is listed as known, so it is left out of the unknown-extension
        // handling while any other extension URL goes through it.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ISOGROUP), valueMap) ;
    }

    /**
     * Returns the string values this group holds for a search parameter name; a name not listed in
     * the switch gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValues = new ArrayList<>();
        switch (searchParam){
            case "_id": {
                // The id is added only when it is not empty, which avoids adding a null value.
                if(!(this.getId().isEmpty())) {
                    fieldValues.add(this.getId().getValue());
                }
                break;
            }
            // CodeableConcept, token
            case FIELD_ISOGROUP: {
                // Each coding gives a token of the form system|code, so system "urn:x" with code
                // "A" gives "urn:x|A". When the system is null, concatenation gives "null|A", and
                // "|A" is added as well.
                if (this.ourIsoGroup != null)  {
                    for (CodeableConceptDt codeableConceptDt : this.ourIsoGroup) {
                        List<CodingDt> codings = codeableConceptDt.getCoding();
                        for (CodingDt coding: codings) {
                            String system = coding.getSystem();
                            fieldValues.add(system + "|" + coding.getCode());
                            if (system == null) {
                                fieldValues.add("|" + coding.getCode());
                            }
                        }
                    }
                }
                break;
            }
            // String
            case FIELD_NAME: {
                // The name is added only when the field is set; the filter at the end drops a
                // null, "null" or empty result.
                if (this.ourName != null)  {
                    fieldValues.add(this.ourName.toString());
                }
                break;
            }
            // boolean, token
            case "actual": {
                if (this.ourActual != null)  {
                    // Gives "true" or "false" for a set value; a valueless BooleanDt yields null,
                    // which the final filter removes.
                    fieldValues.add(this.ourActual.getValueAsString());
                }
                break;
            }
            // BoundCodeDt code
            case "type": {
                if (this.ourType != null)  {
                    // Adds the bound code string, for example "device" for the default type.
                    fieldValues.add(this.ourType.getValue());
                }
                break;
            }
            // Reference, token
            case "member.entity": {
                // Each member adds its own entity reference string, so a group with three
                // referenced members gives up to three values.
                if (this.ourMember != null)  {
                    for (_Member member: this.ourMember) {
                        fieldValues.addAll(member.getFieldValuesForSearchParam(searchParam));
                    }

                }
                break;
            }

        }
        // Removes all null, "null" and empty values on return
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }


/**
 * A Member block limited to a single required entity reference; inactive and period are hidden and
 * their inherited accessors throw, so _getEntity and _setEntity are the only way in.
 */
@Block
    public static class _Member extends Member implements CuraFhirDataType {

        public static final String FIELD_ENTITY = "entity";

        @Child(name = "inactive", max = 0, min = 0, order = -2)
        @Deprecated
        protected IElement ourInactive;

        @Child(name = "period", max = 0, min = 0, order = -2)
        @Deprecated
        protected IElement ourPeriod;

        /**
         * The entity is required exactly once, and its declared type DepotAidKindFHIR limits what
         * the reference may point at.
         */
        @Child(name = FIELD_ENTITY, order = -2, min = 1, max = 1, type = DepotAidKindFHIR.class)
        @Description("A reference to a depotAidKind that is in the group")
        protected ResourceReferenceDt ourEntity;


        /**
         * Empty only when the base Member content and the entity are both empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(
                    ourEntity
            );
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType,
                    ourEntity);
        }
        /**
         * Creates an empty reference on first use so callers can fill it in place.
         */
        public ResourceReferenceDt _getEntity() {
            if (ourEntity == null) {
                ourEntity = new ResourceReferenceDt();
            }
            return ourEntity;
        }

        public _Member _setEntity(ResourceReferenceDt theValue) {
            ourEntity = theValue;
            return this;
        }


        /**
         * Takes the element id from the id part of the map's id. The entity is unwrapped from a
         * scalar or one-entry list as in the group, and is resolved against the enclosing group
         * passed as parentResource.
         */
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            Object nonResolvedExtensions = valueMap.get("extension");
            // Validate list is correct size
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("entity"), "entity",1);
            Object nonResolvedEntity = (valueMap.get("entity") instanceof List<?>) ? ((List<Object>) valueMap.get("entity")).get(0) : valueMap.get("entity");
            this.ourEntity = ValueFromObjectUtil.getValueFromObject(valueMap, nonResolvedEntity, ResourceReferenceDt.class, parentResource);

            // No URL is listed as known here, so every extension on a member goes through
            // unknown-extension handling, attached to the parent resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);

        }

        /**
         * Only "member.entity" yields a value: the reference string of the entity, when the entity
         * is set. The group's own method calls this once for each member.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> fieldValues = new ArrayList<>();
            switch (searchParam){
                case "member.entity": {
                    if (this.ourEntity != null)  fieldValues.add(this.ourEntity.getReference().getValue());
                    break;
                }
            }
            // Removes all null, "null" and empty values on return
            fieldValues.removeAll(Arrays.asList(null, "null", ""));
            return fieldValues;
        }

        /**
         * Each inherited Member accessor from here down throws, so member data can only be reached
         * through _getEntity and _setEntity.
         */
        @Deprecated
        @Override
        public PeriodDt getPeriod() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ResourceReferenceDt getEntity() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Member setEntity(ResourceReferenceDt resourceReferenceDt) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Member setInactive(boolean b) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Member setInactive(BooleanDt booleanDt) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Member setPeriod(PeriodDt periodDt) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BooleanDt getInactiveElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Boolean getInactive() {
            throw new UnsupportedOperationException("Deprecated method");
        }


    }

    /**
     * Each inherited Group accessor from here to getMember throws, so profile data can only be
     * read or written through the underscore accessors and setValuesFromMap.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group addCharacteristic(Characteristic characteristic) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group addIdentifier(IdentifierDt iIdentifierDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group addMember(Member member) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setActual(boolean b) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setActual(BooleanDt booleanDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setCharacteristic(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setCode(CodeableConceptDt codeableConceptDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setIdentifier(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setMember(List list) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setName(StringDt stringDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setName(String s) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setQuantity(UnsignedIntDt unsignedIntDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setQuantity(int i) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setType(GroupTypeEnum groupTypeEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Group setType(BoundCodeDt boundCodeDt) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Characteristic addCharacteristic() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Characteristic getCharacteristicFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Member addMember() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Member getMemberFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BooleanDt getActualElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getTypeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public UnsignedIntDt getQuantityElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Boolean getActual() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Integer getQuantity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getCharacteristic() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    @Override
    public List getMember() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this instance in the DepotAidKindGroup wrapper type.
     */
    @Override
    public DepotAidKindGroup wrap() {
        return new DepotAidKindGroup(this);
    }
    /**
     * Two groups are equal only if they are of the same class and share an id. An instance with an
     * empty id is equal only to itself, so two unsaved groups with identical content are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if(this.getId().isEmpty()) return false;
        DepotAidKindGroupFHIR that = (DepotAidKindGroupFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes the same id that equals compares, so equal groups always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
