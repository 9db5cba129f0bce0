/*
 * Builds the list row for one activity by inflating a layout and binding each child widget to a
 * getter of ActivityItemViewModel through the shared adapter classes. Those cover text,
 * visibility, enablement, icons, the popup menu and clicks. The supplier line is built as styled
 * text by a nested creator that bolds the main supplier. The whole row is finally wrapped in a
 * highlight layout. The same factory serves both case-type lists and the activity lists inside
 * pathways.
 */
package com.privivio.cura.client.component.activities.activityoverview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.ActivityStatusIconProvider;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.SpannableTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

import org.apache.commons.lang3.StringUtils;

public class ActivityListItem
{
    /**
     * Returns the view produced by ItemHighlightAdapter.wrapViewInHighlight, not the inflated row
     * itself, so callers must add that returned view. The parent is passed both to inflate and to
     * the wrap step, and inflation does not attach the row to it.
     */
    public static View createView(ViewGroup viewGroup, LayoutInflater inflater, ActivityItemViewModel viewModel)
    {
        final View view = inflater.inflate(R.layout.activity_overview_activity_item, viewGroup, false);
        // The waiting-list icon gets its visibility from one model and its image from a separate
        // Boolean model, which ActivityWaitingListIconProvider maps to an icon or to none.
        VisibilityAdapter.installViewModel(view, R.id.activity_waiting_list_icon, viewModel.getActivityOnWaitingListStatusVisible());
        IconicsImageViewAdapter.installViewModel(view, R.id.activity_waiting_list_icon, viewModel.getActivityOnWaitingListStatus(),
                                                 new ActivityWaitingListIconProvider());
        // The indent is only made visible for activities the view model marks as inside a pathway,
        // such as the rows that PathwayListItem creates through this method.
        VisibilityAdapter.installViewModel(view, R.id.activity_in_pathways_indent, viewModel.getActivityInPathwayIndentVisible());
        IconicsImageViewAdapter.installViewModel(view, R.id.activity_state_icon, viewModel.getActivityStatus(),
                                                 new ActivityStatusIconProvider());
        TextViewAdapter.installViewModel(view, R.id.activity_name, viewModel.getActivityNameViewModel());
        TextViewAdapter.installViewModel(view, R.id.activity_aid_information, viewModel.getAidInfoViewModel());
        // Amount text and amount visibility come from separate models, so clearing the text alone
        // does not hide the row.
        TextViewAdapter.installViewModel(view, R.id.activity_amount_types, viewModel.getAmountsViewModel());
        VisibilityAdapter.installViewModel(view, R.id.activity_amount_types, viewModel.getAmountsVisibilityViewModel());
        // The supplier text is produced by a creator that takes a Context, instead of being taken
        // directly from a text model, so that the main supplier name can be styled.
        SpannableTextViewAdapter.installViewModel(view, R.id.activity_supplier, new AdditionalInformationTextCreator(viewModel));
        // One supplier model drives the supplier text and the provider label's enablement and
        // visibility, so the label and its value appear and are disabled together.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.activity_supplier, viewModel.getSupplierVisibilityViewModel());
        EnablementAdapter.installViewModel(view, R.id.activity_provider_label, viewModel.getSupplierVisibilityViewModel());
        VisibilityAdapter.installViewModel(view, R.id.activity_provider_label, viewModel.getSupplierVisibilityViewModel());

        // The period row is only enabled or disabled here, never hidden, even though the model is
        // named for both visibility and enablement.
        EnablementAdapter.installViewModel(view, R.id.activity_period, viewModel.getPeriodVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.activity_period_start, viewModel.getActivityPeriodStartStringViewModel());
        TextViewAdapter.installViewModel(view, R.id.activity_period_end, viewModel.getActivityPeriodEndStringViewModel());

        // The pause section is only shown or hidden, never disabled, although its model is also
        // named for both.
        VisibilityAdapter.installViewModel(view, R.id.activity_pause, viewModel.getPauseVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.activity_pause_period, viewModel.getActivityPausePeriodStringViewModel());
        TextViewAdapter.installViewModel(view, R.id.activity_pause_reason, viewModel.getActivityPauseReasonStringViewModel());

        // Unlike the menus in the case-type and pathway rows, this menu uses the auto-visibility
        // variant of PopupMenuAdapter.
        PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.activity_menu, viewModel.getActions());

