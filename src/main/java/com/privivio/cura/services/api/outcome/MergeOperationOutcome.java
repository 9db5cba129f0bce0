/*
 * Defines a custom DSTU2 FHIR resource that reports a three-way merge: the merged resource, the
 * base, server and client versions, the user name, and three lists of field-level conflicts. All
 * conflict blocks extend MergeConflict, which carries a field name. SimpleMergeConflict holds
 * single values, ListMergeConflict holds repeating values wrapped in ValueHolder lists, and
 * UndeclaredExtensionMergeConflict holds extensions keyed by URL. The outcome's conflict lists are
 * created lazily by their getters, so callers can add without setup. HAPI's ElementUtil drives
 * isEmpty and child traversal over the same raw fields that equals and hashCode compare.
 */
package com.privivio.cura.services.api.outcome;

import ca.uhn.fhir.context.FhirVersionEnum;
import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.instance.model.api.IBaseOperationOutcome;

@ResourceDef(name = "MergeOperationOutcome", profile = "cura", id = "merge-operation-outcome")
public class MergeOperationOutcome extends BaseResource implements IBaseOperationOutcome {

    private static final String RESOURCE_NAME = "MergeOperationOutcome";

    @Child(name = "username", min = 1, max = 1, order = 0)
    @Description(shortDefinition = "This is a name of user that was last who edited resource")
    private StringDt username;

    /**
     * Each of the four version fields embeds a whole IResource as a child element, not a reference
     * to one.
     */
    @Child(name = "mergeResult", min = 1, max = 1, order = 1)
    @Description(shortDefinition = "This is a resource for merge result")
    private IResource mergeResult;

    @Child(name = "baseVersion", min = 1, max = 1, order = 2)
    @Description(shortDefinition = "This is a base version of the resource before editing")
    private IResource baseVersion;

    @Child(name = "serverVersion", min = 1, max = 1, order = 3)
    @Description(shortDefinition = "This is the latest versionn of the resource on the server")
    private IResource serverVersion;

    @Child(name = "clientVersion", min = 1, max = 1, order = 4)
    @Description(shortDefinition = "This is the client versionn of the resource")
    private IResource clientVersion;

    /**
     * The conflict lists stay null until a getter or adder first touches them. equals, hashCode,
     * isEmpty and child traversal read the fields directly, so an outcome whose lists were never
     * touched is not equal to one holding empty lists.
     */
    @Child(name = "simpleMergeConflicts", min = 0, max = Child.MAX_UNLIMITED, order = 5, type = SimpleMergeConflict.class)
    @Description(shortDefinition = "List of simple merge conflicts")
    private List<SimpleMergeConflict> simpleMergeConflicts;

    @Child(name = "listMergeConflicts", min = 0, max = Child.MAX_UNLIMITED, order = 6, type = ListMergeConflict.class)
    @Description(shortDefinition = "List of list merge conflicts")
    private List<ListMergeConflict> listMergeConflicts;

    @Child(name = "undeclaredExtensionMergeConflicts", min = 0, max = Child.MAX_UNLIMITED, order = 7, type = UndeclaredExtensionMergeConflict.class)
    @Description(shortDefinition = "List of undeclared extension merge conflicts")
    private List<UndeclaredExtensionMergeConflict> undeclaredExtensionMergeConflicts;

    public StringDt getUsername() {
        return username;
    }

    /**
     * Setters return this so an outcome can be built in one chained expression.
     */
    public MergeOperationOutcome setUsername(StringDt username) {
        this.username = username;
        return this;
    }

    public IResource getMergeResult() {
        return mergeResult;
    }

    public MergeOperationOutcome setMergeResult(IResource mergeResult) {
        this.mergeResult = mergeResult;
        return this;
    }

    public IResource getBaseVersion() {
        return baseVersion;
    }

    public MergeOperationOutcome setBaseVersion(IResource baseVersion) {
        this.baseVersion = baseVersion;
        return this;
    }

    public IResource getServerVersion() {
        return serverVersion;
    }

    public MergeOperationOutcome setServerVersion(IResource serverVersion) {
        this.serverVersion = serverVersion;
        return this;
    }

    public IResource getClientVersion() {
        return clientVersion;
    }

