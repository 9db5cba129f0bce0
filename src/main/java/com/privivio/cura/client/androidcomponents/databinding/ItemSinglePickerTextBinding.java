/*
 * Binds the single-picker text row, a LinearLayout root with one TextView for the item name, so
 * code can set the text without searching the tree. inflate builds the row and bind checks its one
 * child. bind throws NullPointerException with the child's resource name when it is missing.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemSinglePickerTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView singlePickerItemName;

    /**
     * Private; instances come only from bind, after the name view has been found.
     */
    private ItemSinglePickerTextBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView singlePickerItemName) {
        this.rootView = rootView;
        this.singlePickerItemName = singlePickerItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSinglePickerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSinglePickerTextBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. When attachToParent is true the row is added
        // to it afterwards, which fails if the parent is null.
        View root = inflater.inflate(R.layout.item_single_picker_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSinglePickerTextBinding bind(@NonNull View rootView) {
        int id = R.id.single_picker_item_name;
        TextView singlePickerItemName = ViewBindings.findChildViewById(rootView, id);
        if (singlePickerItemName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
        return new ItemSinglePickerTextBinding((LinearLayout) rootView, singlePickerItemName);
    }
}
