/*
 * Renders a TextView from a SpannableTextCreator and re-renders it whenever any of the given label
 * widget models' value view models reports VALUE_CHANGED. One listener is shared by all those
 * value models and is tied to the TextView's attach state. Each install yields an Uninstaller
 * holding that attach listener and the view, for later teardown. HighlightedSubStringTextCreator
 * builds text that colours every non-overlapping occurrence of a substring.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SpannableTextViewAdapter {

    /**
     * Convenience form that collects the single Uninstaller in a new list.
     */
    public static List<Uninstaller> installViewModel(View rootView, int labelTextRid, SpannableTextCreator spannableTextCreator, LabelWidgetViewModel... viewModels) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installViewModel(rootView, labelTextRid, spannableTextCreator, uninstallers, viewModels);
        return uninstallers;
    }

    /**
     * Appends exactly one Uninstaller per call, so a caller can gather several bindings into one
     * list and tear them down together.
     */
    public static void installViewModel(View rootView, int labelTextRid, SpannableTextCreator spannableTextCreator, List<Uninstaller> uninstallers, LabelWidgetViewModel... viewModels) {
        uninstallers.add(setNameAndIdViewModels(rootView, labelTextRid, spannableTextCreator, viewModels));
    }

    /**
     * The listener's constructor renders the text immediately. Every later change in any of the
     * models re-renders the whole text, because the creator ignores which model changed.
     */
    private static Uninstaller setNameAndIdViewModels(View rootView, int labelTextRid, SpannableTextCreator spannableTextCreator, LabelWidgetViewModel... viewModels) {
        TextView textView = rootView.findViewById(labelTextRid);
        PropertyChangeListener viewModelListener = new TextViewModelPropertyChangeListener(textView, spannableTextCreator);

        // With no view models, the array is empty and the text is rendered only once, at install.
        SupportsPropertyChangeListener[] supportsPropertyChangeListeners = new SupportsPropertyChangeListener[viewModels.length];
        for (int i = 0; i < viewModels.length; i++) {
            // Registration is on each label model's value view model, not on the label model
            // itself.
            supportsPropertyChangeListeners[i] = viewModels[i].getValueViewModel();
        }

        AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(viewModelListener,
                supportsPropertyChangeListeners);
        textView.addOnAttachStateChangeListener(adapterViewAttachStateListener);
        return new Uninstaller(adapterViewAttachStateListener, textView);
    }

    private static class TextViewModelPropertyChangeListener implements PropertyChangeListener {
        private final TextView textView;
        private final SpannableTextCreator spannableTextCreator;

        public TextViewModelPropertyChangeListener(TextView textView, SpannableTextCreator spannableTextCreator) {
            this.textView = textView;
            this.spannableTextCreator = spannableTextCreator;
            //Set the initial value
            setText();
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            if ("VALUE_CHANGED".equals(propertyChangeEvent.getPropertyName())) {
                setText();
            }
        }

        /**
         * Passes the view's context so the creator can resolve colour resources.
         */
        private void setText() {
            textView.setText(spannableTextCreator.createSpannableText(textView.getContext()));
        }
    }

    /**
     * Builds mainString with each occurrence of coloredSubString given a foreground colour. The
     * color field is a colour resource id, not a colour value.
     */
    public static class HighlightedSubStringTextCreator implements SpannableTextCreator {

        private String mainString;
        private String coloredSubString;
        private int color;

        public HighlightedSubStringTextCreator(String mainString, String coloredSubString, int color) {
            this.mainString = mainString;
            this.coloredSubString = coloredSubString;
            this.color = color;
        }

        @Override
        public SpannableStringBuilder createSpannableText(Context context) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // A null mainString yields an empty builder and no highlighting.
            if (mainString != null) {
                builder.append(mainString);
            }

            // Blank substrings are skipped. With an empty substring, indexOf would return the same
            // index forever and the loop would never end.
            if (StringUtils.isNotBlank(coloredSubString) && mainString != null) {
                // Example: mainString "banana" and substring "ana" give index 1, colouring 1 to 4.
                // The next search starts at 4 and returns -1, so the overlapping match at 3 is not
                // coloured.
                int index = mainString.indexOf(coloredSubString);

                while (index != -1) {
                    int fromString = index;
                    int toString = index + coloredSubString.length();
                    // A new span is created for each match, because setting the same span object
                    // again on a Spannable moves it instead of adding a second one.
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), fromString, toString, 0);
                    index = mainString.indexOf(coloredSubString, toString);
                }
            }
            return builder;
        }
    }

    /**
     * Produces the styled text, given a Context for resolving resources.
     */
    public interface SpannableTextCreator {
        SpannableStringBuilder createSpannableText(Context context);
    }
}
