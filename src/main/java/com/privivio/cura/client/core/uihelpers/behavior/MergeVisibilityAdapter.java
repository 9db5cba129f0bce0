/*
 * Binds a merge-conflict view model to a FloatingLabelView. The field's conflict icon is drawn
 * from the model's current merge state right away, and it is redrawn whenever the
 * visibility-and-enablement model or the value model of that state fires any property change. A
 * press on the icon clicks the model's merge button. Callers can start from a root view and id,
 * from the field view whose parent is the FloatingLabelView, or from the FloatingLabelView itself.
 * Each path ends in the last overload, which does the work.
 */
package com.privivio.cura.client.core.uihelpers.behavior;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class MergeVisibilityAdapter {
    public static void installViewModel(View rootView, int id, MergeConflictWidgetViewModel mergeWidgetViewModel) {
        // The cast selects the View overload, so the found view is taken as the field inside the
        // FloatingLabelView, not as the FloatingLabelView itself.
        installViewModel((View) rootView.findViewById(id), mergeWidgetViewModel);
    }

    public static void installViewModel(View editText, MergeConflictWidgetViewModel mergeWidgetViewModel) {
        // The parent is cast without a check, so a view that is not placed directly in a
        // FloatingLabelView fails here with ClassCastException.
        installViewModel((FloatingLabelView) editText.getParent(), mergeWidgetViewModel);
    }

    public static void installViewModel(FloatingLabelView floatingLabelView, MergeConflictWidgetViewModel mergeWidgetViewModel) {
        setLeftDrawableOnField(floatingLabelView, mergeWidgetViewModel);

        mergeWidgetViewModel.getMergeState().getVisibilityAndEnablementViewModel().addPropertyChangeListener(new VisibilityPropertyChangeListener(floatingLabelView, mergeWidgetViewModel));
        mergeWidgetViewModel.getMergeState().getValueViewModel().addPropertyChangeListener(new VisibilityPropertyChangeListener(floatingLabelView, mergeWidgetViewModel));

        floatingLabelView.getMergeConflictIcon().setOnTouchListener(new MergeIconOnTouchListener(mergeWidgetViewModel));
    }

    private static void setLeftDrawableOnField(FloatingLabelView floatingLabelView, MergeConflictWidgetViewModel mergeWidgetViewModel) {
        TextView editText = floatingLabelView.getLabel();

        // The state is read fresh on each call and cast to the enum. Switching on a null value
        // throws NullPointerException, and any constant other than the two cases below leaves the
        // current icon as it was.
        MergeConflictWidgetViewModel.MergeState mergeState = (MergeConflictWidgetViewModel.MergeState) mergeWidgetViewModel.getMergeState().getValue();
        switch (mergeState) {
            case CONFLICT_NOT_MERGED:
                // An unmerged conflict gets the same icon and size as the merged case but in the
                // error color, so only the color tells the two states apart.
                floatingLabelView.updateMergeConflictIcon(new IconicsDrawableBuilder(floatingLabelView.getContext(), CuraFont.Icon.Cura_font_DataConflict)
                        .sizeRes(R.dimen.curaMergeIconSize)
                        .color(ContextCompat.getColor(editText.getContext(), R.color.curaErrorColor))
                        .build());
                return;
            case CONFLICT_MERGED:
                floatingLabelView.updateMergeConflictIcon(new IconicsDrawableBuilder(floatingLabelView.getContext(), CuraFont.Icon.Cura_font_DataConflict)
                        .sizeRes(R.dimen.curaMergeIconSize)
                        .color(ContextCompat.getColor(editText.getContext(), R.color.curaOkayGreen))
                        .build());
        }
    }

    public static class MergeIconOnTouchListener implements View.OnTouchListener {
        private final MergeConflictWidgetViewModel mergeWigdetViewModel;

        public MergeIconOnTouchListener(MergeConflictWidgetViewModel mergeWigdetViewModel) {
            this.mergeWigdetViewModel = mergeWigdetViewModel;

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN clicks the merge button, so one press fires one click; later events
            // of the same gesture return false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return onDrawableTouch(event);
            }
            return false;
        }

        public boolean onDrawableTouch(MotionEvent event) {
            mergeWigdetViewModel.getMergeButtonModel().click();
            return true;
        }
    }

    private static class VisibilityPropertyChangeListener implements PropertyChangeListener {
        private FloatingLabelView view;
        private MergeConflictWidgetViewModel mergeWidgetViewModel;

        public VisibilityPropertyChangeListener(FloatingLabelView view, MergeConflictWidgetViewModel mergeWidgetViewModel) {
            this.view = view;
            this.mergeWidgetViewModel = mergeWidgetViewModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The event's property name and values are ignored; every change just rereads the
            // merge state and redraws the icon.
            setLeftDrawableOnField(view, mergeWidgetViewModel);
        }
    }
}
