/*
 * Maps each ActivityOrderingStatus to the font icon and the color resource shown for an activity,
 * as the ColoredIconSelector an IconicsIconAdapter asks for both per item. The two lookups are
 * independent switches grouped by state (failing, waiting, ready, ordered, scheduled, finished,
 * drafts), and several statuses share one icon or color. The class holds no state, and a status
 * missing from either switch reaches its default branch and throws IllegalStateException.
 */
package com.privivio.cura.client.component.activities;

import androidx.annotation.ColorRes;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityOrderingStatus;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class ActivityStatusIconProvider implements IconicsIconAdapter.ColoredIconSelector<ActivityOrderingStatus> {

    public ActivityStatusIconProvider() {
    }

    @Override
    public IIcon getIconImage( final ActivityOrderingStatus item ) {
        IIcon icon;
        // Switching on a null item throws a NullPointerException before any case is reached.
        switch ( item ) {
            /* Failing */
            case AID_FAILED:
                icon = CuraFont.Icon.Cura_font_Activity_aid_failed;
                break;
            case NEW_AID_FAILED:
                icon = CuraFont.Icon.Cura_font_Activity_new_aid_failed;
                break;
            /* Waiting */
            case AID_WAITING:
                icon = CuraFont.Icon.Cura_font_Activity_aid_waiting;
                break;
            case NEW_AID_WAITING:
                icon = CuraFont.Icon.Cura_font_Activity_new_aid_waiting;
                break;
            /* Ready */
            case NEW_READY_FOR_ORDERING:
            // A future pause keeps the icon of the new state: PAUSED_FUTURE_READY_FOR_ORDERING
            // shows the same icon as NEW_READY_FOR_ORDERING, not the paused-ready one.
            case PAUSED_FUTURE_READY_FOR_ORDERING:
                icon = CuraFont.Icon.Cura_font_Activity_new_ready;
                break;
            case READY_FOR_ORDERING:
                icon = CuraFont.Icon.Cura_font_Activity_ready;
                break;
            case PAUSED_READY_FOR_ORDERING:
                icon = CuraFont.Icon.Cura_font_Activity_paused_ready;
                break;
            /* Ordered */
            case NEW_ORDERED:
                icon = CuraFont.Icon.Cura_font_Activity_new_ordered;
                break;
            // A future pause of an ordered activity shows the plain ordered icon, not the
            // new-ordered one.
            case PAUSED_FUTURE_ORDERED:
            case ORDERED:
                icon = CuraFont.Icon.Cura_font_Activity_ordered;
                break;
            case PAUSED_ORDERED:
                icon = CuraFont.Icon.Cura_font_Activity_paused_ordered;
                break;
            /* Scheduled */
            case PAUSED_FUTURE_SCHEDULED:
            case SCHEDULED:
            // Scheduled, future-paused scheduled and ordered-without-planning all share the ok
            // icon.
            case ORDERED_NO_PLANNING_NEEDED:
                icon = CuraFont.Icon.Cura_font_Activity_ok;
                break;
            case PAUSED_SCHEDULED:
                icon = CuraFont.Icon.Cura_font_Activity_paused_ok;
                break;
            /* Finished */
            case FINISHED:
                icon = CuraFont.Icon.Cura_font_Activity_closed;
                break;
            /* Drafts */
            case NEW_DRAFT:
            // A future-paused draft shows the new-draft icon, while a currently paused draft uses
            // the paused edited icon.
            case PAUSED_FUTURE_DRAFT:
                icon = CuraFont.Icon.Cura_font_Activity_new_draft;
                break;
            case PAUSED_DRAFT:
                icon = CuraFont.Icon.Cura_font_Activity_paused_edited;
                break;
            case EDITED:
                icon = CuraFont.Icon.Cura_font_Activity_edited;
                break;
            // Any status without a case here throws, so a new ActivityOrderingStatus constant
            // needs an entry in both switches.
            default:
                throw new java.lang.IllegalStateException("Unknown state: " + item );
        }
        return icon;
    }

    @Override
    public @ColorRes int getIconColor( final ActivityOrderingStatus item ) {
        @ColorRes int colorId;
        // The color groups differ from the icon groups: AID_WAITING, for example, falls through
        // past the Ready and Ordered cases and shares curaColorAccent with them.
        switch ( item ) {
            /* Failing */
            case NEW_AID_FAILED:
            case AID_FAILED:
                colorId = R.color.curaImportantRed;
                break;
            /* Waiting */
            case NEW_AID_WAITING:
            case AID_WAITING:
            /* Ready */
            case NEW_READY_FOR_ORDERING:
            case PAUSED_FUTURE_READY_FOR_ORDERING:
            case READY_FOR_ORDERING:
            /* Ordered */
            case NEW_ORDERED:
            case PAUSED_FUTURE_ORDERED:
            case ORDERED:
                colorId = R.color.curaColorAccent;
                break;
            /* Drafts */
            case NEW_DRAFT:
            case PAUSED_FUTURE_DRAFT:
            case EDITED:
                colorId = R.color.curaColorPrimary;
                break;
            /* Paused with faded out text color */
            case PAUSED_DRAFT:
            case PAUSED_READY_FOR_ORDERING:
            case PAUSED_ORDERED:
            case PAUSED_SCHEDULED:
            case FINISHED:
                colorId = R.color.curaFadedTextColor;
                break;
            /* OK */
            case SCHEDULED:
            case PAUSED_FUTURE_SCHEDULED:
            case ORDERED_NO_PLANNING_NEEDED:
                colorId = R.color.curaOkayGreen;
                break;
            // As in the icon switch, a status without a case throws IllegalStateException.
            default:
                throw new java.lang.IllegalStateException("Unknown state: " + item );
            }
        return colorId;
        }
}
