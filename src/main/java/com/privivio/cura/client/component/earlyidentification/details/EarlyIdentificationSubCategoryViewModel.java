/*
 * Holds the read-only view state for one subcategory: a label with its name and a label joining
 * the display values of its leaf words. Both labels are fixed at construction from the
 * hierarchical code.
 */
package com.privivio.cura.client.component.earlyidentification.details;

import com.privivio.cura.client.core.domain.valueset.CodeDTOHelper;
import com.privivio.cura.client.core.domain.valueset.HierarchicalCodeDTO;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;

public class EarlyIdentificationSubCategoryViewModel {
  private final LabelWidgetViewModel nameViewModel;
  private final LabelWidgetViewModel words;

  public EarlyIdentificationSubCategoryViewModel(HierarchicalCodeDTO<EarlyIdentificationWord> dto) {
    nameViewModel = new LabelWidgetViewModel(dto.value);
    // Gets its value through the constructor, unlike the category word label, which uses
    // setValueAndChangeVisibility.
    words = new LabelWidgetViewModel(CodeDTOHelper.getJoinedDisplayValues(dto.leaves));
  }

  public LabelWidgetViewModel getNameViewModel() {
    return nameViewModel;
  }

  public LabelWidgetViewModel getWordsViewModel() {
    return words;
  }
}
