/*
 * Binds the visit activity selector row: a RelativeLayout root holding a CheckBox, a LinearLayout
 * and a name TextView. inflate builds the row and passes it to bind. bind resolves all three
 * children by id and throws at the first missing one, so a returned binding has every field set.
 * Callers read or toggle the check box and label through these fields, which are references into
 * the inflated row.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemSingleVisitActivitySelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox grantedActivityCheckbox;

    @NonNull
    public final LinearLayout grantedActivityLayout;

    @NonNull
    public final TextView grantedActivityName;

    /**
     * Private: only bind constructs an instance, passing views it has already found.
     */
    private ItemSingleVisitActivitySelectorBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull CheckBox grantedActivityCheckbox,
                                                   @NonNull LinearLayout grantedActivityLayout,
                                                   @NonNull TextView grantedActivityName) {
        this.rootView = rootView;
        this.grantedActivityCheckbox = grantedActivityCheckbox;
        this.grantedActivityLayout = grantedActivityLayout;
        this.grantedActivityName = grantedActivityName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleVisitActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleVisitActivitySelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. The row is attached below when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_single_visit_activity_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleVisitActivitySelectorBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // The order is check box, then layout, then name, and id always holds the id being tried.
        // For example, if the check box is found but the layout is not, the message names
        // granted_activity_layout and the name is never looked up.
        missingId: {
            id = R.id.granted_activity_checkbox;
            CheckBox grantedActivityCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (grantedActivityCheckbox == null) {
                break missingId;
            }

            id = R.id.granted_activity_layout;
            LinearLayout grantedActivityLayout = ViewBindings.findChildViewById(rootView, id);
            if (grantedActivityLayout == null) {
                break missingId;
            }

            id = R.id.granted_activity_name;
            TextView grantedActivityName = ViewBindings.findChildViewById(rootView, id);
            if (grantedActivityName == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new ItemSingleVisitActivitySelectorBinding((RelativeLayout) rootView,
                    grantedActivityCheckbox, grantedActivityLayout, grantedActivityName);
        }
        // Reached only through a break. getResourceName gives a package:id/entry string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
