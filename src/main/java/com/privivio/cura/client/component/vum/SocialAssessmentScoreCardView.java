/*
 * Provides the shared item layout for social assessment score cards. Subclasses pick the card
 * model, a header string and a header click listener; this class turns each item model into one
 * card_social_assessment_score row. The row binds the theme name, the previous and last modified
 * texts, three rating rows for previous, current and goal, the subtheme list and the
 * unfinished-documentation marker.
 */
package com.privivio.cura.client.component.vum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentScoreCardItemViewModel;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.rating.RatingViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

/**
 * Performs the card view for a social assessment score card item
 *
 */
public abstract class SocialAssessmentScoreCardView<VIEW_MODEL extends AbstractCitizenContextCardListViewModel<ITEM_VIEW_MODEL>,
        ITEM_VIEW_MODEL extends SocialAssessmentScoreCardItemViewModel> extends AbstractCitizenContextCardListView<VIEW_MODEL,
        ITEM_VIEW_MODEL> {

    public SocialAssessmentScoreCardView(Context context, VIEW_MODEL viewModel, int stringId) {
        // The string id is the header text of the card, passed to the citizen-context card list
        // base.
        super(context, viewModel, stringId);
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater layoutInflater, ITEM_VIEW_MODEL itemViewModel) {

        // The row is inflated from the view's own context with this view as layout parent but not
        // attached, leaving the base class to add it.
        View cardScoresView = LayoutInflater.from(getContext()).inflate(
                R.layout.card_social_assessment_score, this, false);


        TextViewAdapter.installViewModel(cardScoresView,R.id.theme_name,itemViewModel.getHeaderStringViewModel());
        // Both modified-date models are cast to ValueWidgetViewModel, so an item returning another
        // type throws here.
        TextViewAdapter.installViewModel(cardScoresView,R.id.previous_modified,(ValueWidgetViewModel) itemViewModel.getPreviousModifiedViewModel());
        TextViewAdapter.installViewModel(cardScoresView,R.id.last_modified,(ValueWidgetViewModel) itemViewModel.getLastModifiedViewModel());
        // Each rating row is driven by the observable item list of its model: previous, current
        // score and goal in turn.
        RatingViewAdapter.installViewModel(cardScoresView,R.id.previous,itemViewModel.getPreviousViewModel().getObservableItems());
        RatingViewAdapter.installViewModel(cardScoresView,R.id.score,itemViewModel.getScoreViewModel().getObservableItems());
        RatingViewAdapter.installViewModel(cardScoresView,R.id.goal,itemViewModel.getGoalViewModel().getObservableItems());
        TextViewAdapter.installViewModel(cardScoresView,R.id.subthemes_list,itemViewModel.getSubthemes());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(cardScoresView, itemViewModel.getUnfinishedDocumentationViewModel());

        return cardScoresView;
    }
}
