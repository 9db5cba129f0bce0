/*
 * Builds the view for one functioning-condition area on the citizen card, with its title, optional
 * wish/goal text and a filtered list of condition rows. createView inflates the area layout and
 * binds the title. When the area has a documentation item, it also binds the wish/goal text and
 * the unfinished-documentation icon. It then installs a list adapter whose rows come from
 * CreateFunctionalAbilityCardItemViewAction and whose items pass through ActiveConditionFilter.
 * The caller's visibility model is shared by the wish/goal views and every row's evaluation
 * container, so all of them collapse and expand together.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionListItemViewModel;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class FunctioningConditionCardView {

	/**
	 * The private constructor blocks instantiation, because the class only offers the static
	 * createView.
	 */
	private FunctioningConditionCardView() {
	}

	public static View createView(ViewGroup viewGroup, LayoutInflater inflater,
			final FunctioningConditionAreaViewModel viewModel,
			VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel) {


		View view = inflater.inflate(
				R.layout.item_clinical_impression_card_item_view,
				viewGroup, false);

		TextViewAdapter.installViewModel(view, R.id.clinical_impression_header_title, viewModel.getAreaCardNameStringModel());

		// One listener serves both the wish/goal text and the area header, so either click opens
		// the area documentation.
		View.OnClickListener onAreaClickedAction = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.showAreaDocFromCard();
			}
		};

		// Without an area documentation item, the wish/goal views get no text or visibility
		// binding and the area shows no unfinished-documentation icon. Only the title, header
		// click and condition list are set up.
		if (viewModel.getAreaDocItemViewModel() != null) {
			TextViewAdapter.installViewModel(view, R.id.citizen_wish_goal_text,
					viewModel.getAreaDocItemViewModel().getCitizenWishGoalExpandableTextViewModel());

			VisibilityAdapter.installViewModel(view, R.id.citizen_wish_goal_text,
					expandedVisibilityAndEnablementViewModel);
			VisibilityAdapter.installViewModel(view, R.id.citizen_wish_goal_header,
					expandedVisibilityAndEnablementViewModel);


			final ExpandableTextView expandableTextView = (ExpandableTextView) view.findViewById(R.id.citizen_wish_goal_text);
			expandableTextView.setOnTextClickListener(onAreaClickedAction);

			// Any change on the visibility model triggers a new layout pass for the expandable
			// text, so it is measured again after it is shown or hidden.
			expandedVisibilityAndEnablementViewModel.addPropertyChangeListener(new PropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					expandableTextView.requestLayout();
				}
			});

			// The unfinished-documentation icon reflects the area's own resource, separate from
			// the per-condition icons set on each row.
			UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view,
					UnfinishedDocumentationViewModel.createIconOnlyModel(UnfinishedDocumentationDTO.fromUnfinishedResource(viewModel.getFunctioningConditionAreaModel().getResource())));
		}

		View header = view.findViewById(R.id.clinical_impression_area);

		header.setOnClickListener(onAreaClickedAction);


		// Condition rows come from the area's condition models, and each item is run through
		// ActiveConditionFilter. Rows get the same visibility model as the wish/goal text.
		LinearLayoutListAdapter.installAdapterWithFilter(view,R.id.condition_list,viewModel.getFunctionalAbilityConditionModels(),
				new CreateFunctionalAbilityCardItemViewAction(expandedVisibilityAndEnablementViewModel),new ActiveConditionFilter());

		return view;
	}


	/**
	 * Builds one row per condition item. It holds the card's visibility model so each row's
	 * evaluation section follows the card's collapsed or expanded state.
	 */
	private static class CreateFunctionalAbilityCardItemViewAction

			implements LinearLayoutListAdapter.CreateListItemViewAction<ConditionCompactViewModel> {

		private final VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel;

		public CreateFunctionalAbilityCardItemViewAction(VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel) {
			this.expandedVisibilityAndEnablementViewModel = expandedVisibilityAndEnablementViewModel;
		}

		@Override
		public View createView(ViewGroup parent, LayoutInflater inflater, ConditionCompactViewModel item) {

			View view = inflater.inflate(R.layout.item_functional_condition_card_item_view, parent, false);

            // Only FunctioningConditionListItemViewModel rows are supported. Any other
            // ConditionCompactViewModel subtype reaches the else branch and throws
            // IllegalArgumentException.
            if (item instanceof FunctioningConditionListItemViewModel) {
                final FunctioningConditionListItemViewModel model = (FunctioningConditionListItemViewModel) item;
                TextViewAdapter.installViewModel(view, R.id.functional_condition_title, model.getCoditionCardNameStringViewModel());

				View evaluationsContainer = view.findViewById(R.id.functional_condition_card_evaluations);
				// Visibility is bound to the evaluations container, not the whole row, so a
				// collapsed card still shows each condition's title and icon.
				VisibilityAdapter.installViewModel(evaluationsContainer,expandedVisibilityAndEnablementViewModel);

                // Severity and target-severity evaluations are bound only when the condition is
                // present. Otherwise the container is left without evaluation bindings.
                if (model.getFunctioningConditionModel().isConditionNotNull()) {
                    ScoringEvaluationAdapter.installReadOnlySeverityEvaluationViewModels(evaluationsContainer,model.getSeverityEvaluationViewModel(), model.getTargetSeverityEvaluationViewModel());

                }

                UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view,
                        UnfinishedDocumentationViewModel.createIconOnlyModel(UnfinishedDocumentationDTO.fromUnfinishedResource(model.getFunctioningConditionModel().getFunctioningCondition())));

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View button) {
                        model.showConditionFromCard();
                    }
                });
			} else {
				throw new IllegalArgumentException("Not supported condition item type " + item.getClass().getName());
			}

			return view;
		}
	}

	/**
	 * filter returns true only for a FunctioningConditionListItemViewModel that reports itself
	 * documented. An undocumented item, or an item of any other type, gives false.
	 */
	private static class ActiveConditionFilter

			extends ListFilterViewModel<ConditionCompactViewModel> {

		@Override
		protected boolean filter(ConditionCompactViewModel item) {
			if (item instanceof FunctioningConditionListItemViewModel) {

				FunctioningConditionListItemViewModel model = (FunctioningConditionListItemViewModel) item;
				return model.isDocumented();
			}
			return false;
		}
	}

}
