/*
 * Converts assessment condition DTOs between the Java client classes and their Kotlin
 * multiplatform counterparts. Implementations supply four factories that create empty concrete
 * condition and area DTOs. The default methods fill those DTOs field by field and hand shared
 * values such as ids, codes, timestamps and dates to KMPJavaMapper. Card and overview DTOs convert
 * only from Kotlin to Java, descending through areas and conditions to the single-condition
 * mapper, while condition and area DTOs convert both ways, singly or as lists. Each
 * this::mapToJava reference resolves to the overload that matches the stream's element type.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public interface AssessmentConditionsKMPMapper<
        V extends ValueSetDeclaration,
        KV extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration,
        VL1 extends ValueSetDeclaration,
        KVL1 extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration,
        VL2 extends ValueSetDeclaration,
        KVL2 extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration,
        D extends AssessmentConditionDTO<VL1, VL2>,
        KD extends com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO<KVL1, KVL2>,
        A extends AssessmentConditionAreaDTO<VL1>,
        KA extends com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO<KVL1>
> {

    /**
     * Every mapped DTO is filled into the object returned here, so each call must return a new
     * instance or results would overwrite each other.
     */
    D createJavaConditionDTO();

    KD createKotlinConditionDTO();

    A createJavaConditionAreaDTO();

    KA createKotlinConditionAreaDTO();

    default AssessmentConditionsCardDTO<VL1, VL2, D> mapToJava(
            com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsCardDTO<KVL1, KVL2, KD> kotlinDTO) {
        AssessmentConditionsCardDTO<VL1, VL2, D> javaDTO = new AssessmentConditionsCardDTO<>();

        // An empty Kotlin area list leaves javaDTO.areas at whatever default the Java card DTO was
        // constructed with.
        if (!kotlinDTO.getAreas().isEmpty()) {
            javaDTO.areas = kotlinDTO.getAreas().stream()
                    .map(this::mapToJava)
                    .collect(Collectors.toList());
        }

        return javaDTO;
    }

    default AssessmentConditionsCardAreaDTO<VL1, VL2, D> mapToJava(
            com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsCardAreaDTO<KVL1, KVL2, KD> kotlinDTO) {
        AssessmentConditionsCardAreaDTO<VL1, VL2, D> javaDTO = new AssessmentConditionsCardAreaDTO<>();

        // The area is converted by KMPJavaMapper directly, not by this interface's area mapper.
        javaDTO.area = KMPJavaMapper.mapToJava(kotlinDTO.getArea());

        // A null or empty condition list, a null id and blank notes (including notes of only
        // whitespace) are left at the Java DTO's defaults instead of being copied.
        if (kotlinDTO.getConditions() != null && !kotlinDTO.getConditions().isEmpty()) {
            javaDTO.conditions = kotlinDTO.getConditions().stream()
                    .map(this::mapToJava)
                    .collect(Collectors.toList());
        }
        if (kotlinDTO.getId() != null) {
            javaDTO.id = KMPJavaMapper.mapToJava(kotlinDTO.getId());
        }
        if (!StringUtils.isBlank(kotlinDTO.getNotes())) {
            javaDTO.notes = kotlinDTO.getNotes();
        }

        return javaDTO;
    }

    default AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> mapToJava(
            com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewDTO<KV, KVL1, KVL2, KA, KD> kotlinDTO) {
        AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> javaDTO = new AssessmentConditionsOverviewDTO<>();

        // Unlike the card mapper, this replaces the list unconditionally, so an empty Kotlin list
        // gives an empty Java list.
        javaDTO.overviewAreas = kotlinDTO.getOverviewAreas().stream()
                .map(this::mapToJava)
                .collect(Collectors.toList());

        return javaDTO;
    }

    default AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> mapToJava(
            com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO<KV, KVL1, KVL2, KA, KD> kotlinAreaDTO) {
        AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> javaAreaDTO = new AssessmentConditionsOverviewAreaDTO<>();

        javaAreaDTO.code = KMPJavaMapper.mapToJava(kotlinAreaDTO.getCode());
        // Goes through mapToJava(KA), so a null Kotlin area becomes a null Java area.
        javaAreaDTO.area = this.mapToJava(kotlinAreaDTO.getArea());
        javaAreaDTO.overviewConditions = kotlinAreaDTO.getOverviewConditions().stream()
                .map(this::mapToJava)
                .collect(Collectors.toList());

        return javaAreaDTO;
    }

    default AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> mapToJava(
            com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO<KV, KVL1, KVL2, KD> kotlinConditionDTO) {
        AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> javaConditionDTO = new AssessmentConditionsOverviewConditionDTO<>();

        javaConditionDTO.code = KMPJavaMapper.mapToJava(kotlinConditionDTO.getCode());
        // A null Kotlin condition becomes null here, because mapToJava(KD) passes null through.
        javaConditionDTO.condition = this.mapToJava(kotlinConditionDTO.getCondition());
        javaConditionDTO.hasReferencedConditions = kotlinConditionDTO.getHasReferencedConditions();

        return javaConditionDTO;
    }

    /**
     * Returning null for null input lets nested optional conditions pass through the overview
     * mappers unchanged.
     */
    default D mapToJava(KD kotlinDTO) {
        if (kotlinDTO == null) {
            return null;
        }
        D javaDTO = createJavaConditionDTO();

        javaDTO.id = KMPJavaMapper.mapToJava(kotlinDTO.getId());
        javaDTO.citizenId = KMPJavaMapper.mapToJava(kotlinDTO.getCitizenId());
        javaDTO.originalId = KMPJavaMapper.mapToJava(kotlinDTO.getOriginalId());
        javaDTO.code = KMPJavaMapper.mapToJava(kotlinDTO.getCode());
        javaDTO.area = KMPJavaMapper.mapToJava(kotlinDTO.getArea());
        javaDTO.timestamps = KMPJavaMapper.mapToJava(kotlinDTO.getTimestamps());
        javaDTO.lastAssessedDate = KMPJavaMapper.mapToJava(kotlinDTO.getLastAssessedDate());
        javaDTO.unfinished = KMPJavaMapper.mapToJava(kotlinDTO.getUnfinished());
        javaDTO.isExpired = kotlinDTO.isExpired();

        return javaDTO;
    }

    default KD mapToKotlin(D javaDTO) {
        if (javaDTO == null) {
            return null;
        }
        KD kotlinDTO = createKotlinConditionDTO();

        // citizenId, code and area are assigned as public fields while the other values go through
        // setters; both forms must match how the Kotlin class exposes each property.
        kotlinDTO.setId(KMPJavaMapper.mapToKotlin(javaDTO.id));
        kotlinDTO.setOriginalId(KMPJavaMapper.mapToKotlin(javaDTO.originalId));
        kotlinDTO.citizenId = KMPJavaMapper.mapToKotlin(javaDTO.citizenId);
        kotlinDTO.code = KMPJavaMapper.mapToKotlin(javaDTO.code);
        kotlinDTO.area = KMPJavaMapper.mapToKotlin(javaDTO.area);
        kotlinDTO.setTimestamps(KMPJavaMapper.mapToKotlin(javaDTO.timestamps));
        kotlinDTO.setLastAssessedDate(KMPJavaMapper.mapToKotlin(javaDTO.lastAssessedDate));
        kotlinDTO.setUnfinished(KMPJavaMapper.mapToKotlin(javaDTO.unfinished));
        kotlinDTO.setExpired(javaDTO.isExpired);

        return kotlinDTO;
    }

    /**
     * Null or empty input returns Collections.emptyList(), which cannot be modified, so callers
     * must not add to the result; null elements of a non-empty list map to null.
     */
    default List<D> mapToJava(List<KD> kotlinDTOs) {
        if (kotlinDTOs == null || kotlinDTOs.isEmpty()) return Collections.emptyList();
        return kotlinDTOs.stream().map(this::mapToJava).collect(Collectors.toList());
    }

    /**
     * Same contract as the Java-bound list mapper: null or empty gives an immutable empty list.
     */
    default List<KD> mapToKotlin(List<D> javaDTOs) {
        if (javaDTOs == null || javaDTOs.isEmpty()) return Collections.emptyList();
        return javaDTOs.stream().map(this::mapToKotlin).collect(Collectors.toList());
    }

    /**
     * Area DTOs carry isRelevant instead of the condition-only fields such as area,
     * lastAssessedDate and unfinished.
     */
    default A mapToJava(KA kotlinDTO) {
        if (kotlinDTO == null) {
            return null;
        }
        A javaDTO = createJavaConditionAreaDTO();

        javaDTO.id = KMPJavaMapper.mapToJava(kotlinDTO.getId());
        javaDTO.originalId = KMPJavaMapper.mapToJava(kotlinDTO.getOriginalId());
        javaDTO.citizenId = KMPJavaMapper.mapToJava(kotlinDTO.getCitizenId());
        javaDTO.code = KMPJavaMapper.mapToJava(kotlinDTO.getCode());
        javaDTO.timestamps = KMPJavaMapper.mapToJava(kotlinDTO.getTimestamps());
        javaDTO.isRelevant = kotlinDTO.isRelevant();

        return javaDTO;
    }

    default KA mapToKotlin(A javaDTO) {
        if (javaDTO == null) {
            return null;
        }
        KA kotlinDTO = createKotlinConditionAreaDTO();

        kotlinDTO.setId(KMPJavaMapper.mapToKotlin(javaDTO.id));
        kotlinDTO.setOriginalId(KMPJavaMapper.mapToKotlin(javaDTO.originalId));
        kotlinDTO.citizenId = KMPJavaMapper.mapToKotlin(javaDTO.citizenId);
        kotlinDTO.code = KMPJavaMapper.mapToKotlin(javaDTO.code);
        kotlinDTO.setTimestamps(KMPJavaMapper.mapToKotlin(javaDTO.timestamps));
        kotlinDTO.setRelevant(javaDTO.isRelevant);

        return kotlinDTO;
    }

    /**
     * These list methods need their own names because mapToJava(List<KA>) would have the same
     * erasure as mapToJava(List<KD>), and Java does not allow both overloads.
     */
    default List<A> mapToJavaAreas(List<KA> kotlinDTOs) {
        if (kotlinDTOs == null || kotlinDTOs.isEmpty()) return Collections.emptyList();
        return kotlinDTOs.stream().map(this::mapToJava).collect(Collectors.toList());
    }

    default List<KA> mapToKotlinAreas(List<A> javaDTOs) {
        if (javaDTOs == null || javaDTOs.isEmpty()) return Collections.emptyList();
        return javaDTOs.stream().map(this::mapToKotlin).collect(Collectors.toList());
    }
}
