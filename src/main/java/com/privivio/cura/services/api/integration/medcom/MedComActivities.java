/*
 * Builds lookup tables that group granted procedure requests under the top-level activity codes of
 * seven value sets. loadMapsWithValueSets first checks each value set's URL. It then walks each
 * expansion, giving every top-level code an empty request list and a description, and maps each
 * nested code to its top-level code or to one of two shared group keys. Finally it files each
 * request under the key its first coding code maps to. The three maps are instance state, rebuilt
 * on every load and read back through the getters.
 */
package com.privivio.cura.services.api.integration.medcom;

import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MedComActivities {
    private static final String PARAGRAF_83_STK_1_01 = "H1.1";
    private static final String PARAGRAF_83_STK_1_02 = "H1.2";
    private static final String PARAGRAF_83_STK_1_03 = "H1.3";
    private static final String PARAGRAF_83_STK_1_04 = "H1.4";
    private static final String PARAGRAF_83_STK_1_05 = "H1.5";
    private static final String PARAGRAF_83_STK_1_06 = "H1.6";
    private static final String PARAGRAF_83_STK_2_01 = "H1.7";
    private static final String PARAGRAF_83_STK_2_02 = "H1.8";
    private static final String PARAGRAF_83_STK_2_03 = "H1.9";
    private static final String PARAGRAF_83_STK_2_04 = "H1.10";

    /**
     * Group keys in procedureRequestMap that gather requests from several nested codes; they never
     * get an entry in descriptions.
     */
    public static final String PERSONAL_CARE_CODE = "PERSONAL_CARE_CODE";
    public static final String PRACTICAL_HELP_CODE = "PRACTICAL_HELP_CODE";

    /**
     * Each value set passed to loadMapsWithValueSets must carry exactly the matching URL, or the
     * load throws.
     */
    public static final String functioningServiceResourceUrl = "http://curafhir.dk/vs/fsiii-functioning-activities";
    public static final String groupSessionResourceUrl = "http://curafhir.dk/vs/group-session-activities";
    public static final String healthServiceResourceUrl = "http://curafhir.dk/vs/fsiii-health-activities";
    public static final String otherServicesResourceUrl = "http://curafhir.dk/vs/other-activities";
    public static final String pathwaysServiceResourceUrl = "http://curafhir.dk/vs/aak-soft-pathways-activities";
    public static final String preventiveServiceResourceUrl = "http://curafhir.dk/vs/fsiii-preventive-activities";
    public static final String trainingServiceResourceUrl = "http://curafhir.dk/vs/fsiii-training-activities";

    /**
     * A nested code in this list is filed under PERSONAL_CARE_CODE instead of under its top-level
     * code.
     */
    private static final String[] personalCareCodes = {
            PARAGRAF_83_STK_1_01,
            PARAGRAF_83_STK_1_02,
            PARAGRAF_83_STK_1_03,
            PARAGRAF_83_STK_1_04,
            PARAGRAF_83_STK_1_05,
            PARAGRAF_83_STK_1_06
    };
    private static final Set<String> personalCareCodesSet = new HashSet<>(Arrays.asList(personalCareCodes));

    /**
     * A nested code in this list is filed under PRACTICAL_HELP_CODE instead of under its top-level
     * code.
     */
    private static final String[] practicalHelpCodes = {
            PARAGRAF_83_STK_2_01,
            PARAGRAF_83_STK_2_02,
            PARAGRAF_83_STK_2_03,
            PARAGRAF_83_STK_2_04
    };

    private static final Set<String> practicalHelpCodesSet = new HashSet<>(Arrays.asList(practicalHelpCodes));

    public static final Set<String> trainingCodesSet = Set.of(
            "1130ad70_6553_490d_87f8_5e8941687a0c",
            "7f825e3e_1a5c_4249_bf41_9f7171fb6b8a",
            "2abe20c7_c0b4_41c1_b397_52acf36499ef",
            "58293f63_00d7_4730_8dbc_c784d40f9e23",
            "2c661159_1bb3_4af2_bdf1_f3a9927a99e2",
            "8d714c98_f23a_4722_8a2f_85c162fe4840",
            "66fb32c9_ecc3_484b_be49_f20094be237c",
            "ba3e17bd_d4aa_4848_acad_25adc8285c19",
            "571fa7da_a155_4a84_b780_ef19170d48a0",
            "f8ac963c_6ec5_4ec5_bd90_a22fea4e2d16"
    );

    /**
     * Maps each code seen in an expansion to the key its requests are filed under; a top-level
     * code with children has no entry here, and lookups then fall back to the code itself.
     */
    private Map<String, String> codeMap;
    /**
     * Top-level code to its display text, filled only from top-level expansion entries.
     */
    private Map<String, String> descriptions;
    /**
     * Filing key to the requests collected under it; only keys created while filling can receive
     * requests.
     */
    private Map<String, List<CuraGrantedProcedureRequest>> procedureRequestMap;

    public void loadMapsWithValueSets(CuraValueSet functioningActivities,
                                      CuraValueSet healthServices,
                                      CuraValueSet trainingActivities,
                                      CuraValueSet preventiveActivities,
                                      CuraValueSet pathwaysServices,
                                      CuraValueSet groupSessionActivities,
                                      CuraValueSet otherActivities,
                                      List<CuraGrantedProcedureRequest> procedureRequests
    ) {
        // Fresh maps are assigned before validation, so a call that throws still discards the
        // previous results and leaves the maps empty.
        procedureRequestMap = new HashMap<>();
        codeMap = new HashMap<>();
        descriptions = new HashMap<>();

        assertValidValueSet(functioningActivities, functioningServiceResourceUrl);
        assertValidValueSet(healthServices, healthServiceResourceUrl);
        assertValidValueSet(trainingActivities, trainingServiceResourceUrl);
        assertValidValueSet(preventiveActivities, preventiveServiceResourceUrl);
        assertValidValueSet(pathwaysServices, pathwaysServiceResourceUrl);
        assertValidValueSet(groupSessionActivities, groupSessionResourceUrl);
        assertValidValueSet(otherActivities, otherServicesResourceUrl);

        // The order matters only for duplicates: a top-level code repeated in a later set gets its
        // description and list replaced, and codeMap entries from later sets win.
        fillMapWithValueSet(procedureRequestMap, codeMap, descriptions, functioningActivities);
        fillMapWithValueSet(procedureRequestMap, codeMap, descriptions, healthServices);
        fillMapWithValueSet(procedureRequestMap, codeMap, descriptions, trainingActivities);
        fillMapWithValueSet(procedureRequestMap, codeMap, descriptions, preventiveActivities);
        fillMapWithValueSet(procedureRequestMap, codeMap, descriptions, pathwaysServices);
        fillMapWithValueSet(procedureRequestMap, codeMap, descriptions, groupSessionActivities);
        fillMapWithValueSet(procedureRequestMap, codeMap, descriptions, otherActivities);

        // Example: top-level A with children H1.1 and X, where X has child Y, gives codeMap
        // H1.1→PERSONAL_CARE_CODE, X→A, Y→A; a request coded Y lands in A's list, one coded A also
        // does through the getOrDefault fallback, and one coded Z is skipped.
        for (CuraGrantedProcedureRequest request : procedureRequests) {
            String code = request.getCode().getCodingFirstRep().getCode();
            String key = codeMap.getOrDefault(code, code);
            List<CuraGrantedProcedureRequest> list = procedureRequestMap.get(key);
            // A code absent from every expansion resolves to itself and finds no list, so its
            // request is dropped without error.
            if (list == null) {
                continue;
            }
            list.add(request);
            procedureRequestMap.put(key, list);
        }
    }

    /**
     * Adds one entry per top-level code. processContains writes the group lists through the
     * procedureRequestMap field, which is the same object as the parameter when called from
     * loadMapsWithValueSets.
     */
    private void fillMapWithValueSet(Map<String, List<CuraGrantedProcedureRequest>> procedureRequestMap,
                                     Map<String, String> codeMap,
                                     Map<String, String> descriptions,
                                     CuraValueSet valueSet) {
        for (CuraValueSet.ExpansionContains contains : valueSet.getExpansion().getContainses()) {
            descriptions.put(contains.getCode(), contains.getDisplay());
            procedureRequestMap.put(contains.getCode(), new ArrayList<>());

            // A leaf top-level code maps to itself; one with children gets no self entry and
            // relies on the getOrDefault fallback.
            if (contains.getContainses().size() > 0) {
                processContains(contains, contains.getCode(), codeMap);
            } else {
                codeMap.put(contains.getCode(), contains.getCode());
            }
        }
    }

    /**
     * Recurses depth-first through all descendants and always passes the original top-level code,
     * so a grandchild maps to the top-level code, not to its own parent. A descendant in a group
     * set maps to the group key, but its own descendants still map to the top-level code unless
     * they are in a group set too.
     */
    private void processContains(CuraValueSet.ExpansionContains contains, String parentCode, Map<String, String> codeMap) {
        if (contains.getContainses().size() == 0) {
            return;
        }
        for (CuraValueSet.ExpansionContains child : contains.getContainses()) {
            if (personalCareCodesSet.contains(child.getCode())) {
                // The group list is created only once and shared, so group codes found under
                // different top-level codes, even in different value sets, feed one list.
                if (procedureRequestMap.get(PERSONAL_CARE_CODE) == null) {
                    procedureRequestMap.put(PERSONAL_CARE_CODE, new ArrayList<>());
                }
                codeMap.put(child.getCode(), PERSONAL_CARE_CODE);
            } else if (practicalHelpCodesSet.contains(child.getCode())) {
                if (procedureRequestMap.get(PRACTICAL_HELP_CODE) == null) {
                    procedureRequestMap.put(PRACTICAL_HELP_CODE, new ArrayList<>());
                }
                codeMap.put(child.getCode(), PRACTICAL_HELP_CODE);
            } else {
                codeMap.put(child.getCode(), parentCode);
            }
            processContains(child, parentCode, codeMap);
        }
    }

    /**
     * Compares with equals on the value set's own URL, so a null URL ends in a
     * NullPointerException rather than this IllegalArgumentException.
     */
    private void assertValidValueSet(CuraValueSet valueSet, String validUrl) {
        if (!valueSet.getUrl().equals(validUrl)) {
            throw new IllegalArgumentException("A value set with an invalid URL was provided: " + valueSet.getUrl());
        }
    }

    /**
     * Returns the live map, or null before the first load; each load assigns a new map, so a
     * reference taken earlier keeps the old contents.
     */
    public Map<String, String> getDescriptions() {
        return descriptions;
    }

    public Map<String, List<CuraGrantedProcedureRequest>> getProcedureRequestMap() {
        return procedureRequestMap;
    }
}
