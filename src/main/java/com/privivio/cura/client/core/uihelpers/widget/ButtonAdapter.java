/*
 * Connects Button widgets to view models in three ways. Clicks are forwarded to a ButtonViewModel,
 * button text can follow a StringViewModel, and clicks can start an activity whose result comes
 * back through an ActivityResultLauncher. The ButtonViewModel overloads all end in the one that
 * takes an optional ReadOnlyViewModel, which also applies the shared binding from
 * WidgetViewAdapter. For navigation, installLauncher first registers a launcher in a fragment, and
 * installNavigateForResult then uses that launcher on each click.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import org.jetbrains.annotations.NotNull;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class ButtonAdapter extends WidgetViewAdapter {

    public static void installViewModel(View view, @IdRes int buttonId, ButtonViewModel viewModel) {
        Button button = view.findViewById(buttonId);
        // No read-only model is passed, so no read-only disabling is installed here.
        installViewModel(button, viewModel, null);
    }

    public static void installViewModel(@NotNull Button button, @NotNull ButtonViewModel viewModel) {
        installViewModel(button, viewModel, null);
    }

    public static void installViewModel(View view, @IdRes int buttonId, ButtonViewModel buttonViewModel, ReadOnlyViewModel readOnlyViewModel) {
        Button button = view.findViewById(buttonId);
        installViewModel(button, buttonViewModel, readOnlyViewModel);
    }

    public static void installViewModel(@NotNull Button button, @NotNull ButtonViewModel viewModel, ReadOnlyViewModel readOnlyViewModel) {
        Objects.requireNonNull(button);
        Objects.requireNonNull(viewModel);
        button.setOnClickListener(new ButtonOnClickListener(viewModel));
        installWidgetViewModel(button, viewModel);

        // The read-only model is optional. When one is given, the button is handed to
        // ReadOnlyAdapter so it is disabled while read-only.
        if (readOnlyViewModel != null) {
            ReadOnlyAdapter.installDisablingWhenReadOnly(button, readOnlyViewModel);
        }
    }

    public static void installButtonText(View view, @IdRes int buttonId, @StringRes int buttonText) {
        Button button = view.findViewById(buttonId);
        // Sets a fixed string resource once. No view model is involved.
        button.setText(buttonText);
    }

    public static Uninstaller installViewModel(View view, @IdRes int buttonId, StringViewModel viewModel) {
        Button button = view.findViewById(buttonId);
        // The listener's constructor already writes the current text, so no separate initial
        // update is needed.
        TextViewModelPropertyChangeListener propertyChangeListener = new TextViewModelPropertyChangeListener(button, viewModel);
        AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(viewModel, propertyChangeListener);
        button.addOnAttachStateChangeListener(adapterViewAttachStateListener);
        return new Uninstaller(adapterViewAttachStateListener, button);
    }

    public static void installNavigateForResult(@NonNull View view, @IdRes int buttonId, @NonNull ActivityResultLauncher<Intent> activityLauncher,
                                                @NonNull Class<? extends Activity> navigationTarget,
                                                @NonNull Supplier<? extends AbstractNavigationParameter> navigationParameter) {
        View button = view.findViewById(buttonId);
        // The parameter is fetched from the supplier at click time, so it reflects the state when
        // the user taps. It travels to the target activity under the NavigationParameter extra.
        button.setOnClickListener((navigatingView) -> {
            Intent intent = new Intent(navigatingView.getContext(), navigationTarget);
            intent.putExtra("NavigationParameter", navigationParameter.get());
            activityLauncher.launch(intent);
        });
    }

    public static <T> ActivityResultLauncher<Intent> installLauncher(@NonNull Fragment fragment, Class<T> returnType, @NonNull Consumer<T> activityResultConsumer) {
        // Registration goes through the fragment. AndroidX rejects it once the fragment is past
        // its created state, so this must be called early, for example in onCreate.
        return fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // There are no request codes
            int resultCode = result.getResultCode();
            // Any result other than RESULT_OK, including a cancel, is dropped and the consumer is
            // not called.
            if (resultCode == Activity.RESULT_OK) {
                Intent data = result.getData();
                // The extra is cast to T without a check. The target activity must therefore put
                // an object of the consumer's type under Intent.EXTRA_RETURN_RESULT, or the
                // mismatch appears only where the consumer uses it.
                T returnObject = (T) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                activityResultConsumer.accept(returnObject);
            }
        });
    }

    private static class ButtonOnClickListener implements View.OnClickListener {
        private final ButtonViewModel viewModel;

        public ButtonOnClickListener(ButtonViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            // All click handling lives in the view model; this listener only forwards the click.
            viewModel.click();
        }
    }

    private static class TextViewModelPropertyChangeListener implements PropertyChangeListener {
        private final Button button;
        private final StringViewModel viewModel;

        public TextViewModelPropertyChangeListener(Button button, StringViewModel viewModel) {
            this.button = button;
            this.viewModel = viewModel;
            setText(button, viewModel);
        }

        private void setText(Button view, StringViewModel viewModel) {
            String text = viewModel.getDisplayText();
            // A null display text is shown as an empty string.
            text = text == null ? "" : text;
            view.setText(text);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                // Skips setText when the shown text already matches. With a null display text the
                // comparison never matches, so the empty string is written again.
                if (!button.getText().toString().equals(viewModel.getDisplayText())) {
                    setText(button, viewModel);
                }
            }
        }
    }
}
