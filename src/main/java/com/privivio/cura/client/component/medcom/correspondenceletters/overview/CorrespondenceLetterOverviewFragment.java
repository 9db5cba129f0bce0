/*
 * Shows the correspondence letter overview: a period text, an empty-state view, buttons bound to
 * the view model's one-month and six-month fetch commands, and a list of message rows. The
 * fragment reads its view model from the ServiceLocator and binds each widget to a member of it.
 * The nested adapter turns each observable list item into a row view wrapped for highlighting.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterOverviewViewModel;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewFactory;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class CorrespondenceLetterOverviewFragment
    extends StandardFragment<CorrespondenceLetterOverviewViewModel, ReadOnlyNavigationParameter> {

  public CorrespondenceLetterOverviewFragment() {
    super(R.layout.correspondence_letter_overview_fragment);
  }

  @Override
  protected CorrespondenceLetterOverviewViewModel getViewModel() {
    // Looks the view model up through the ServiceLocator on each call instead of keeping a
    // reference in the fragment.
    return ServiceLocator.get().getCorrespondenceLetterOverviewViewModel();
  }

  @Override
  protected void installViewAdapters(View container, CorrespondenceLetterOverviewViewModel viewModel) {
    VisibilityAdapter.installViewModel(container, R.id.correspondence_letter_overview_no_content, viewModel.getNoDataVisibility());
    TextViewAdapter.installViewModel(container, R.id.correspondence_letter_overview_period, viewModel.getPeriod());
    ButtonAdapter.installViewModel(container, R.id.correspondence_letter_overview_1_more_month, viewModel.getFetchOneMoreMonth());
    ButtonAdapter.installViewModel(container, R.id.correspondence_letter_overview_6_more_months, viewModel.getFetchSixMoreMonths());
    // The adapter receives the view model's ObservableItems itself rather than a List copied at
    // install time.
    RecyclerViewAdapter.installLinearAdapter(container, R.id.correspondence_letter_overview_recycler,
        new CorrespondenceLetterOverviewRecyclerViewAdapter(viewModel.getMedcomMessageListItemViewModels()));
  }

  /**
   * Adapts MedcomMessageListItemViewModel items to rows drawn with list dividers.
   */
  private static class CorrespondenceLetterOverviewRecyclerViewAdapter extends
      RecyclerViewListAdapterModel<MedcomMessageListItemViewModel> {

    public CorrespondenceLetterOverviewRecyclerViewAdapter(ObservableItems<MedcomMessageListItemViewModel> observableList) {
      super(observableList, RowRecognitionType.LIST_DIVIDERS);
    }

    @Override
    protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
      // Each row view from MedcomMessageListItemViewFactory is wrapped for highlighting here, once
      // per view holder, so setupViewModels can install a highlight adapter on it.
      return ItemHighlightAdapter.wrapWithoutAdapter(
          MedcomMessageListItemViewFactory.createView(viewGroup, layoutInflater),
          viewGroup);
    }

    @Override
    protected void setupViewModels(View view, MedcomMessageListItemViewModel viewModel, List<Uninstaller> uninstallerList) {
      // Called for each bound row: the row content is bound first, then the item's highlight view
      // model is attached to the same view.
      MedcomMessageListItemViewFactory.setViewModel(view, viewModel);
      ItemHighlightAdapter.installHighlightAdapter(view, viewModel.getHighlightViewModel());
    }
  }
}
