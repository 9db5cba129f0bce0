/*
 * Holds the display state of one rehabilitation plan mapping item for a checkbox list. The
 * constructor stores the item's two ids from the DTO, builds a two-line label, seeds the checkbox
 * with the mapped flag, and marks the item closed when its end date lies before today. Nothing is
 * recomputed later, so the closed flag reflects the date at construction.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto.RehabilitationPlanMappingItemDTO;

import java.time.LocalDate;

public class MappedActivityOrPathwayEditDialogViewModel {
    private final StringViewModel labelViewModel = new StringViewModel();
    private final CheckBoxValueWidgetViewModel isMappedViewModel = new CheckBoxValueWidgetViewModel();
    private final BooleanViewModel isClosedViewModel = new BooleanViewModel();
    private final Id itemId;
    private final Id id;

    public MappedActivityOrPathwayEditDialogViewModel(ResourceManager resourceManager, RehabilitationPlanMappingItemDTO rehabilitationPlanMappingItemDTO, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        this.id = rehabilitationPlanMappingItemDTO.getId();
        this.itemId = rehabilitationPlanMappingItemDTO.getItemId();
        labelViewModel.setValue(getLabel(rehabilitationPlanMappingItemDTO));
        isMappedViewModel.setValue(rehabilitationPlanMappingItemDTO.isMapped());
        // Shares the caller's visibility and enablement view model, so the caller decides whether
        // this checkbox can be changed.
        isMappedViewModel.setVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);
        // A null end date counts as open, and so does an end date equal to today, because isBefore
        // is strict; ending yesterday gives true, ending today gives false.
        isClosedViewModel.setValue(rehabilitationPlanMappingItemDTO.getEndDate() != null && DateTimeExtensions_jvmKt.toLocalDate(rehabilitationPlanMappingItemDTO.getEndDate()).isBefore(LocalDate.now()));
    }

    private String getLabel(RehabilitationPlanMappingItemDTO rehabilitationPlanMappingItemDTO) {
        // Line one joins the name and the provider with a comma, and a null provider name becomes
        // empty text, so an item named Walk without a provider starts with "Walk, " before the
        // newline; line two is the period built from the start and end dates.
        return rehabilitationPlanMappingItemDTO.getItemName() + ", " + (rehabilitationPlanMappingItemDTO.getProviderName() != null ? rehabilitationPlanMappingItemDTO.getProviderName() : "") + "\n" +
                DateUtil.getPeriodString(DateTimeExtensions_jvmKt.toNullSafeDate(rehabilitationPlanMappingItemDTO.getStartDate()), DateTimeExtensions_jvmKt.toNullSafeDate(rehabilitationPlanMappingItemDTO.getEndDate()), false);
    }

    public StringViewModel getLabelViewModel() {
        return labelViewModel;
    }

    public CheckBoxValueWidgetViewModel getIsMappedViewModel() {
        return isMappedViewModel;
    }

    public BooleanViewModel getIsClosedViewModel() {
        return isClosedViewModel;
    }

    public Id getItemId() {
        return itemId;
    }

    public Id getId() {
        return id;
    }
}
