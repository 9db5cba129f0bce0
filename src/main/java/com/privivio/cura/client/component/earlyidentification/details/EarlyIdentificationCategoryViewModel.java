/*
 * Holds the read-only details view state for one word category. It shows an icon chosen by the
 * category type, a label with the category's name, and a label joining the display values of the
 * category's leaf words. It also holds an observable list with one subcategory view model per
 * child node. Every value is computed once in the constructor, and nothing here changes
 * afterwards.
 */
package com.privivio.cura.client.component.earlyidentification.details;

import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategory;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategoryType;
import com.privivio.cura.client.core.domain.valueset.CodeDTOHelper;
import com.privivio.cura.client.core.domain.valueset.HierarchicalCodeDTO;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;

import java.util.ArrayList;
import java.util.List;

public class EarlyIdentificationCategoryViewModel {
  private final LabelWidgetViewModel nameViewModel;
  /**
   * Created without a value; the constructor fills it through setValueAndChangeVisibility, unlike
   * the subcategory word labels, which get their value through the constructor.
   */
  private final LabelWidgetViewModel wordsViewModel = new LabelWidgetViewModel();
  private final IconViewModel<EarlyIdentificationWordCategoryType> iconViewModel;
  private final ObservableArrayList<EarlyIdentificationSubCategoryViewModel> subCategories;

  public EarlyIdentificationCategoryViewModel(EarlyIdentificationWordCategory category) {
    iconViewModel = new IconViewModel<>(category.type);
    nameViewModel = new LabelWidgetViewModel(category.value);
    // The joined text comes from the leaves only; the words of the child nodes are shown by the
    // subcategory view models instead.
    wordsViewModel.setValueAndChangeVisibility(CodeDTOHelper.getJoinedDisplayValues(category.leaves));
    subCategories = new ObservableArrayList<>(convertToModels(category.nodes));
  }

  public LabelWidgetViewModel getNameViewModel() {
    return nameViewModel;
  }

  public IconViewModel<EarlyIdentificationWordCategoryType> getIconViewModel() {
    return iconViewModel;
  }

  public LabelWidgetViewModel getWordsViewModel() {
    return wordsViewModel;
  }

  /**
   * Exposes the observable items wrapper rather than the backing list itself.
   */
  public ObservableItems<EarlyIdentificationSubCategoryViewModel> getSubCategories() {
    return subCategories.getObservableItems();
  }

  /**
   * Produces one view model per node, keeping the input order; an empty list gives an empty
   * result.
   */
  private List<EarlyIdentificationSubCategoryViewModel> convertToModels(List<HierarchicalCodeDTO<EarlyIdentificationWord>> list) {
    List<EarlyIdentificationSubCategoryViewModel> result = new ArrayList<>();
    for (HierarchicalCodeDTO<EarlyIdentificationWord> dto : list) {
      result.add(new EarlyIdentificationSubCategoryViewModel(dto));
    }
    return result;
  }
}