    public MergeOperationOutcome setClientVersion(IResource clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    /**
     * Never null, although boxed. Calling it creates any of the three conflict lists that are
     * still null.
     */
    public Boolean hasConflicts() {
        return getConflictsCount() > 0;
    }

    /**
     * Reads through the getters, so a null list counts as zero and is initialized on the way. For
     * example, 2 simple, 0 list and 1 extension conflict give 3.
     */
    public int getConflictsCount() {
        return getSimpleMergeConflicts().size() + getListMergeConflicts().size() + getUndeclaredExtensionMergeConflict().size();
    }

    /**
     * Returns the live list, so items added to the returned list are stored in this outcome.
     */
    public List<SimpleMergeConflict> getSimpleMergeConflicts() {
        if (this.simpleMergeConflicts == null) {
            this.simpleMergeConflicts = new ArrayList<>();
        }
        return simpleMergeConflicts;
    }

    /**
     * Keeps the caller's list by reference. Passing null resets it, so the next getter call starts
     * a fresh empty list.
     */
    public MergeOperationOutcome setSimpleMergeConflicts(List<SimpleMergeConflict> mergeConflicts) {
        this.simpleMergeConflicts = mergeConflicts;
        return this;
    }

    /**
     * Goes through the getter, so adding works even if no list was ever set.
     */
    public MergeOperationOutcome addSimpleMergeConflicts(SimpleMergeConflict mergeConflict) {
        getSimpleMergeConflicts().add(mergeConflict);
        return this;
    }

    public List<ListMergeConflict> getListMergeConflicts() {
        if (this.listMergeConflicts == null) {
            this.listMergeConflicts = new ArrayList<>();
        }
        return listMergeConflicts;
    }

    /**
     * Same rules as setSimpleMergeConflicts: the list is stored by reference, and null resets it
     * to lazy creation.
     */
    public MergeOperationOutcome setListMergeConflicts(List<ListMergeConflict> mergeConflicts) {
        this.listMergeConflicts = mergeConflicts;
        return this;
    }

    public MergeOperationOutcome addListMergeConflicts(ListMergeConflict mergeConflict) {
        getListMergeConflicts().add(mergeConflict);
        return this;
    }

    /**
     * Lazily creates the extension conflict list, like the other two getters.
     */
    public List<UndeclaredExtensionMergeConflict> getUndeclaredExtensionMergeConflict() {
        if (this.undeclaredExtensionMergeConflicts == null) {
            this.undeclaredExtensionMergeConflicts = new ArrayList<>();
        }
        return undeclaredExtensionMergeConflicts;
    }

    /**
     * Stores the list by reference; null resets it to lazy creation.
     */
    public MergeOperationOutcome setUndeclaredExtensionMergeConflict(List<UndeclaredExtensionMergeConflict> mergeConflicts) {
        this.undeclaredExtensionMergeConflicts = mergeConflicts;
        return this;
    }

    public MergeOperationOutcome addUndeclaredExtensionMergeConflict(UndeclaredExtensionMergeConflict mergeConflict) {
        getUndeclaredExtensionMergeConflict().add(mergeConflict);
        return this;
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // The raw fields are passed, including lists that are still null. ElementUtil skips nulls
        // and walks into list contents, so unset lists contribute nothing.
        return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, username, mergeResult, baseVersion, serverVersion, clientVersion, simpleMergeConflicts, listMergeConflicts, undeclaredExtensionMergeConflicts);
    }

    @Override
    public boolean isEmpty() {
        // True only when every field is null or empty by ElementUtil's rules, so a list emptied or
        // merely created by a getter still counts as empty.
        return ca.uhn.fhir.util.ElementUtil.isEmpty(username, mergeResult, baseVersion, serverVersion, clientVersion, simpleMergeConflicts, listMergeConflicts, undeclaredExtensionMergeConflicts);
    }

    @Override
    public String getResourceName() {
        return RESOURCE_NAME;
    }

    @Override
    public FhirVersionEnum getStructureFhirVersionEnum() {
        // Fixed to DSTU2, matching the dstu2 BaseResource this class extends.
        return FhirVersionEnum.DSTU2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps a subclass instance from equalling a plain
        // MergeOperationOutcome.
        if (o == null || getClass() != o.getClass()) return false;
        MergeOperationOutcome that = (MergeOperationOutcome) o;
        // Only these eight raw fields are compared. State inherited from BaseResource is not part
        // of equality, and hashCode hashes the same eight fields.
        return Objects.equals(username, that.username) &&
                Objects.equals(mergeResult, that.mergeResult) &&
                Objects.equals(baseVersion, that.baseVersion) &&
                Objects.equals(serverVersion, that.serverVersion) &&
                Objects.equals(clientVersion, that.clientVersion) &&
                Objects.equals(simpleMergeConflicts, that.simpleMergeConflicts) &&
                Objects.equals(listMergeConflicts, that.listMergeConflicts) &&
                Objects.equals(undeclaredExtensionMergeConflicts, that.undeclaredExtensionMergeConflicts);
    }


