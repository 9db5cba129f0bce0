/*
 * Builds the unfinished-documentation card on top of AbstractUserContextListViewCard, which takes
 * the card view model and a title string. For each item view model, createItemView inflates one
 * row and binds its icon, description, date, citizen name and id, and click handler through the
 * adapters' installViewModel calls. The nested selector turns an UnfinishedDocumentationType into
 * an icon glyph and always returns the same secondary text colour.
 */
package com.privivio.cura.client.component.unfinisheddocumentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Responsible for adapting the UnfinishedDocumentationCardViewModel to the View
 */
public class UnfinishedDocumentationView extends AbstractUserContextListViewCard<UnfinishedDocumentationCardViewModel, UnfinishedDocumentationCardItemViewModel> {

    /**
     * Passes only the context, with no view model or title, unlike the two-argument constructor.
     */
    public UnfinishedDocumentationView(Context context) {
        super(context);
    }

    /**
     * The card title comes from the string resource R.string.unfinished_documentation.
     */
    public UnfinishedDocumentationView(Context context, UnfinishedDocumentationCardViewModel viewModel) {
        super(context, viewModel, R.string.unfinished_documentation);
    }

    /**
     * The row is inflated with attachToRoot false, so parent supplies only layout parameters and
     * the returned row is not yet attached; the caller must add it.
     */
    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, UnfinishedDocumentationCardItemViewModel itemViewModel) {
        // Select item view
        View internalView = inflater.inflate(R.layout.item_unfinished_documentation_card_item_view, parent, false);

        // Install relevant models
        IconicsImageViewAdapter.installViewModel(internalView, R.id.unfinished_type_icon, itemViewModel.getUnfinishedTypeIconModel(), new UnfinishedDocumentationIconSelector());
        TextViewAdapter.installViewModel(internalView, R.id.unfinished_description, itemViewModel.getDescriptionLabelModel());
        TextViewAdapter.installViewModel(internalView, R.id.unfinished_date, itemViewModel.getUnfinishedDateModel());
        // Unlike the text bindings, this one is given no view id, only the row view itself.
        CitizenNameAndIdAdapter.installViewModel(internalView, itemViewModel.getUnfinishedCitizenNameLabelModel());
        // The touch handler is installed on the whole row rather than on a single child view.
        ViewClickAdapter.installViewModel(internalView, itemViewModel.getOnTouchHandler());

        return internalView;
    }

    public static class UnfinishedDocumentationIconSelector implements IconicsIconAdapter.ColoredIconSelector<UnfinishedDocumentationType> {

        @Override
        public IIcon getIconImage(UnfinishedDocumentationType model) {
            // Switching on a null model throws NullPointerException before any case is tested.
            // Several types share one glyph; for example, STATUS_NOTE and PROFESSIONAL_ASSESSMENT
            // both give Cura_font_Mylife.
            switch (model) {
                case FUNCTIONING_CONDITION:
                case HEALTH_CONDITION:
                case SOCIAL_ASSESSMENT:
                case FUNCTIONAL_CONDITION_AREA:
                case HEALTH_CONDITION_AREA:
                case ASSESSMENT_CONDITION:
                    return CuraFont.Icon.Cura_font_HealthEvaluation;
                case DYNAMIC_OBSERVATION_BASIC_CITIZEN_DATA:
                    return CuraFont.Icon.Cura_font_info;
                case STATUS_NOTE:
                case FOLLOW_UP_NOTE:
                case REQUEST_DECISION:
                case DYNAMIC_OBSERVATION_CASE_WORK:
                case PROFESSIONAL_ASSESSMENT:
                    return CuraFont.Icon.Cura_font_Mylife;
                case DYNAMIC_OBSERVATION_NORMAL:
                    return CuraFont.Icon.Cura_font_Life_Of_Citizen;
                case DYNAMIC_OBSERVATION_CITIZEN_OVERVIEW:
                    return CuraFont.Icon.Cura_font_Citizen;
                case ADMINISTRATION_NOTE:
                case MEDICATION_DISPENSE_PERIOD:
                    return CuraFont.Icon.Cura_font_Medicine;
                case LETTER:
                case REPORT_OF_ADMISSION:
                case DIGITAL_POST:
                    return CuraFont.Icon.Cura_font_Correspondence;
                // Reached by any enum constant with no case above. Adding a constant to
                // UnfinishedDocumentationType without a matching case here makes rendering that
                // item throw IllegalArgumentException.
                default:
                    throw new IllegalArgumentException("Not a valid UnfinishedDocumentationType " + model);
            }
        }

        @Override
        public int getIconColor(UnfinishedDocumentationType model) {
            // The model is ignored, so every type shows its icon in the same colour resource.
            return com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary;
        }
    }
}
