/*
 * Adapts the Java assessment-conditions service contract to a Kotlin multiplatform service. Each
 * overridden operation converts its FHIRId to the Kotlin Id, calls the matching method on
 * kmpServiceAPI, and turns the Kotlin result back into Java DTOs with kmpMapper.mapToJava. The two
 * saveCondition overloads also map the incoming Java DTO with mapToKotlin first. getMapper returns
 * null, and the four value-set and coding hooks throw IllegalCallerException whenever they are
 * called, so conversion is done by kmpMapper instead.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsKMPMapper;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IAssessmentConditionsServiceAPI;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;

import java.util.List;

/**
 *
 * @param <V> {@link ValueSetDeclaration} class representing the whole
 * Assessment conditions ValueSet
 * @param <KV> kotlin version of V
 * @param <VL1> {@link ValueSetDeclaration} class representing the area
 * ValueSet
 * @param <KVL1> kotlin version of VL1
 * @param <VL2> {@link ValueSetDeclaration} class representing the condition
 * ValueSet
 * @param <KVL2> kotlin version of VL2
 * @param <D> DTO Class representing an assessment condition
 * @param <KD> kotlin version of DTO
 * @param <A> DTO Class representing an assessment condition area
 * @param <KA> kotlin version of A
 * @param <C> FHIR Resource, either Condition or Category
 * @param <S> Service API implementation
 * @param <M> Mapper between KMP and Java DTOs
 */
public abstract class AssessmentConditionsKMPService<V extends ValueSetDeclaration, KV extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration, VL1 extends ValueSetDeclaration, KVL1 extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration, VL2 extends ValueSetDeclaration, KVL2 extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration, D extends AssessmentConditionDTO<VL1, VL2>, KD extends com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO<KVL1, KVL2>, A extends AssessmentConditionAreaDTO<VL1>, KA extends com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO<KVL1>, C extends FhirWrapper & AssessmentCondition, S extends IAssessmentConditionsServiceAPI<KV, KVL1, KVL2, KA, KD>, M extends AssessmentConditionsKMPMapper<V, KV, VL1, KVL1, VL2, KVL2, D, KD, A, KA>>
        extends AssessmentConditionsService<V, VL1, VL2, C, A, D> {
    /**
     * Converts in both directions between the Java DTOs and their Kotlin counterparts; assigned
     * once in the constructor and used by every delegating method.
     */
    protected M kmpMapper;
    /**
     * Kotlin service that performs all reads, initialisation, saves and printing for this class;
     * assigned once in the constructor.
     */
    protected S kmpServiceAPI;

    protected AssessmentConditionsKMPService(
            FhirServiceWrapper fhirServiceWrapper,
            ValueSetService valueSetService,
            TimestampService timestampService,
            UserContext userContext,
            ResourceManager resourceManager,
            AssessmentConditionMappingService assessmentConditionMappingService,
            S assessmentConditionsServiceAPI,
            M assessmentConditionsKMPMapper
    ) {
        // The superclass receives null as its seventh argument; the operations overridden here go
        // to kmpServiceAPI instead.
        super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, null);
        this.kmpServiceAPI = assessmentConditionsServiceAPI;
        this.kmpMapper = assessmentConditionsKMPMapper;
    }

    @Override
    public AssessmentConditionsCardDTO<VL1, VL2, D> getAssessmentConditionsForCard(FHIRId citizenId) throws PlatformServiceException {
        // toId turns the Java FHIRId into the Kotlin Id. Java overload resolution on the static
        // type of dto chooses the card variant of mapToJava here, and the overview,
        // single-condition and list variants in the methods below.
        var dto = this.kmpServiceAPI.getAssessmentConditionsForCard(citizenId.toId());
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> getAssessmentConditionsForOverview(FHIRId citizenId) throws PlatformServiceException {
        var dto = this.kmpServiceAPI.getAssessmentConditionsForOverview(citizenId.toId());
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public D readConditionWithVersion(FHIRId versionedIdToRead) throws PlatformServiceException {
        // The whole versioned id goes through toId, unlike readCondition below, which builds its
        // Id by hand.
        var dto = this.kmpServiceAPI.readConditionWithVersion(versionedIdToRead.toId());
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public D readCondition(FHIRId id) throws PlatformServiceException {
        // Only getIdPart of the given id is passed, with the resource type fixed to "Condition"
        // and null as the third Id argument.
        var dto = this.kmpServiceAPI.readCondition(new Id("Condition", id.getIdPart(), null));
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public D initializeCondition(FHIRId citizenId, String conditionCode) throws PlatformServiceException {
        // The citizen id and the raw condition code go to the Kotlin service unchanged, and the
        // DTO it builds is mapped back.
        var dto = this.kmpServiceAPI.initializeCondition(citizenId.toId(), conditionCode);
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public D readConditionByCode(FHIRId citizenId, String conditionCode) throws PlatformServiceException {
        var dto = this.kmpServiceAPI.readConditionByCode(citizenId.toId(), conditionCode);
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public D saveCondition(D assessmentConditionDTO) throws PlatformServiceException {
        // Three steps run in order: map the Java DTO to Kotlin, save it, then map the saved Kotlin
        // result back. The DTO returned is built from the saved result.
        var dto = this.kmpServiceAPI.saveCondition(this.kmpMapper.mapToKotlin(assessmentConditionDTO));
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public D saveCondition(D assessmentConditionDTO, boolean unfinished) throws PlatformServiceException {
        // Same sequence as the one-argument overload, with the unfinished flag passed through
        // unchanged.
        var dto = this.kmpServiceAPI.saveCondition(this.kmpMapper.mapToKotlin(assessmentConditionDTO), unfinished);
        return this.kmpMapper.mapToJava(dto);
    }

    @Override
    public List<D> getConditionsDTOForCitizen(FHIRId citizenId) throws PlatformServiceException {
        // The list overload of mapToJava converts each Kotlin DTO in the list.
        List<KD> kdList = this.kmpServiceAPI.getConditionsForCitizen(citizenId.toId());
        return this.kmpMapper.mapToJava(kdList);
    }

    public String print(FHIRId citizenId) throws PlatformServiceException, ServiceException {
        // Returns the Kotlin service's string without any mapping.
        return this.kmpServiceAPI.print(citizenId.toId());
    }

    @Override
    protected AssessmentConditionsMapper<V, VL1, VL2, C, D> getMapper() {
        // Returns null because the Java-side mapper is not used here; all conversion goes through
        // kmpMapper.
        return null;
    }

    @Override
    protected Class<VL1> getAreaValueSetDefinition() {
        // Throws an unchecked IllegalCallerException on every call; the three hooks below do the
        // same.
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected Class<V> getFullValueSetDefinition() {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected Class<VL2> getConditionValueSetDefinition() {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected Coding<VL1> getAreaCodeFromCondition(C condition) {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }
}