    @Override
    public int hashCode() {
        return Objects.hash(username, mergeResult, baseVersion, serverVersion, clientVersion, simpleMergeConflicts, listMergeConflicts, undeclaredExtensionMergeConflicts);
    }

    /**
     * Base block for every conflict type, holding the name of the conflicted field. It keeps no
     * element id and no format comments: the id setters throw and the id getters return null, so
     * conflicts cannot be told apart by id.
     */
    @Block
    public static class MergeConflict extends BaseIdentifiableElement implements IResourceBlock {
        @Child(name = "fieldName", min = 1, max = 1, order = 0)
        @Description(shortDefinition = "Name of conflicted field defined as name in Child annotation")
        protected StringDt fieldName;

        public StringDt getFieldName() {
            return fieldName;
        }

        /**
         * Wraps the plain string in a new StringDt each time. Subclasses override this only to
         * narrow the return type for chaining.
         */
        public MergeConflict setFieldName(String fieldName) {
            this.fieldName = new StringDt(fieldName);
            return this;
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Only fieldName is a child here; each subclass lists its own fields in addition.
            return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, fieldName);
        }

        @Override
        public boolean isEmpty() {
            return ca.uhn.fhir.util.ElementUtil.isEmpty(fieldName);
        }

        @Override
        public List<String> getFormatCommentsPre() {
            // No format comments are kept, so none exist to be written before or after this block.
            return Collections.emptyList();
        }

        @Override
        public List<String> getFormatCommentsPost() {
            return Collections.emptyList();
        }

        @Override
        public boolean hasFormatComment() {
            return false;
        }

        @Override
        @Deprecated
        public void setElementSpecificId(String theElementSpecificId) {
            // Ids are unsupported on conflict blocks. All three id setters throw
            // UnsupportedOperationException, so callers must not assign one.
            throw new UnsupportedOperationException();
        }

        @Override
        @Deprecated
        public void setId(IdDt theId) {
            throw new UnsupportedOperationException();
        }

        @Override
        @Deprecated
        public void setId(String theId) {
            throw new UnsupportedOperationException();
        }

        @Override
        @Deprecated
        public String getElementSpecificId() {
            // Always null, because no id is ever stored.
            return null;
        }

