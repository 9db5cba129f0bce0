/*
 * Filter choices for citizen listings, each answering two independent questions: whether a citizen
 * with a given deceased flag should be shown, and whether one with a given hospital encounter
 * should be shown. Each check looks the constant up in two EnumSets, one for the positive case and
 * one for the negative case, and accepts when the set matching the citizen's case contains it.
 */
package com.privivio.cura.services.shared.housing;

import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.util.EnumSet;

public enum CustomOperationCitizenFilterParam {
    /**
     * Show all citizens
     */
    ALL,
    /**
     * Show all citizens who are not hospitalized
     */
    ALL_NOT_HOSPITALIZED,
    /**
     * Show all citizens who are not deceased
     */
    ALL_NOT_DEAD,
    /**
     * Show all citizens who are neither hospitalized nor deceased
     */
    ALL_NOT_HOSPITALIZED_AND_DEAD,
    /**
     * Show only citizens with an active hospitalization
     */
    HOSPITALIZED,
    /**
     * Show only deceased
     */
    @SuppressWarnings("unused")
    DEAD;

    public final static String CITIZEN_FILTER_PARAM = "citizenFilterParam";

    /**
     * ALL, ALL_NOT_HOSPITALIZED and HOSPITALIZED appear in both deceased sets, so they pass either
     * way. DEAD is only in SHOW_DECEASED, while ALL_NOT_DEAD and ALL_NOT_HOSPITALIZED_AND_DEAD are
     * only in this set.
     */
    private static EnumSet<CustomOperationCitizenFilterParam> SHOW_NOT_DECEASED = EnumSet.of(ALL, ALL_NOT_HOSPITALIZED, ALL_NOT_HOSPITALIZED_AND_DEAD, ALL_NOT_DEAD, HOSPITALIZED);

    private static EnumSet<CustomOperationCitizenFilterParam> SHOW_DECEASED = EnumSet.of(ALL, ALL_NOT_HOSPITALIZED, HOSPITALIZED, CustomOperationCitizenFilterParam.DEAD);

    private static EnumSet<CustomOperationCitizenFilterParam> SHOW_ADMITTED = EnumSet.of(ALL, ALL_NOT_DEAD, HOSPITALIZED, CustomOperationCitizenFilterParam.DEAD);

    private static EnumSet<CustomOperationCitizenFilterParam> SHOW_NOT_ADMITTED = EnumSet.of(ALL, ALL_NOT_HOSPITALIZED, ALL_NOT_DEAD, ALL_NOT_HOSPITALIZED_AND_DEAD, CustomOperationCitizenFilterParam.DEAD);

    public boolean filterByDeceasePresence(boolean isDeceased) {
        return ((SHOW_DECEASED.contains(this) && isDeceased) || (SHOW_NOT_DECEASED.contains(this) && !isDeceased));
    }

    /**
     * A null model counts as not admitted. Example: HOSPITALIZED with a null model fails, since it
     * is absent from SHOW_NOT_ADMITTED and the admitted branch needs a non-null active model.
     * ALL_NOT_DEAD passes for any model because it is in both sets.
     */
    public boolean filterByAdmissionStatus(HospitalEncounterModel hospitalEncounterModel) {
        return (SHOW_NOT_ADMITTED.contains(this) && (hospitalEncounterModel == null || !hospitalEncounterModel.isActive()) ||
                (SHOW_ADMITTED.contains(this) && (hospitalEncounterModel != null && hospitalEncounterModel.isActive()))
        );
    }
}
