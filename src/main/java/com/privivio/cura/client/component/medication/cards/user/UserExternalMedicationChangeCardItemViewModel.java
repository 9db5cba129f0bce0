/*
 * Builds the view model for one row of the external medication change card. A row is keyed either
 * by a change-flag group or by a date interval. The header label comes from the ResourceManager,
 * using the key's own resource key, and the type icon is hidden on every row.
 */
package com.privivio.cura.client.component.medication.cards.user;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardItemViewModel;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.domain.medication.overview.MedicationChangeFlagOverviewGroupType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * The item view model shown in the {@link com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCard}
 *
 * @param <T> the type. This is either of type {@link MedicationChangeFlagOverviewGroupType} or {@link OverviewItemDateIntervalType}
 */
public class UserExternalMedicationChangeCardItemViewModel<T extends Enum>
        extends AbstractOverviewCardItemViewModel<T, MedicationChangeFlagOverviewGroupType> {

    public UserExternalMedicationChangeCardItemViewModel(T type, CardOverviewItemModel itemModel, ResourceManager resourceManager) {
        super(type, itemModel, resourceManager);
    }

    @Override
    protected LabelWidgetViewModel createHeaderViewModel(T itemType) {

        // getDeclaringClass is used instead of getClass because an enum constant with its own body
        // has an anonymous subclass as its runtime class. The declaring class is always the enum
        // type itself, so the equality checks below still match such constants.
        Class<? extends Enum> typeClass = itemType.getDeclaringClass();
        LabelWidgetViewModel labelWidgetViewModel;
        if (typeClass.equals(MedicationChangeFlagOverviewGroupType.class)) {
            MedicationChangeFlagOverviewGroupType type = (MedicationChangeFlagOverviewGroupType) itemType;
            labelWidgetViewModel = new LabelWidgetViewModel(resourceManager.getResource(type.getResourceKey()));
        } else if (typeClass.equals(OverviewItemDateIntervalType.class)) {
            OverviewItemDateIntervalType type = (OverviewItemDateIntervalType) itemType;
            labelWidgetViewModel = new LabelWidgetViewModel(resourceManager.getResource(type.getResourceKey()));
        } else {
            // Only the two enum types handled above are accepted. Any other enum ends header
            // creation with an IllegalArgumentException that names the class.
            throw new IllegalArgumentException("Invalid type class " + typeClass);
        }

        return labelWidgetViewModel;
    }

    @Override
    protected IconViewModel<MedicationChangeFlagOverviewGroupType> createTypeViewModel(T itemType) {
        // The type icon is hidden no matter which key the row has.
        return IconViewModel.createGone();
    }
}
