/*
 * Serializable carrier with public fields for one social assessment theme. Its type parameter
 * fixes the value set family of the category, theme and sub-theme codes, while severity and target
 * severity always use the evaluation value set. Vum1Service fills every field. The type tag tells
 * Vum1ThemeService which resource class to re-read, and the id supplies the version reported as a
 * SingleVersionedModel.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.SocialAssessment;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Vum1ThemeDTO < T extends SocialAssessment > implements SingleVersionedModel, Serializable {

    public Vum1DataTypeEnum type;
    public FHIRId id;
    public CodeDTO<T> category;
    public CodeDTO<T> theme;
    public CodeDTO<SocialAssessmentEvaluationValueSet> severity;
    public CodeDTO<SocialAssessmentEvaluationValueSet> targetSeverity;
    public Date lastAssessed;
    public String noteFromCitizen;
    public String noteFromOther;
    public String noteFromProfessional;
    public UnfinishedDocumentationDTO unfinished;
    public ClientTimestampsDTO timestamps;
    public List<CodeDTO<T>> subThemes;

    /**
     * Returns null when there is no id or the id has no version; otherwise the version is
     * converted with Long.valueOf, so a version of 4 gives 4L.
     */
    @Override
    public Long getModelResourceVersionId() {
        return id == null || id.getVersion() == null ? null : Long.valueOf(id.getVersion());
    }

    public enum Vum1DataTypeEnum {
        BODY_SOCIAL,
        ENVIRONMENTAL_FACTORS,
        ACTIVITIES_PARTICIPATION
    }
}
