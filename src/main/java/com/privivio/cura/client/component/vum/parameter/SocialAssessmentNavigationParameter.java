/*
 * Carries one social assessment category as a navigation parameter, so the screen navigated to can
 * read it back through the getter. The reference is stored as given, with no null check or copy.
 */
package com.privivio.cura.client.component.vum.parameter;

import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentCategoryDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class SocialAssessmentNavigationParameter implements NavigationParameter {

    SocialAssessmentCategoryDTO socialAssessmentCategoryDTO;

    public SocialAssessmentNavigationParameter(SocialAssessmentCategoryDTO socialAssessmentCategoryDTO) {
        this.socialAssessmentCategoryDTO = socialAssessmentCategoryDTO;
    }

    public SocialAssessmentCategoryDTO getSocialAssessmentCategoryDTO() {
        return socialAssessmentCategoryDTO;
    }
}
