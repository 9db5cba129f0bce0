/*
 * Serializable form of one theme in a social assessment, holding its code, target, current and
 * previous scores, three free-text notes, subtheme codes and client timestamps.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.SocialAssessment;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SocialAssessmentThemeDTO<T extends SocialAssessment> implements Serializable {

    public FHIRId id;
    public CodeDTO<T> code;

    public UnfinishedDocumentationDTO pinned;
    public CodeDTO<SocialAssessmentEvaluationValueSet> futureFunctionalScore;
    public CodeDTO<SocialAssessmentEvaluationValueSet> currentFunctionalScore;
    /**
     * Null when the source's previous assessment lacks a severity or a date; the theme mapper
     * applies that test.
     */
    public PreviousAssessmentScoreDTO previousFunctionalScore;

    public String informationFromCitizen;
    public String informationFromOthers;
    public String remarksFromSocialWorker;

    public Date lastEvaluationDate;

    /**
     * Starts as an empty list, so a blank theme from makeNew never has null subthemes.
     */
    public List<CodeDTO<T>> subthemes = new ArrayList<>();
    public ClientTimestampsDTO timestamp;
    /**
     * Set from the ID of the value set that the theme's code belongs to.
     */
    public String valueSetId;
}
