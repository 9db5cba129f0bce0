/*
 * Abstract base that serves the area operations of AssessmentConditionsAreaService through a
 * Kotlin multiplatform service API (S) instead of the FHIR wrapper path. Each override turns
 * FHIRId arguments into plain ids with toId(), calls kmpServiceAPI, casts the result to KA and
 * converts it to the Java DTO A with kmpMapper. Saves work the other way round: they convert A to
 * the Kotlin DTO before the call and convert the reply back. The parent's hooks for the wrapper
 * class and value-set class throw IllegalCallerException, and its mapper hook returns null.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsAreaMapper;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsKMPMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.cura.model.IAssessmentConditionArea;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IAssessmentConditionsAreaServiceAPI;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.List;

/**
 * Type parameters are bound in pairs, one to a Java type and one to the same-named type under the
 * kotlin packages. M must be a mapper over exactly those pairs.
 */
public abstract class AssessmentConditionsAreaKMPService<V extends ValueSetDeclaration, KV extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration,
        VL1 extends ValueSetDeclaration, KVL1 extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration,
        VL2 extends ValueSetDeclaration, KVL2 extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration,
            D extends AssessmentConditionDTO<VL1, VL2>,
            KD extends com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO<KVL1, KVL2>,
            A extends AssessmentConditionAreaDTO<VL1>,
            KA extends com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO<KVL1>,
            F extends FhirWrapper & AssessmentConditionArea,
            KF extends IAssessmentConditionArea,
            C extends FhirWrapper & AssessmentCondition,
            S extends IAssessmentConditionsAreaServiceAPI<KVL1, KA, KF>,
            M extends AssessmentConditionsKMPMapper<V, KV, VL1, KVL1, VL2, KVL2, D, KD, A, KA>
            > extends AssessmentConditionsAreaService<F, VL1, A, C> {

    /**
     * Both fields are set once by the constructor and used by every override.
     */
    protected S kmpServiceAPI;
    protected M kmpMapper;

    protected AssessmentConditionsAreaKMPService(FhirServiceWrapper fhirServiceWrapper,
                                        ValueSetService valueSetService,
                                        TimestampService timestampService,
                                        UserContext userContext,
                                        ResourceManager resourceManager,
                                        S assessmentConditionsAreaServiceAPI,
                                        M assessmentConditionsKMPMapper
    ) {
        // The parent still receives the FHIR and value-set dependencies even though the overrides
        // below do not use them.
        super(
                fhirServiceWrapper,
                valueSetService,
                timestampService,
                userContext,
                resourceManager
        );
        this.kmpServiceAPI = assessmentConditionsAreaServiceAPI;
        this.kmpMapper = assessmentConditionsKMPMapper;
    }


    @Override
    public A initializeArea(FHIRId citizenId, String areaCode) throws PlatformServiceException {
        // KA is erased, so this cast checks nothing at runtime. A wrong runtime type from the API
        // would surface only inside mapToJava or later.
        var dto = this.kmpServiceAPI.initializeArea(citizenId.toId(), areaCode);
        return this.kmpMapper.mapToJava((KA) dto);
    }

    @Override
    public A readAreaWithVersion(FHIRId versionedIdToRead) throws PlatformServiceException {
        var dto = this.kmpServiceAPI.readAreaWithVersion(versionedIdToRead.toId());
        return this.kmpMapper.mapToJava( (KA) dto);
    }

    @Override
    public A readArea(FHIRId id) throws PlatformServiceException {
        var dto = this.kmpServiceAPI.readArea(id.toId());
        return this.kmpMapper.mapToJava((KA) dto);
    }

    @Override
    public A findArea(FHIRId citizenId, String areaCode) throws PlatformServiceException {
        var dto =  this.kmpServiceAPI.findArea(citizenId.toId(), areaCode);
        return this.kmpMapper.mapToJava((KA) dto);
    }

    @Override
    public A saveArea(A assessmentConditionAreaDTO) throws PlatformServiceException {
        // The DTO goes to the API in its Kotlin form, and the area the API returns is converted
        // back.
        var dto = this.kmpServiceAPI.saveArea(
                this.kmpMapper.mapToKotlin(assessmentConditionAreaDTO)
        );
        return this.kmpMapper.mapToJava((KA) dto);
    }

    @Override
    public A saveArea(A assessmentConditionAreaDTO, boolean propagateFollowUpAndLastAsserted) throws PlatformServiceException {
        // propagateFollowUpAndLastAsserted is handed to the Kotlin API unchanged.
        var dto = this.kmpServiceAPI.saveArea(
                this.kmpMapper.mapToKotlin(assessmentConditionAreaDTO),
                propagateFollowUpAndLastAsserted
        );
        return this.kmpMapper.mapToJava((KA) dto);
    }

    @Override
    public List<A> saveAreas(List<A> assessmentConditionAreaDTOs) throws PlatformServiceException {
        // Lists are converted whole with the mapper's list methods. The unchecked cast to List<KA>
        // is likewise not checked element by element.
        var kmpAreas = this.kmpServiceAPI.saveAreas(
                this.kmpMapper.mapToKotlinAreas(assessmentConditionAreaDTOs)
        );
        return this.kmpMapper.mapToJavaAreas((List<KA>) kmpAreas);
    }

    @Override
    public A markAreaAsNotRelevant(FHIRId citizenId, String areaCode) throws PlatformServiceException {
        // Marking is done entirely by the Kotlin API from the citizen id and area code, and the
        // returned area is converted.
        var dto = this.kmpServiceAPI.markAreaAsNotRelevant(citizenId.toId(), areaCode);
        return this.kmpMapper.mapToJava((KA) dto);
    }

    @Override
    public A markAreaAsRelevant(FHIRId citizenId, String areaCode) throws PlatformServiceException {
        var dto = this.kmpServiceAPI.markAreaAsRelevant(citizenId.toId(), areaCode);
        return this.kmpMapper.mapToJava((KA) dto);
    }


    @Override
    protected Class<F> getFhirWrapperDefinition() {
        // Subclasses of this class are not expected to reach this hook, and any call fails at
        // once.
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected Class<VL1> getAreaValueSetDefinition() {
        throw new IllegalCallerException("Not implemented - use multiplatform version instead");
    }

    @Override
    protected AssessmentConditionsAreaMapper<F, VL1, A> getMapper() {
        // Returns null, so any caller that uses this mapper gets a NullPointerException.
        return null;
    }


}
