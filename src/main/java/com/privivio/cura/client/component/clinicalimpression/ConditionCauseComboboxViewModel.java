package com.privivio.cura.client.component.clinicalimpression;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Combobox model for choosing a condition cause, listing both functional ability and health
 * condition value sets.
 */
public class ConditionCauseComboboxViewModel extends ComboboxViewModel<CuraInlineValueSet> {
    private final ResourceManager resourceManager;

    public ConditionCauseComboboxViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Creates a list of {@link CuraInlineValueSet} sorted by area and condition. The parent value set is added to the
     * list and the current value set is excluded from it
     *
     * @param functionalAbilityConditionValueSets all functional ability condition value sets that should be included in
     *                                            the list
     * @param healthConditionValueSets            all health condition value sets that should be included in the list
     * @param conditionCauseValueSet              the current value set
     * @param parentValueSet                      the parent value set
     * @return a list of sorted items
     */
    public static List<CuraInlineValueSet> createConditionCauseList(Collection<FunctionalAbilityConditionValueSet> functionalAbilityConditionValueSets,
                                                                    Collection<HealthConditionValueSet> healthConditionValueSets,
                                                                    CuraInlineValueSet conditionCauseValueSet, CuraInlineValueSet parentValueSet) {
        List<CuraInlineValueSet> conditionCauseValueSets = new ArrayList<>();
        if (parentValueSet != null) {
            if (parentValueSet instanceof FunctionalAbilityConditionValueSet) {
                // The parent is added to the caller's own collection, so the caller sees it
                // afterwards; an unmodifiable collection would fail here.
                functionalAbilityConditionValueSets.add((FunctionalAbilityConditionValueSet) parentValueSet);
            } else if (parentValueSet instanceof HealthConditionValueSet) {
                healthConditionValueSets.add((HealthConditionValueSet) parentValueSet);
            }
        }

        // Functional ability conditions always come before health conditions in the resulting
        // list.
        conditionCauseValueSets.addAll(ConditionUtil.sortFunctionalAbilities(functionalAbilityConditionValueSets));
        conditionCauseValueSets.addAll(ConditionUtil.sortHealthCondtions(healthConditionValueSets));

        // Removes only the first equal entry; a null current value set leaves the list unchanged.
        conditionCauseValueSets.remove(conditionCauseValueSet);

        return conditionCauseValueSets;
    }

    @Override
    public void setComboboxValues(List<CuraInlineValueSet> comboboxValues) {
        // The blank entry is inserted after the base class has stored the values, so it always
        // sits at index 0.
        super.setComboboxValues(comboboxValues);
        //blank value
        getComboboxValues().add(0, null);
    }

    @Override
    public String translateComboboxValueToDisplayText(CuraInlineValueSet item) {
        // The blank entry at index 0 is null and falls into the exception branch of the display
        // text method, so it must be handled before reaching this call.
        return ConditionUtil.getDisplayTextForConditionCauses(item, resourceManager);
    }
}
