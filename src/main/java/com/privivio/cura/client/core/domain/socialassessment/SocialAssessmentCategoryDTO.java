/*
 * Serializable view of one assessment category: its code plus the themes listed under it.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.SocialAssessment;

import java.io.Serializable;
import java.util.List;

public class SocialAssessmentCategoryDTO<T extends SocialAssessment> implements Serializable {

    public CodeDTO<T> code;

    /**
     * When built by the category mapper, holds one entry per child coding of the category, in
     * value-set order.
     */
    public List<SocialAssessmentThemeDTO> themes;
}
