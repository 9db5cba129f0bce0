/*
 * Renders the citizen consent card. The base card list view calls createItemView for each
 * ConsentCardItemViewModel, which inflates one consent row and binds the date, category, purpose,
 * guardian, surrogate and related-resource labels plus a click handler. The category line is a
 * styled span built by ConsentCategorySpanTextCreator from the item's category and type, and it is
 * faded when the consent is not applicable. The card-level negativeConsentsOnly flag selects both
 * the title and which labels feed the span, and each row is finally wrapped in a highlight
 * container.
 */
package com.privivio.cura.client.component.consent;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.SpannableTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ConsentCard extends AbstractCitizenContextCardListView<AbstractConsentCardViewModel,ConsentCardItemViewModel> {

    public ConsentCard(Context context) {
        super(context);
    }

    public ConsentCard(Context context, AbstractConsentCardViewModel viewModel) {
        // The title resource is chosen once at construction, so the negative-consents flag must
        // already be set on the view model when the card is created.
        super(context, viewModel, viewModel.isNegativeConsentsOnly() ? R.string.consent_card_title_negative : R.string.consent_card_title);
    }

    @Override
    protected View createItemView(final ViewGroup parent, LayoutInflater inflater, ConsentCardItemViewModel viewModel) {

        ConsentCategorySpanTextCreator consentTypeOrValueSpanTextCreator = new ConsentCategorySpanTextCreator(viewModel);

        View consentCardView = inflater.inflate(R.layout.card_citizen_consent, parent, false);

        TextViewAdapter.installViewModel(consentCardView, R.id.consent_card_date, viewModel.getDate());

        // In negative-only mode the span is tied only to the category label. Otherwise the type
        // label is also passed as a source for the span.
        if(this.viewModel.isNegativeConsentsOnly()){
            SpannableTextViewAdapter.installViewModel(consentCardView, R.id.consent_card_category, consentTypeOrValueSpanTextCreator, viewModel.getCategory());
        }else{
            SpannableTextViewAdapter.installViewModel(consentCardView, R.id.consent_card_category, consentTypeOrValueSpanTextCreator, viewModel.getType(), viewModel.getCategory());
        }
        TextViewAdapter.installViewModel(consentCardView, R.id.consent_card_purpose, viewModel.getPurpose());
        TextViewAdapter.installViewModel(consentCardView, R.id.consent_card_guardian, viewModel.getGuardian());
        TextViewAdapter.installViewModel(consentCardView, R.id.consent_card_surrogate_title, viewModel.getSurrogateTitle());
        TextViewAdapter.installViewModel(consentCardView, R.id.consent_card_surrogate_name, viewModel.getSurrogateName());

        ViewClickAdapter.installViewModel(consentCardView,R.id.consent_card,viewModel.getOnClickViewModel());

        TextViewAdapter.installViewModel(consentCardView, R.id.consent_related_resource_type, viewModel.getRelatedResourceType());
        TextViewAdapter.installViewModel(consentCardView, R.id.consent_related_resource_display_text, viewModel.getRelatedResourceDisplayText());

        // The whole related-resource line reuses the type label's visibility model, which starts
        // GONE and is made visible only when the item has a related resource.
        VisibilityAdapter.installViewModel(consentCardView,R.id.consent_card_related_resource_line,viewModel.getRelatedResourceType().getVisibilityAndEnablementViewModel());

        // The highlight wrapper, not the inflated row, is returned, so the wrapper is what the
        // list inserts.
        return ItemHighlightAdapter.wrapViewInHighlight(consentCardView,parent,viewModel.getItemHighlightViewModel());
    }

    /**
     * Builds the category text. For example, a category of Data sharing with an enabled type label
     * of Negative gives Data sharing (Negative).
     */
    private static class ConsentCategorySpanTextCreator implements SpannableTextViewAdapter.SpannableTextCreator {

        private final ConsentCardItemViewModel viewModel;

        ConsentCategorySpanTextCreator(ConsentCardItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public SpannableStringBuilder createSpannableText(Context context) {

            String category = viewModel.getCategory().getValue();
            LabelWidgetViewModel type = viewModel.getType();

            SpannableStringBuilder consentCategorySpannableStringBuilder = new SpannableStringBuilder();

            consentCategorySpannableStringBuilder.append(category);
            // The typeface span covers only the category characters, so the appended type suffix
            // keeps the default typeface.
            consentCategorySpannableStringBuilder.setSpan(new TypefaceSpan("sans-serif"), 0, category.length(), 0);

            // The suffix is added only when the type label is enabled. The item view model changes
            // that label from its gone state only for negative consents.
            if (type.isEnabled()) {
                consentCategorySpannableStringBuilder.append(" (" + type.getValue() + ")");
            }

            // The colour span covers the whole built text, including the suffix, so non-applicable
            // consents appear faded throughout.
            if (!viewModel.isApplicable()) {
                consentCategorySpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,com.privivio.cura.client.androidcore.R.color.curaFadedTextColor)), 0, consentCategorySpannableStringBuilder.length(), 0);
            }
            return consentCategorySpannableStringBuilder;
        }
    }
}
