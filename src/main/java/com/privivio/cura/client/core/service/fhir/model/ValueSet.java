/*
 * Indexes the codings of one or more CuraValueSet resources, taken from the expansion's nested
 * contains tree and from the inline code system, and records parent-child links between the
 * expanded codings. Each coding is stored twice: once keyed by code alone and once keyed by system
 * and then code. Parent-child links are kept the same two ways. The addCuraValueSet overloads walk
 * the expansion with expand, which passes each coding to putParentAndChildToRelationMaps and then
 * to initializeCodingsMaps. Lookups, tree building and the comparators all read these shared maps.
 * getCodingsForCache flattens codings and relations into a ValueSetForCaching, and
 * createValueSetFromCache rebuilds an instance from one.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeTreeDTO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.ValueSetForCaching.ParentChildRelation;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ValueSet<T> implements Serializable {

    /**
     * System value given to the placeholder parent codings made by createExpiredParentCoding.
     */
    public static final String NON_EXISTING_PARENT_SYSTEM = "NON_EXISTING_SYSTEM";
    /**
     * Defaults to false; isInlineValueset returns it boxed.
     */
    private boolean isInlineValueset;

    /**
     * @deprecated since {@version 45} use {@link #parentToChildrenCodings}
     */
    @Deprecated(since = "45.0")
    private LinkedHashMultiMap<String, Coding<T>> parentCodingToChildrenCodings = new LinkedHashMultiMap<>();
    
    /**
     * parent system - parent code - all children
     */
    private Map<String, LinkedHashMultiMap<String, Coding<T>>> parentToChildrenCodings = new LinkedHashMap<>();

    /**
     * @deprecated since {@version 44} use {@link #childToParentCodingMap}
     */
    @Deprecated(since = "44.0")
    private Map<String, Coding<T>> childCodingToParentCoding = new LinkedHashMap<>();
    
    /**
     * child system - child code - parent coding
     */
    private Map<String, Map<String, Coding<T>>> childToParentCodingMap  = new LinkedHashMap<>();

    /**
     * @deprecated since {@version 39} use {@link #codingMap}
     */
    @Deprecated(since = "39.0")
    private Map<String, Coding<T>> codesToCodingList = new LinkedHashMap<>();
    
    /**
     * system - code - coding
     */
    private Map<String, Map<String, Coding<T>>> codingMap = new LinkedHashMap<>();
    /**
     * One url is appended for each added value set, in call order; duplicates are kept.
     */
    private Collection<String> urls = new ArrayList<>();
    /**
     * Replaced as a whole by the constructor or the setter, never merged.
     */
    private Collection<String> composedSystemUrls = new HashSet<>();
    /**
     * Id part of the source resource's id; it stays null for instances from the no-arg
     * constructor, including those rebuilt from cache.
     */
    public final String ID;

    /**
     * Empty instance that createValueSetFromCache fills directly.
     */
    public ValueSet() {
        this.ID = null;
    }

    /**
     * The null argument picks the Boolean overload, so the whole contains tree is read with no
     * depth limit and the inline flag stays false.
     */
    public ValueSet(CuraValueSet valueSet) {
        this.ID = valueSet.getId().getIdPart();
        addCuraValueSet(valueSet, null);
    }

    /**
     * expansionLevel limits nesting: 0 reads only the top-level contains entries, 1 also reads
     * their direct children.
     */
    public ValueSet(CuraValueSet valueSet, int expansionLevel) {
        this.ID = valueSet.getId().getIdPart();
        addCuraValueSet(valueSet, expansionLevel);
    }

    public ValueSet(CuraValueSet curaValueSet, Boolean inlineValueset) {
        this.ID = curaValueSet.getId().getIdPart();
        addCuraValueSet(curaValueSet, inlineValueset);
    }

    /**
     * composedSystemUrls is assigned after addCuraValueSet, which never touches it.
     */
    public ValueSet(CuraValueSet curaValueSet, Boolean inlineValueset,
            Collection<String> composedSystemUrls) {
        this.ID = curaValueSet.getId().getIdPart();
        addCuraValueSet(curaValueSet, inlineValueset);
        this.composedSystemUrls = composedSystemUrls;
    }

    public Collection<String> getUrls() {
        return urls;
    }

    /**
     * Merges another value set into this one. Expansion codings are indexed before code-system
     * concepts, so a concept with the same system and code replaces the expanded coding in
     * codingMap, while the relation maps still hold the expanded instance.
     */
    public void addCuraValueSet(CuraValueSet valueSet) {
        urls.add(valueSet.getUrl());
        List<Coding<T>> codes = new LinkedList<>();
        codes.addAll(convertValueSetToCoding(valueSet));
        codes.addAll(convertCodeSystemToCoding(valueSet.getCodeSystem()));
        initializeCodingsMaps(codes);
    }

    /**
     * Behaves like the one-argument form, but a non-null flag also sets the inline state; null
     * keeps the current flag.
     */
    public void addCuraValueSet(CuraValueSet valueSet, Boolean inlineValueset) {
        urls.add(valueSet.getUrl());
        List<Coding<T>> codes = new LinkedList<>();
        codes.addAll(convertValueSetToCoding(valueSet));
        codes.addAll(convertCodeSystemToCoding(valueSet.getCodeSystem()));
        initializeCodingsMaps(codes);
        if (inlineValueset != null) {
            setInlineValueset(inlineValueset);
        }
    }

    /**
     * Depth-limited variant; it leaves the inline flag unchanged.
     */
    public void addCuraValueSet(CuraValueSet valueSet, int expansionLevel) {
        urls.add(valueSet.getUrl());
        List<Coding<T>> codes = new LinkedList<>();
        codes.addAll(convertValueSetToCoding(valueSet, expansionLevel));
        codes.addAll(convertCodeSystemToCoding(valueSet.getCodeSystem()));
        initializeCodingsMaps(codes);
    }

    /**
     * codesToCodingList is keyed by code only, so codings sharing a code overwrite one another
     * there while codingMap keeps them apart. Example: code A in systems S1 and S2 leaves only the
     * S2 coding under A in codesToCodingList, but both codings in codingMap.
     */
    private void initializeCodingsMaps(List<Coding<T>> codings) {
        for (Coding<T> coding : codings) {
            codesToCodingList.put(coding.getCode(), coding);
            // putIfAbsent keeps an existing inner map, so codings already stored for that system
            // survive.
            this.codingMap.putIfAbsent(coding.getSystem(), new LinkedHashMap<>());
            this.codingMap.get(coding.getSystem()).put(coding.getCode(), coding);
        }
    }

    /**
     * Removes the code from every system in codingMap and childToParentCodingMap. The
     * parent-to-children maps are not touched, so the code can still come back as a child from
     * those lookups.
     */
    public void filterByCode(String code) {
        this.codesToCodingList.remove(code);
        this.childCodingToParentCoding.remove(code);
        this.codingMap.forEach((s, map) -> map.remove(code));
        this.childToParentCodingMap.forEach((s, map) -> map.remove(code));
    }

    /**
     * Scans only the code-only index, with an exact equals on the display; searchTerm must not be
     * null. Returns null when nothing matches and throws IllegalStateException as soon as a second
     * match is found.
     */
    public Coding<T> findCodingByDisplay(String searchTerm) {
        Coding<T> codingDt = null;

        for (Entry<String, Coding<T>> entry : codesToCodingList.entrySet()) {
            if (searchTerm.equals(entry.getValue().getDisplay())) {
                if (codingDt != null) {
                    throw new IllegalStateException(
                            "Ambiguous lookup on display text " + searchTerm + " in " + this
                                    + "; at least answers " + codingDt + " and " + entry);
                }
                codingDt = entry.getValue();
            }
        }
        return codingDt;
    }

    /**
     * @deprecated since {@version 39} use {@link #findCodingBySystemAndCode}
     */
    @Deprecated(since = "39.0")
    public Coding<T> findCodingByCode(String code) {
        return codesToCodingList.get(code);
    }

    /**
     * An unknown system falls back to an empty map, so the result is null rather than an
     * exception.
     */
    public Coding<T> findCodingBySystemAndCode(String system, String code) {
        return this.codingMap.getOrDefault(system, Collections.emptyMap()).get(code);
    }

    private List<Coding<T>> convertValueSetToCoding(CuraValueSet valueset, int expansionLevel) {
        List<Coding<T>> coding = new LinkedList<>();
        expand(
                coding,
                valueset.getExpansion().getContainses(),
                null,
                expansionLevel);
        return coding;
    }

    private List<Coding<T>> convertValueSetToCoding(CuraValueSet valueset) {
        List<Coding<T>> coding = new LinkedList<>();
        expand(
                coding,
                valueset.getExpansion().getContainses(),
                null);
        return coding;
    }

    /**
     * Every concept takes the code system's system and has no version and no parent link.
     * getRootLevelCodings lists such a concept only if some expanded coding was recorded under the
     * same system.
     */
    private List<Coding<T>> convertCodeSystemToCoding(CuraValueSet.CodeSystem codeSystem) {
        List<Coding<T>> codings = new LinkedList<>();
        for (CuraValueSet.CodeSystemConcept codeSystemCoding : codeSystem.getConcepts()) {
            Coding<T> coding = new Coding<>();
            coding.setCode(codeSystemCoding.getCode());
            coding.setDisplay(codeSystemCoding.getDisplay());
            coding.setSystem(codeSystem.getSystem());
            codings.add(coding);
        }
        return codings;
    }

    /**
     * Each recursion passes expansionLevel - 1. With level 1, the top entries recurse with 0:
     * their children are read, but grandchildren are not.
     */
    private void expand(List<Coding<T>> codings,
            List<CuraValueSet.ExpansionContains> expansionContains,
            Coding<T> parent,
            int expansionLevel) {

        Coding<T> child;
        for (CuraValueSet.ExpansionContains contains : expansionContains) {
            // An abstract entry yields no coding, yet its children are still walked with a null
            // parent, so they are recorded as roots.
            if (contains.getAbstract() != null && contains.getAbstract()) {
                child = null;
            } else {
                child = new Coding<>();
                child.setSystem(contains.getSystem());
                child.setCode(contains.getCode());
                child.setDisplay(contains.getDisplay());
                child.setVersion(contains.getVersion());
                codings.add(child);
                putParentAndChildToRelationMaps(parent, child);
            }

            if (expansionLevel > 0) {
                expand(codings, contains.getContainses(), child, expansionLevel - 1);
            }
        }
    }

    /**
     * Unbounded walk that recurses until a nested contains list is empty; recursion depth equals
     * tree depth.
     */
    private void expand(List<Coding<T>> codings,
            List<CuraValueSet.ExpansionContains> expansionContains,
            Coding<T> parent) {

        Coding<T> child;
        for (CuraValueSet.ExpansionContains contains : expansionContains) {
            if (contains.getAbstract() != null && contains.getAbstract()) {
                child = null;
            } else {
                child = new Coding<>();
                child.setSystem(contains.getSystem());
                child.setCode(contains.getCode());
                child.setDisplay(contains.getDisplay());
                child.setVersion(contains.getVersion());
                codings.add(child);
                putParentAndChildToRelationMaps(parent, child);
            }

            expand(codings, contains.getContainses(), child);
        }
    }

    /**
     * A null parent still writes a child entry that maps to null; this is how getRootLevelCodings
     * recognises roots. The parent is keyed under its own system and the child under its own, so
     * links can cross systems.
     */
    private void putParentAndChildToRelationMaps(Coding<T> parent, Coding<T> child) {
        if (parent != null) {
            this.parentCodingToChildrenCodings.put(FHIRResourceHelper.getCodeOrNull(parent), child);
            this.parentToChildrenCodings.putIfAbsent(parent.getSystem(), new LinkedHashMultiMap<>());
            this.parentToChildrenCodings.get(parent.getSystem()).put(parent.getCode(), child);
        }
        this.childCodingToParentCoding.put(FHIRResourceHelper.getCodeOrNull(child), parent);
        this.childToParentCodingMap.putIfAbsent(child.getSystem(), new HashMap<>());
        this.childToParentCodingMap.get(child.getSystem()).put(FHIRResourceHelper.getCodeOrNull(child), parent);
    }

    /**
     * Order is system insertion order, then code insertion order within each system. The
     * comparators rank codings by this order.
     */
    public List<Coding<T>> getCodings() {
        return this.codingMap.values().stream()
            .flatMap(codings -> codings.values().stream())
            .collect(Collectors.toList());
    }

    public List<CodeDTO<T>> getCodes() {
        return getCodings().stream()
                .map(CodeDTO::mapDTO)
                .collect(Collectors.toCollection(() -> new ArrayList<>()));
    }

    public Collection<String> getComposedSystemUrls() {
        return composedSystemUrls;
    }

    public void setComposedSystemUrls(Collection<String> composedSystemUrls) {
        this.composedSystemUrls = composedSystemUrls;
    }

    /** @deprecated since 45 use {@link #toCodeTree()} */
    @Deprecated(since = "45.0")
    public List<CodeTreeDTO<T>> getCodeTree() {
        return getTopLevelCodings().stream().map(this::createCodeTreeDTO).collect(Collectors.toList());
    }

    /**
     * System-aware replacement for getCodeTree: starts from the roots and recurses through
     * parentToChildrenCodings.
     */
    public List<CodeTreeDTO<T>> toCodeTree() {
        return getRootLevelCodings().stream().map(this::toCodeTreeDTO).collect(Collectors.toList());
    }

    /**
     * A coding counts as a root when its system has a child-to-parent map and its code maps to
     * null or is absent there. Codings whose system never appeared as a child system are left out.
     */
    public List<Coding<T>> getRootLevelCodings() {
        return getCodings().stream().filter(coding -> {
            Map<String, Coding<T>> codings = this.childToParentCodingMap.get(coding.getSystem());
            return codings != null && codings.get(coding.getCode()) == null;
        }).collect(Collectors.toList());
    }

    /**
     * Recursion uses the code-only child lookup and ends at codes with no recorded children.
     */
    private CodeTreeDTO<T> createCodeTreeDTO(Coding<T> root) {
        return CodeTreeDTO.mapDTO(root, getChildCodingsFromParentCoding(root).stream()
                .map(this::createCodeTreeDTO)
                .collect(Collectors.toList()));
    }

    private CodeTreeDTO<T> toCodeTreeDTO(Coding<T> root) {
        return CodeTreeDTO.mapDTO(root, getChildCodingsFromParentCoding(root.getCode(), root.getSystem()).stream()
                .map(this::toCodeTreeDTO)
                .collect(Collectors.toList()));
    }

    /**
     * The leading null entry makes the list one longer than getCodings.
     */
    public List<Coding<T>> getCodingsWithNullIncluded() {
        List<Coding<T>> codings = new LinkedList<>();
        codings.add(null);
        codings.addAll(getCodings());
        return codings;
    }

    /**
     * Resolves the coding through the code-only index and returns null when the code is unknown.
     */
    public Coding<T> getParentCodingFromChildCoding(String childCode) {
        return getParentCodingFromChildCoding(findCodingByCode(childCode));
    }

    public Coding<T> getParentCodingFromChildCoding(String childCode, String childSystem) {
        return this.childToParentCodingMap.getOrDefault(childSystem, Collections.emptyMap()).get(childCode);
    }

    /**
     * Looks up by code alone and ignores the child's system.
     */
    public Coding<T> getParentCodingFromChildCoding(Coding<T> childCoding) {
        if (childCoding == null) {
            return null;
        }
        return childCodingToParentCoding.get(childCoding.getCode());
    }

    public List<Coding<T>> getChildCodingsFromParentCoding(Coding<T> parentCoding) {
        return getChildCodingsFromParentCoding(parentCoding.getCode());
    }

    public List<Coding<T>> getChildCodingsFromParentCoding(String parentCode) {
        return parentCodingToChildrenCodings.getOrdered(parentCode);
    }

    public List<Coding<T>> getChildCodingsFromParentCoding(String parentCode, String parentSystem) {
        // An unknown system falls back to a fresh empty multimap, so getOrdered runs without a
        // missing-key check.
        return this.parentToChildrenCodings.getOrDefault(parentSystem, new LinkedHashMultiMap<>()).getOrdered(parentCode);
    }

    public Boolean isInlineValueset() {
        return isInlineValueset;
    }

    public void setInlineValueset(boolean inlineValueset) {
        isInlineValueset = inlineValueset;
    }

    public boolean hasParent(Coding<T> coding) {
        return hasParent(coding.getCode());
    }

    /**
     * True only when a parent was recorded for the code and that parent has a base data type;
     * roots and unknown codes give false.
     */
    public boolean hasParent(String code) {
        Coding<T> parent = childCodingToParentCoding.get(code);
        return parent != null && parent.getBaseDt() != null;
    }

    /**
     * Adds one entry per parent code key; a key missing from codesToCodingList, for example after
     * filterByCode, adds null.
     */
    public List<Coding<T>> getParents() {
        List<Coding<T>> parents = new ArrayList<>();
        for (Entry<String, Set<Coding<T>>> entry : parentCodingToChildrenCodings.entrySet()) {
            parents.add(codesToCodingList.get(entry.getKey()));
        }
        return parents;
    }

    /**
     * Walks only codings recorded as children, including roots. A coding is added when its
     * parent's child list is empty, or when the coding itself never became a parent key.
     */
    public List<Coding<T>> getCodingsWithoutChildren() {
        List<Coding<T>> codesWithoutChildren = new ArrayList<>();
        for (Entry<String, Coding<T>> entry : childCodingToParentCoding.entrySet()) {
            if (entry.getValue() != null && parentCodingToChildrenCodings
                    .get(entry.getValue().getCode()).isEmpty()) {
                codesWithoutChildren.add(codesToCodingList.get(entry.getKey()));
            } else if (!parentCodingToChildrenCodings.containsKey(entry.getKey())) {
                codesWithoutChildren.add(codesToCodingList.get(entry.getKey()));
            }
        }
        return codesWithoutChildren;
    }
    
    @Deprecated(since = "45.0")
    public List<Coding<T>> getTopLevelCodings() {
        // Copies all code-only codings, then removes every code that appears as a child, which
        // leaves the roots.
        Map<String, Coding<T>> codings = new LinkedHashMap<>(codesToCodingList);
        for (Coding<T> coding : parentCodingToChildrenCodings.values()) {
            codings.remove(coding.getCode());
        }
        return new ArrayList<>(codings.values());
    }

    /**
     * Takes a snapshot of the current maps; later changes to this instance do not reach the
     * returned object.
     */
    public ValueSetForCaching getCodingsForCache() {
        ValueSetForCaching valueSetForCaching = new ValueSetForCaching();
        valueSetForCaching.setCodings(convertCodingsToCache());
        valueSetForCaching.setParentChildRelations(convertRelationsToCache());
        return valueSetForCaching;
    }

    private List<CodingDt> convertCodingsToCache() {
        return getCodings().stream().map(coding -> coding.getBaseDt()).collect(Collectors.toList());
    }

    /**
     * Builds one relation per coding, including codings without a parent, whose parent entry stays
     * null. On rebuild, that null entry marks the coding as a root.
     */
    private List<ParentChildRelation> convertRelationsToCache() {
        return getCodings().stream().map(coding -> {
            ParentChildRelation childRelation = new ParentChildRelation();
            Coding<T> parentCoding = getParentCodingFromChildCoding(coding.getCode(), coding.getSystem());
            childRelation.setChildCodingDt(coding.getBaseDt());
            childRelation.setParentCodingDt(((parentCoding == null) ? null : parentCoding.getBaseDt()));
            return childRelation;

        }).collect(Collectors.toList());
    }

    /**
     * Placeholder parent with no code under NON_EXISTING_PARENT_SYSTEM; its setters lock the code
     * and the system.
     */
    public static <T> Coding<T> createExpiredParentCoding(String title) {
        return new ExpiredCoding<>(NON_EXISTING_PARENT_SYSTEM, title);
    }

    /**
     * Returns null for null cache data. Codings are indexed before relations are rebuilt. ID stays
     * null, the inline flag stays false and composedSystemUrls stays empty.
     */
    public static <T> ValueSet<T> createValueSetFromCache(String url, ValueSetForCaching cachedData) {
        if (cachedData == null) {
            return null;
        }

        ValueSet<T> valueSet = new ValueSet<>();
        valueSet.urls.add(url);
        valueSet.initializeCodingsMapsFromCache(cachedData.getCodings());
        valueSet.initializeCodingsRelationsMapsFromCache(cachedData.getParentChildRelations());

        return valueSet;
    }

    private void initializeCodingsMapsFromCache(List<CodingDt> codes) {
        if (codes != null && !codes.isEmpty()) {
            initializeCodingsMaps(codes.stream().map(code -> new Coding<T>(code)).collect(Collectors.toList()));
        }
    }

    /**
     * Each relation gets new Coding wrappers, so parents in the relation maps are separate objects
     * from the codings in codingMap.
     */
    private void initializeCodingsRelationsMapsFromCache(List<ParentChildRelation> mappings) {
        if (mappings != null && !mappings.isEmpty()) {
            for (ParentChildRelation mapping : mappings) {
                putParentAndChildToRelationMaps(
                        (mapping.getParentCodingDt() == null) ? null : new Coding<T>(mapping.getParentCodingDt()),
                        new Coding<T>(mapping.getChildCodingDt()));
            }
        }
    }

    @Override
    public String toString() {
        return "VALUE_SET(" + Iterables.join(new ArrayList<String>(), System.lineSeparator()) + ")";
    }

    public ValueSetComparator getComparator() {
        return new ValueSetComparator();
    }

    public Comparator<CodeDTO<T>> getCodeDTOComparator() {
        return new CodeDTOComparator();
    }

    /**
     * Sorts by position in getCodings, taken once when the comparator is built. Positions are
     * found through the code-only index. Known codings come before unknown ones; for example, -1
     * against 3 returns 1. Two unknown codings are ordered by their trimmed display text using the
     * default-locale Collator.
     */
    public class ValueSetComparator implements Comparator<Coding<T>> {
        private final Collator collator = Collator.getInstance();
        private final List<Coding<T>> compareValues = getCodings();

        public ValueSetComparator() {

        }

        @Override
        public int compare(Coding<T> coding1, Coding<T> coding2) {
            Integer comparison1 = compareValues.indexOf(findCodingByCode(coding1.getCode()));
            Integer comparison2 = compareValues.indexOf(findCodingByCode(coding2.getCode()));

            if (comparison1 == -1 && comparison2 >= 0) {
                return 1;
            } else if (comparison1 >= 0 && comparison2 == -1) {
                return -1;
            } else if (comparison1 == -1 && comparison2 == -1) {
                return collator.compare(StringUtils.trimToEmpty(coding1.getDisplay()),
                        StringUtils.trimToEmpty(coding2.getDisplay()));
            } else {
                return comparison1.compareTo(comparison2);
            }
        }
    }

    /**
     * Compares positions only; unknown codes get -1 and so sort before all known ones.
     */
    public class CodeDTOComparator implements Comparator<CodeDTO<T>> {
        private final List<Coding<T>> compareValues = getCodings();

        public CodeDTOComparator() {

        }

        @Override
        public int compare(CodeDTO<T> coding1, CodeDTO<T> coding2) {
            Integer comparison1 = compareValues.indexOf(findCodingByCode(coding1.code));
            Integer comparison2 = compareValues.indexOf(findCodingByCode(coding2.code));
            return comparison1.compareTo(comparison2);
        }
    }

    /**
     * Passes a null code to the parent constructor and writes the display directly on codingDt.
     */
    private static class ExpiredCoding<T> extends Coding<T> {
        public ExpiredCoding(String system, String display) {
            super(system, null);
            this.codingDt.setDisplay(display);
        }

        @Override
        public void setCode(String code) {
            throw new UnsupportedOperationException("You cannot set code from expired coding");
        }

        @Override
        public void setSystem(String system) {
            throw new UnsupportedOperationException("You cannot set system from expired coding");
        }
    }
}