        @Override
        @Deprecated
        public IdDt getId() {
            return null;
        }
    }

    @Block
    public static class SimpleMergeConflict extends MergeConflict {
        @Child(name = "baseValue", min = 1, max = 1, order = 7)
        @Description(shortDefinition = "Value from base version of current field")
        private ValueHolder baseValue = new ValueHolder();

        @Child(name = "version1Value", min = 1, max = 1, order = 8)
        @Description(shortDefinition = "Value from version 1 of current field")
        private ValueHolder version1Value = new ValueHolder();

        @Child(name = "version2Value", min = 1, max = 1, order = 10)
        @Description(shortDefinition = "Value from version 2 of current field")
        private ValueHolder version2Value = new ValueHolder();

        /**
         * Order 9 places this between version1Value (8) and version2Value (10), so each version's
         * resource follows that version's value.
         */
        @Child(name = "version1Resource", min = 0, max = 1, order = 9)
        @Description(shortDefinition = "Resource from version 1 in case current field is ResourceReferenceDt")
        private IResource version1Resource;

        @Child(name = "version2Resource", min = 0, max = 1, order = 11)
        @Description(shortDefinition = "Resource from version 2 in case current field is ResourceReferenceDt")
        private IResource version2Resource;


        public IElement getBaseValue() {
            // Unwraps the holder and returns the element itself, not the ValueHolder.
            return baseValue.getValue();
        }

        public SimpleMergeConflict setBaseValue(IElement baseValue) {
            // Stores into the existing holder instead of replacing it, which keeps the holder
            // field non-null.
            this.baseValue.setValue(baseValue);
            return this;
        }

        public IElement getVersion1Value() {
            return version1Value.getValue();
        }

        public SimpleMergeConflict setVersion1Value(IElement version1Value) {
            this.version1Value.setValue(version1Value);
            return this;
        }

        public IElement getVersion2Value() {
            return version2Value.getValue();
        }

        public SimpleMergeConflict setVersion2Value(IElement version2Value) {
            this.version2Value.setValue(version2Value);
            return this;
        }

        public IResource getVersion1Resource() {
            return version1Resource;
        }

        public SimpleMergeConflict setVersion1Resource(IResource version1Resource) {
            this.version1Resource = version1Resource;
            return this;
        }

        public IResource getVersion2Resource() {
            return version2Resource;
        }

        public SimpleMergeConflict setVersion2Resource(IResource version2Resource) {
            this.version2Resource = version2Resource;
            return this;
        }

        @Override
        public SimpleMergeConflict setFieldName(String fieldName) {
            this.fieldName = new StringDt(fieldName);
            return this;
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // The holders themselves are passed, so ElementUtil descends through each holder into
            // its value.
            return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, fieldName, baseValue, version1Value, version2Value, version1Resource, version2Resource);
        }

        @Override
        public boolean isEmpty() {
            // A holder counts as empty while its value is unset. A conflict with no name, no
            // values and no resources is therefore empty, even though its three holders exist.
            return super.isEmpty() && ca.uhn.fhir.util.ElementUtil.isEmpty(fieldName, baseValue, version1Value, version2Value, version1Resource, version2Resource);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SimpleMergeConflict that = (SimpleMergeConflict) o;
            // Holders are compared as objects, together with the inherited fieldName; the
            // exact-class check keeps different conflict kinds unequal.
            return Objects.equals(fieldName, that.fieldName) &&
                    Objects.equals(baseValue, that.baseValue) &&
                    Objects.equals(version1Value, that.version1Value) &&
                    Objects.equals(version2Value, that.version2Value) &&
                    Objects.equals(version1Resource, that.version1Resource) &&
                    Objects.equals(version2Resource, that.version2Resource);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fieldName, baseValue, version1Value, version2Value, version1Resource, version2Resource);
        }
    }

    @Block
    public static class ListMergeConflict extends MergeConflict {
        /**
         * The three value lists are null until set, and their getters then return null rather than
         * an empty list.
         */
        @Child(name = "baseValues", min = 1, max = Child.MAX_UNLIMITED, order = 7)
        @Description(shortDefinition = "List of values from base version of current field")
        private List<ValueHolder> baseValues;

        @Child(name = "version1Values", min = 1, max = Child.MAX_UNLIMITED, order = 8)
        @Description(shortDefinition = "List of values from version 1 of current field")
        private List<ValueHolder> version1Values;

        @Child(name = "version2Values", min = 1, max = Child.MAX_UNLIMITED, order = 10)
        @Description(shortDefinition = "List of values from version 2 of current field")
        private List<ValueHolder> version2Values;

        @Child(name = "version1Resources", min = 0, max = Child.MAX_UNLIMITED, order = 9)
        @Description(shortDefinition = "List of resources from version 1 in case current field is List<ResourceReferenceDt>")
        private List<IResource> version1Resources;

        @Child(name = "version2Resources", min = 0, max = Child.MAX_UNLIMITED, order = 11)
        @Description(shortDefinition = "List of resources from version 2 in case current field is List<ResourceReferenceDt>")
        private List<IResource> version2Resources;

        public List<IElement> getBaseValues() {
            // Builds a new list on every call, so adding to the result does not change this
            // conflict; use the setter to replace the values.
            return getiElements(baseValues);
        }

        public ListMergeConflict setBaseValues(List<IElement> baseValues) {
            // Copies the values into fresh holders. Later changes to the caller's list are not
            // seen here, although the elements themselves are shared.
            this.baseValues = getValueHolders(baseValues);
            return this;
        }

        public List<IElement> getVersion1Values() {
            return getiElements(version1Values);
        }

        public ListMergeConflict setVersion1Values(List<IElement> version1Value) {
            this.version1Values = getValueHolders(version1Value);
            return this;
        }

        public List<IElement> getVersion2Values() {
            return getiElements(version2Values);
        }

        public ListMergeConflict setVersion2Values(List<IElement> version2Value) {
            this.version2Values = getValueHolders(version2Value);
            return this;
        }

        public List<IResource> getVersion1Resources() {
            // Unlike the value lists, the resource lists are stored and returned by reference with
            // no copying.
            return version1Resources;
        }

        public ListMergeConflict setVersion1Resources(List<IResource> version1Resources) {
            this.version1Resources = version1Resources;
            return this;
        }

        public List<IResource> getVersion2Resources() {
            return version2Resources;
        }

        public ListMergeConflict setVersion2Resources(List<IResource> version2Resources) {
            this.version2Resources = version2Resources;
            return this;
        }

        @Override
        public ListMergeConflict setFieldName(String fieldName) {
            this.fieldName = new StringDt(fieldName);
            return this;
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // The holder lists are passed as they are, so traversal reaches the wrapped elements
            // through each holder.
            return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, fieldName, baseValues, version1Values, version2Values, version1Resources, version2Resources);
        }

        @Override
        public boolean isEmpty() {
            // Empty when the name and all five lists are null or hold only empty elements.
            return ca.uhn.fhir.util.ElementUtil.isEmpty(fieldName, baseValues, version1Values, version2Values, version1Resources, version2Resources);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListMergeConflict that = (ListMergeConflict) o;
            return Objects.equals(fieldName, that.fieldName) &&
                    Objects.equals(baseValues, that.baseValues) &&
                    Objects.equals(version1Values, that.version1Values) &&
                    Objects.equals(version2Values, that.version2Values) &&
                    Objects.equals(version1Resources, that.version1Resources) &&
                    Objects.equals(version2Resources, that.version2Resources);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fieldName, baseValues, version1Values, version2Values, version1Resources, version2Resources);
        }

        private List<ValueHolder> getValueHolders(List<IElement> values) {
            // null maps to null, and size and order are kept. A null element is wrapped too,
            // giving an empty holder: for example, [a, null] becomes two holders, the second with
            // no value.
            if (values == null) {
                return null;
            }
            final List<ValueHolder> list = new ArrayList<>(values.size());
            for (IElement iElement : values) {
                list.add(new ValueHolder().setValue(iElement));
            }
            return list;
        }

        private List<IElement> getiElements(List<ValueHolder> valueHolders) {
            // Inverse of getValueHolders: null stays null, and an empty holder yields a null
            // entry, so [a, null] round-trips unchanged.
            if (valueHolders == null) {
                return null;
            }
            final List<IElement> list = new ArrayList<>(valueHolders.size());
            for (ValueHolder holder : valueHolders) {
                list.add(holder.getValue());
            }
            return list;
        }
    }

    @Block
    public static class UndeclaredExtensionMergeConflict extends MergeConflict {

        @Child(name = "fieldUrl", min = 1, max = 1, order = 6)
        @Description(shortDefinition = "Url of conflicted field")
        private StringDt fieldUrl;

        @Child(name = "baseValues", min = 1, max = Child.MAX_UNLIMITED, order = 7)
        @Description(shortDefinition = "List of values from base version of current extension")
        private List<ExtensionDt> baseValues;

        @Child(name = "version1Values", min = 1, max = Child.MAX_UNLIMITED, order = 8)
        @Description(shortDefinition = "List of values from version 1 of current extension")
        private List<ExtensionDt> version1Values;

        @Child(name = "version2Values", min = 1, max = Child.MAX_UNLIMITED, order = 10)
        @Description(shortDefinition = "List of values from version 2 of current extension")
        private List<ExtensionDt> version2Values;

        public List<ExtensionDt> getBaseValues() {
            // The extension lists are stored and returned by reference, with no copying or
            // wrapping.
            return baseValues;
        }

        public UndeclaredExtensionMergeConflict setBaseValues(List<ExtensionDt> baseValues) {
            this.baseValues = baseValues;
            return this;
        }

        public List<ExtensionDt> getVersion1Values() {
            return version1Values;
        }

        public UndeclaredExtensionMergeConflict setVersion1Values(List<ExtensionDt> version1Values) {
            this.version1Values = version1Values;
            return this;
        }

        public List<ExtensionDt> getVersion2Values() {
            return version2Values;
        }

        public UndeclaredExtensionMergeConflict setVersion2Values(List<ExtensionDt> version2Values) {
            this.version2Values = version2Values;
            return this;
        }

        @Override
        @Deprecated
        public UndeclaredExtensionMergeConflict setFieldName(String fieldName) {
            // Field names do not apply here, so this always throws. fieldName stays null unless
            // assigned directly, and the URL identifies the conflict.
            throw new UnsupportedOperationException();
        }

        public StringDt getFieldUrl() {
            return fieldUrl;
        }

        public UndeclaredExtensionMergeConflict setFieldUrl(String fieldUrl) {
            // Wraps the URL string in a new StringDt.
            this.fieldUrl = new StringDt(fieldUrl);
            return this;
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // fieldUrl takes the place of fieldName among the children, since this class gives no
            // way to set a name.
            return ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements(theType, fieldUrl, baseValues, version1Values, version2Values);
        }

        @Override
        public boolean isEmpty() {
            return ca.uhn.fhir.util.ElementUtil.isEmpty(fieldUrl, baseValues, version1Values, version2Values);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UndeclaredExtensionMergeConflict that = (UndeclaredExtensionMergeConflict) o;
            // Equality covers the URL and the three extension lists but not the inherited
            // fieldName, and hashCode hashes the same four fields.
            return Objects.equals(fieldUrl, that.fieldUrl) &&
                    Objects.equals(baseValues, that.baseValues) &&
                    Objects.equals(version1Values, that.version1Values) &&
                    Objects.equals(version2Values, that.version2Values);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fieldUrl, baseValues, version1Values, version2Values);
        }
    }
}
