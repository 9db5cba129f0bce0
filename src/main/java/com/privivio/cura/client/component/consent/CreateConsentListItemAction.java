/*
 * Builds the row view for one consent card item in a LinearLayoutListAdapter list. It inflates the
 * consent card layout and binds the item's date, category, purpose, click handler,
 * related-resource fields and extra-info visibility to the matching child views through the widget
 * adapter helpers. The category is bound through a nested SpannableTextCreator rather than as
 * plain text. That creator adds the consent type as a suffix and fades the whole string when the
 * consent is not applicable.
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
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.SpannableTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class CreateConsentListItemAction implements LinearLayoutListAdapter.CreateListItemViewAction<ConsentCardItemViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, ConsentCardItemViewModel item) {
        ConsentCategorySpanTextCreator spannableTextCreator = new ConsentCategorySpanTextCreator(item);

        // attachToRoot is false, so the view is returned unattached and the list adapter decides
        // where to add it, while parent still supplies the layout parameters.
        View view = layoutInflater.inflate(R.layout.card_citizen_consent, parent, false);
        TextViewAdapter.installViewModel(view, R.id.consent_card_date, item.getDate());
        SpannableTextViewAdapter.installViewModel(view, R.id.consent_card_category, spannableTextCreator, item.getCategory());
        TextViewAdapter.installViewModel(view, R.id.consent_card_purpose, item.getPurpose());
        ViewClickAdapter.installViewModel(view, R.id.consent_card, item.getOnClickViewModel());

        // Both related-resource texts are given the faded text colour resource along with their
        // view models.
        TextViewAdapter.installViewModel(view, R.id.consent_related_resource_type, item.getRelatedResourceType(), com.privivio.cura.client.androidcore.R.color.curaFadedTextColor);
        TextViewAdapter.installViewModel(view, R.id.consent_related_resource_display_text, item.getRelatedResourceDisplayText(), com.privivio.cura.client.androidcore.R.color.curaFadedTextColor);
        // The whole related-resource line is shown or hidden by the resource type's
        // visibility-and-enablement model, so the display text's own model does not control the
        // line.
        VisibilityAdapter.installViewModel(view, R.id.consent_card_related_resource_line, item.getRelatedResourceType().getVisibilityAndEnablementViewModel());

        // The guardian view and both surrogate views share the one extra-info visibility model, so
        // all three always show or hide together.
        VisibilityAdapter.installViewModel(view, R.id.consent_card_guardian, item.getExtraInfoVisibility());
        VisibilityAdapter.installViewModel(view, R.id.consent_card_surrogate_title, item.getExtraInfoVisibility());
        VisibilityAdapter.installViewModel(view, R.id.consent_card_surrogate_name, item.getExtraInfoVisibility());

        return view;
    }

    /**
     * Holds the item and builds the category text only when a Context is supplied, because the
     * faded colour has to be resolved through that Context.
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

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(category);
            // The typeface span covers only the category characters, for example 0 to 9 for
            // "Treatment". A type suffix appended afterwards keeps the view's default typeface.
            ssb.setSpan( new TypefaceSpan("sans-serif"), 0, category.length(), 0);

            // The type suffix, such as " (Oral)", is added only when the type label is enabled.
            if(type.isEnabled()) {
                ssb.append(" (" + type.getValue() + ")");
            }

            // Applied after the suffix has been appended, so the faded colour covers the full
            // string from 0 to ssb.length(), suffix included.
            if(!viewModel.isApplicable()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, com.privivio.cura.client.androidcore.R.color.curaFadedTextColor));
                ssb.setSpan( colorSpan, 0, ssb.length(), 0);
            }

            return ssb;
        }
    }

}
