/*
 * Resolves the text for an activity competence level by mapping each value-set constant to a fixed
 * resource key and reading that key from a ResourceManager.
 */
package com.privivio.cura.client.core.domain.practitioner;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

public class ActivityCompetenceLevelResources
{

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ActivityCompetenceLevelResources(){}

    /**
     * A null level returns null without consulting resourceManager. Any other level passes its key
     * along, so HELPER, for example, reads activity_competence_helper.
     */
    public static String getResource(ActivityCompetenceLevelValueSet activityCompetenceLevelValueSet, ResourceManager resourceManager)
    {
        if(activityCompetenceLevelValueSet == null)
            return null;

        return resourceManager.getResource(getResourceKey(activityCompetenceLevelValueSet));
    }

    private static String getResourceKey(ActivityCompetenceLevelValueSet activityCompetenceLevelValueSet)
    {
        switch (activityCompetenceLevelValueSet)
        {
            case NURSE_THERAPIST:
                return "activity_competence_nurse_therapist";

            case ASSISTANT_WITH_TRAINING:
                return "activity_competence_assistant_with_training";

            case ASSISTANT:
                return "activity_competence_assistant";

            case HELPER_WITH_TRAINING:
                return "activity_competence_helper_with_training";

            case HELPER:
                return "activity_competence_helper";

            case NO_COMPETENCE:
                return "activity_competence_no_competence";
        }
        // Reached only for a constant with no case above. A new enum value therefore needs its own
        // key here, or lookups for it throw.
        throw new IllegalStateException("Unknown ActivityCompetenceLevelValueSet " + activityCompetenceLevelValueSet);
    }
}
