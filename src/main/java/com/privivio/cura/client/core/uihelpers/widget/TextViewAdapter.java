/*
 * Binds view models to Android TextViews so that the text and the error shown follow the model.
 * The overloads narrow down to installValueViewModel. It builds a property listener that writes
 * text through a TextViewTextSetter and routes errors, plus an attach-state listener that keeps
 * that property listener registered with the model while the view is attached. Widget view models
 * also get WidgetViewAdapter's widget binding. Callers get back an Uninstaller built from the
 * attach listener and the view. installOnClickListener stands apart and only gates a click
 * listener on the model's read-only flag.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.uihelpers.widget.textviewsetters.ExpandableTextViewText;
import com.privivio.cura.client.core.uihelpers.widget.textviewsetters.TextViewText;
import com.privivio.cura.client.core.uihelpers.widget.textviewsetters.TextViewTextSetter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class TextViewAdapter {

    public static Uninstaller installViewModel(View parentView, int subViewId, ValueWidgetViewModel viewModel) {
        // Looks the TextView up under parentView and uses the plain TextViewText setter; the cast
        // throws ClassCastException if the id names a view that is not a TextView.
        return installViewModel((TextView)parentView.findViewById(subViewId), viewModel, new TextViewText());
    }

    public static Uninstaller installViewModel(View parentView, int subViewId, ValueWidgetViewModel viewModel, int textColorResourceId) {
        return installViewModel((TextView)parentView.findViewById(subViewId), viewModel, textColorResourceId);
    }

    public static Uninstaller installViewModel(View parentView, int subViewId, ValueWidgetViewModel viewModel, Boolean linkify) {
        TextView textView = ((TextView)parentView.findViewById(subViewId));
        // linkify is a boxed Boolean, so passing null throws NullPointerException here when it is
        // unboxed.
        if (linkify) {
            // Link detection is configured before the model is installed, so the auto-link mask
            // also applies to the text the setter writes afterwards.
            textView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES | Linkify.PHONE_NUMBERS);
            textView.setLinksClickable(true);
            Linkify.addLinks(textView, Linkify.WEB_URLS);
        }

        return installViewModel(textView, viewModel, new TextViewText());
    }

    public static <T> Uninstaller installViewModel(View parentView, int subViewId, ValueViewModel<T> viewModel) {
        return installViewModel((TextView)parentView.findViewById(subViewId), viewModel);
    }

    public static Uninstaller installViewModel(View parentView, int subViewId, final ExpandableTextViewModel viewModel) {
        // Same lookup as the overloads above, but the text is written by ExpandableTextViewText
        // instead of TextViewText.
        return installViewModel((TextView)parentView.findViewById(subViewId), viewModel, new ExpandableTextViewText());
    }

    public static <T>  Uninstaller installViewModel(TextView textView, ValueViewModel<T> viewModel) {
        return installValueViewModel(textView, viewModel, new TextViewText());
    }
    
    public static <T>  Uninstaller installValueViewModel(TextView textView, ValueViewModel<T> viewModel, TextViewTextSetter textViewTextSetter) {
        // An id that findViewById could not resolve arrives here as a null textView, so a failed
        // lookup surfaces as this NullPointerException with its message.
        Objects.requireNonNull(textView, "Must specify non null textView");
        Objects.requireNonNull(viewModel, "Must specify non null viewModel");
        Objects.requireNonNull(textViewTextSetter, "Must specify non null textViewTextSetter");

        // The listener constructor already writes the current text and any non-blank error, so the
        // view shows the model state before any event arrives.
        TextViewModelPropertyChangeListener listener = new TextViewModelPropertyChangeListener(textView, viewModel, textViewTextSetter);

        // Constructing the attach listener registers the property listener with the model at once,
        // so updates flow even before the view is attached; attach and detach later re-add and
        // remove it.
        TextViewAttachStateChangeListener textViewAttachStateChangeListener = new TextViewAttachStateChangeListener(viewModel, listener, textView, textViewTextSetter);
        textView.addOnAttachStateChangeListener(textViewAttachStateChangeListener);

        return new Uninstaller(textViewAttachStateChangeListener, textView);
    }

    public static Uninstaller installViewModel(TextView textView, ValueWidgetViewModel viewModel) {
        return installViewModel(textView, viewModel, new TextViewText());
    }

    public static Uninstaller installViewModel(TextView textView, ValueWidgetViewModel viewModel, TextViewTextSetter textViewTextSetter) {
        // The text binding uses the widget model's inner value model, while WidgetViewAdapter
        // binds the widget model itself to the same view; only the text binding's uninstaller is
        // returned.
        Uninstaller uninstaller = TextViewAdapter.installValueViewModel(textView, viewModel.getValueViewModel(), textViewTextSetter);

        WidgetViewAdapter.installWidgetViewModel(textView, viewModel);

        return uninstaller;
    }

    public static Uninstaller installViewModel(TextView textView, StringViewModel viewModel, TextViewTextSetter textViewTextSetter) {
        return TextViewAdapter.installValueViewModel(textView, viewModel, textViewTextSetter);
    }


    public static Uninstaller installViewModel(TextView textView, ValueWidgetViewModel viewModel, int textColorResourceId) {
        Uninstaller uninstaller = installViewModel(textView, viewModel, new TextViewText());

        // textColorResourceId must be a color resource; ContextCompat resolves it against the
        // view's own context and theme, and the color is applied after the binding is installed.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColorResourceId));

        return uninstaller;
    }

    /**
     * The click listener is set at once when the model is writable, otherwise on the first
     * property change after the model stops being read-only. It is never removed if the model
     * becomes read-only again.
     */
    public static void installOnClickListener(TextView textView, ReadOnlyViewModel viewModel, View.OnClickListener onClickListener) {
        if (!viewModel.isReadOnly()) {
            textView.setOnClickListener(onClickListener);
        }
        viewModel.addPropertyChangeListener(evt -> {
            if (!viewModel.isReadOnly()) {
                textView.setOnClickListener(onClickListener);
            }
        });
    }


    /**
     * Pushes model changes into one TextView, reacting only to the property names "VALUE_CHANGED"
     * and "ERROR_CHANGED"; any other event is ignored.
     */
    private static class TextViewModelPropertyChangeListener<T> implements PropertyChangeListener {

        private final TextView textView;
        private TextViewTextSetter textViewTextSetter;

        /**
         * When set, errors go to this enclosing TextInputLayout instead of the TextView; the
         * attach listener sets it again on attach and clears it on detach.
         */
        private TextInputLayout textInputLayout;
        private final ValueViewModel<T> viewModel;

        public TextViewModelPropertyChangeListener(TextView textView, ValueViewModel<T> viewModel, TextViewTextSetter textViewTextSetter) {
            this.textViewTextSetter = textViewTextSetter;
            this.textView = textView;
            // Only the direct parent is checked, so a TextView nested deeper inside a
            // TextInputLayout falls back to TextView.setError.
            if (textView.getParent() instanceof TextInputLayout) {
                textInputLayout = (TextInputLayout) textView.getParent();
            }
            this.viewModel = viewModel;
            // Blank errors are skipped at construction so a fresh binding shows no error
            // indicator, while later ERROR_CHANGED events pass the text through even when blank or
            // null.
            if (StringUtils.isNotBlank(viewModel.getErrorText())) {
                setErrorText(viewModel.getErrorText());
            }
            this.textViewTextSetter.setText(textView, viewModel);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {

                // Only update the view when the displayed text actually differs
                if (!textView.getText().toString().equals(viewModel.getDisplayText())) {
                    // Skipping an unchanged write avoids firing TextWatchers again for text the
                    // view already shows; the check compares against getDisplayText, but the write
                    // itself goes through the setter.
                    textViewTextSetter.setText(textView, viewModel);
                }
            }
            else if ("ERROR_CHANGED".equals(evt.getPropertyName())) {
                setErrorText(viewModel.getErrorText());
            }
        }

        public void setTextInputLayout(TextInputLayout inputLayout) {
            this.textInputLayout = inputLayout;
        }

        /**
         * Passing null to either TextInputLayout.setError or TextView.setError clears the error
         * shown.
         */
        private void setErrorText(CharSequence errorText) {
            if (textInputLayout != null) {
                textInputLayout.setError(errorText);
            }

            else {
                textView.setError(errorText);
            }

        }
    }

    /**
     * Ties the property listener's registration to window attachment, so a detached view stops
     * receiving model updates until it is attached again.
     */
    private static class TextViewAttachStateChangeListener<T> implements View.OnAttachStateChangeListener {

        private final TextView textView;
        private final ValueViewModel<T> viewModel;
        private final TextViewModelPropertyChangeListener listener;
        private TextViewTextSetter textViewTextSetter;

        public TextViewAttachStateChangeListener(ValueViewModel<T> viewModel, TextViewModelPropertyChangeListener listener, TextView textView, TextViewTextSetter textViewTextSetter) {

            this.textViewTextSetter = textViewTextSetter;
            this.viewModel = viewModel;
            this.listener = listener;
            this.textView = textView;

            this.viewModel.addPropertyChangeListener(this.listener);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Re-registering here restores the subscription removed by the last detach.
            viewModel.addPropertyChangeListener(listener);

            // The parent is checked again on every attach, because the view may now sit inside a
            // different TextInputLayout or none.
            if (v.getParent() instanceof TextInputLayout) {
                listener.setTextInputLayout((TextInputLayout) v.getParent());
            }

            // The text is rewritten on attach because value changes made while the view was
            // detached were not delivered.
            textViewTextSetter.setText(textView, viewModel);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Removing the listener and dropping the layout reference stops a detached view from
            // being updated and from holding its old parent.
            viewModel.removePropertyChangeListener(listener);
            listener.setTextInputLayout(null);
        }
    }
}
