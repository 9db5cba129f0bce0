/*
 * Assembles a SocialAssessmentCategoryDTO for one category of a value set. Each from* method turns
 * every stored condition into a theme DTO, attaching the client timestamps found under that
 * condition's id, then hands the themes to constructDTO. mapDTO instead starts from no themes.
 * getThemesForCategory then walks the category's child codings from the value set. For each coding
 * it reuses the mapped theme with the same code or makes a blank one, so the result has exactly
 * one theme per child coding whichever conditions exist.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.SocialAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SocialAssessmentCategoryDTOMapper {

    /**
     * Every theme in the result is blank, because the list of existing themes passed on is empty.
     */
    public static <T extends SocialAssessment> SocialAssessmentCategoryDTO mapDTO(ValueSet<T> valueSet, Coding<T> categoryCoding) {
        SocialAssessmentCategoryDTO categoryDTO = new SocialAssessmentCategoryDTO();
        categoryDTO.code = CodeDTO.mapDTO(categoryCoding);
        categoryDTO.themes = getThemesForCategory(Collections.emptyList(), valueSet, categoryCoding);
        return categoryDTO;
    }

    /**
     * Timestamps are looked up by the condition's id; with a standard Map, a missing entry leaves
     * that theme's timestamp null.
     */
    public static <T extends SocialAssessment> SocialAssessmentCategoryDTO<T> fromBodySocial(List<CuraBodySocialCondition> bodyConditions, Map<IdDt, ClientTimestampsDTO> timestamps, ValueSet<T> valueSet, Coding<T> category) {
        List<Coding<T>> childCodingsFromParentCoding = valueSet.getChildCodingsFromParentCoding(category);

        List<SocialAssessmentThemeDTO> themeDTOS = new ArrayList<>(bodyConditions.size());
        for (CuraBodySocialCondition body : bodyConditions) {
            themeDTOS.add(SocialAssessmentThemeDTOMapper.map(body, timestamps.get(body.getId()), valueSet.ID));
        }
        return constructDTO(themeDTOS, valueSet, category);
    }

    public static <T extends SocialAssessment> SocialAssessmentCategoryDTO<T> fromActivitiesParticipation(List<CuraActivitiesParticipationCondition> activitiesParticipation, Map<IdDt, ClientTimestampsDTO> timestamps, ValueSet<T> valueSet, Coding<T> category) {
        List<Coding<T>> childCodingsFromParentCoding = valueSet.getChildCodingsFromParentCoding(category);

        List<SocialAssessmentThemeDTO> themeDTOS = new ArrayList<>(activitiesParticipation.size());
        for (CuraActivitiesParticipationCondition ap : activitiesParticipation) {
            themeDTOS.add(SocialAssessmentThemeDTOMapper.map(ap, timestamps.get(ap.getId()), valueSet.ID));
        }
        return constructDTO(themeDTOS, valueSet, category);
    }

    public static <T extends SocialAssessment> SocialAssessmentCategoryDTO<T> fromEnvironmental(List<CuraEnvironmentalFactorsCondition> environmental, Map<IdDt, ClientTimestampsDTO> timestamps, ValueSet<T> valueSet, Coding<T> category) {
        List<Coding<T>> childCodingsFromParentCoding = valueSet.getChildCodingsFromParentCoding(category);

        List<SocialAssessmentThemeDTO> themeDTOS = new ArrayList<>(environmental.size());
        for (CuraEnvironmentalFactorsCondition e : environmental) {
            themeDTOS.add(SocialAssessmentThemeDTOMapper.map(e, timestamps.get(e.getId()), valueSet.ID));
        }
        return constructDTO(themeDTOS, valueSet, category);
    }

    /**
     * Shared final step of the from* methods: sets the category code and aligns the mapped themes
     * with the value set's child codings.
     */
    private static <T extends SocialAssessment> SocialAssessmentCategoryDTO<T> constructDTO(List<SocialAssessmentThemeDTO> themes, ValueSet<T> valueSet, Coding<T> category) {
        SocialAssessmentCategoryDTO categoryDTO = new SocialAssessmentCategoryDTO();
        categoryDTO.code = CodeDTO.mapDTO(category);
        categoryDTO.themes = getThemesForCategory(themes, valueSet, category);
        return categoryDTO;
    }

    /**
     * Example: child codings A, B and C, with mapped themes for C and X, give [blank A, blank B,
     * C]. X is dropped because no child coding matches it, and order follows the value set, not
     * the input list.
     */
    private static <T extends SocialAssessment> List<SocialAssessmentThemeDTO> getThemesForCategory(List<SocialAssessmentThemeDTO> themes, ValueSet<T> valueSet, Coding<T> category) {
        List<Coding<T>> childCodingsFromParentCoding = valueSet.getChildCodingsFromParentCoding(category);
        List<SocialAssessmentThemeDTO> themeDTOS = new ArrayList<>();
        // Use the existing theme for each child coding, or an empty one when none is documented
        for (Coding coding : childCodingsFromParentCoding) {
            // Matching is by code string only: equals is called on the theme's code value, and
            // null is the fallback when no theme matches.
            SocialAssessmentThemeDTO themeDTO = Iterables.findOne(themes, theme -> theme.code.code.equals(coding.getCode()), null);
            if (themeDTO != null) {
                themeDTOS.add(themeDTO);
            } else {
                // A blank theme carries only code and valueSetId; id, scores, notes, pinned and
                // timestamp stay null, and subthemes stays an empty list.
                themeDTOS.add(SocialAssessmentThemeDTOMapper.makeNew(coding, valueSet.ID));
            }
        }

        return themeDTOS;
    }
}