        // Bound without a child id, unlike the icon clicks below, so opening the activity is tied
        // to the row view as a whole.
        ViewClickAdapter.installViewModel(view, viewModel.getOpenActivityButtonViewModel());

        // The click action and the visibility come from two separate models, so a hidden icon
        // still has its action installed.
        ViewClickAdapter.installViewModel(view, R.id.delivery_instruction_activity_icon, viewModel.getDeliveryInstuctionIconActionVM());
        VisibilityAdapter.installViewModel(view, R.id.delivery_instruction_activity_icon, viewModel.getDeliveryInstuctionIconActionVisibleVM());

        ViewClickAdapter.installViewModel(view, R.id.related_conditions_icon, viewModel.getRelatedConditionsIconActionVM());
        // Related conditions use the visibility-and-enablement adapter, whereas the delivery
        // instruction icon above only toggles visibility.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.related_conditions_icon, viewModel.getRelatedConditionsIconActionVisibleVM());

        TextViewAdapter.installViewModel(view, R.id.activity_followup_date, viewModel.getFollowupLabelWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.activity_followup, viewModel.getFollowupVisibilityViewModel());

        TextViewAdapter.installViewModel(view, R.id.activity_headsup, viewModel.getHeadsupLabelWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.activity_headsup_section, viewModel.getHeadsupVisibilityViewModel());

        TextViewAdapter.installViewModel(view, R.id.activity_followup_org, viewModel.getFollowupOrganizationLabelWidgetViewModel());
        // Follow-up visibility is taken from the nested model of the organization label, so the
        // "by" section hides together with its own text.
        VisibilityAdapter.installViewModel(view, R.id.activity_followup_by, viewModel.getFollowupOrganizationLabelWidgetViewModel().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(view, R.id.activity_rate_value, viewModel.getRateWidgetViewModel());
        // The rate section's visibility likewise comes from the rate label's own nested model
        // instead of a separate getter.
        VisibilityAdapter.installViewModel(view, R.id.activity_rate, viewModel.getRateWidgetViewModel().getVisibilityAndEnablementViewModel());

        //Wrap view in highlight layout
        return ItemHighlightAdapter.wrapViewInHighlight(view, viewGroup, viewModel.getItemHighlightViewModel());
    }

    /**
     * Builds the supplier line as "main, additional". The main supplier name is bold, and the
     * separator is added only when both parts are present.
     */
    private static class AdditionalInformationTextCreator implements SpannableTextViewAdapter.SpannableTextCreator
    {
        /**
         * Holds the view model so that the names are read when the text is created, not when the
         * creator is constructed.
         */
        ActivityItemViewModel viewModel;

        public AdditionalInformationTextCreator(ActivityItemViewModel viewModel)
        {
            this.viewModel = viewModel;
        }

        @Override
        public SpannableStringBuilder createSpannableText(Context context)
        {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String mainSupplierName = viewModel.getMainSupplierName();
            String additionalSupplierNames = viewModel.getAdditionalSupplierNames();

            // With one argument isNoneEmpty is true only for a non-null, non-empty string, so a
            // null or empty main name adds nothing and no bold.
            if (StringUtils.isNoneEmpty(mainSupplierName))
            {
                spannableStringBuilder.append(mainSupplierName);
                // The span runs from 0 to the current length while the builder holds only the main
                // name, so the additional names appended later stay normal. Example: main "A" and
                // additional "B" give "A, B" with only "A" bold.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), 0);
            }

            if (StringUtils.isNoneEmpty(additionalSupplierNames))
            {
                // The comma is added only when a main name precedes. An additional name on its own
                // gives "B" with no separator, and two empty names give an empty builder.
                if (StringUtils.isNoneEmpty(mainSupplierName))
                {
                    spannableStringBuilder.append(", ");
                }
                spannableStringBuilder.append(additionalSupplierNames);
            }
            return spannableStringBuilder;
        }
    }
}
