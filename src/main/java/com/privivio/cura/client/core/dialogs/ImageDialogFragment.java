/*
 * Shows an image in a dialog with an optional caption underneath. newInstance stores an
 * ImageDialogConfiguration in the fragment's argument Bundle via toArgs. onViewCreated rebuilds
 * the configuration from those arguments, looks up the views and loads the image with a pulsing
 * placeholder. It then shows the caption only when it has text and by default dismisses on any
 * tap. Subclasses can swap the layout, turn off tap-to-dismiss and hook in after binding. Views
 * missing from a subclass layout are tolerated because each step checks for null.
 */
package com.privivio.cura.client.core.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import coil.target.Target;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.dialogconfigurations.ImageDialogConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.DensityUtil;
import com.privivio.cura.client.core.util.ImageViewLoaderUtil;

import org.apache.commons.lang3.StringUtils;

public class ImageDialogFragment extends DialogFragment {

    /**
     * These bundle keys are written by toArgs and read back by buildConfigFromArgs, so both sides
     * must use the same constants.
     */
    protected static final String ARG_WIDTH = "arg_width";

    protected static final String ARG_URI = "arg_uri";

    protected static final String ARG_HEIGHT = "arg_height";

    protected static final String ARG_ROTATION = "arg_rotation";

    protected static final String ARG_OPTIONAL_TEXT = "arg_optional_text";

    private ImageView imageView;
    private TextView optionalTextView;
    private LinearLayout container;

    /**
     * Configuration travels through setArguments rather than fields, so the fragment can still
     * rebuild it after the system recreates the fragment.
     */
    public static ImageDialogFragment newInstance(ImageDialogConfiguration dialogConfigurationModel) {
        final ImageDialogFragment fragment = new ImageDialogFragment();
        final Bundle args = toArgs(dialogConfigurationModel);
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle toArgs(ImageDialogConfiguration dialogConfigurationModel) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_URI, dialogConfigurationModel.uri);
        arguments.putInt(ARG_WIDTH, dialogConfigurationModel.width);
        arguments.putInt(ARG_HEIGHT, dialogConfigurationModel.height);
        arguments.putInt(ARG_ROTATION, dialogConfigurationModel.rotationDegree);
        arguments.putString(ARG_OPTIONAL_TEXT, dialogConfigurationModel.optionalText);
        return arguments;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    protected int getLayoutResId() {
        return R.layout.image_dialog;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView = view.findViewById(R.id.image_dialog_imageview);
        optionalTextView = view.findViewById(R.id.image_dialog_optional_textview);
        container = view.findViewById(R.id.image_dialog_container);

        ImageDialogConfiguration config = buildConfigFromArgs();

        loadImageWithErrorPlaceholder(config);
        // The caption is hidden first and made visible again only if loadOptionalText finds text.
        prepareOptionalTextView();
        loadOptionalText(config);

        if (isClickToDismissEnabled()) {
            setupClickToDismiss();
        }

        // This hook runs last, so subclasses see views that are already bound and have their
        // listeners set.
        onViewCreatedAfterBind(view, savedInstanceState);
    }


    private void setupClickToDismiss() {

        // One shared listener means a tap on the image, the caption or the surrounding container
        // all close the dialog.
        View.OnClickListener dismissListener = v -> dismiss();

        if (imageView != null) imageView.setOnClickListener(dismissListener);
        if (optionalTextView != null) optionalTextView.setOnClickListener(dismissListener);
        if (container != null) container.setOnClickListener(dismissListener);
    }


    private ImageDialogConfiguration buildConfigFromArgs() {

        final Bundle args = getArguments();
        // Without arguments, for example when the fragment is constructed directly, this falls
        // back to a null URI with the 300 by 300 defaults.
        if (args == null) {
            return new ImageDialogConfiguration(null);
        }

        final String uri = args.getString(ARG_URI);
        // Bundle.getInt returns 0 for a missing key, so absent size values become 0 here instead
        // of the 300 default.
        final int width = args.getInt(ARG_WIDTH);
        final int height = args.getInt(ARG_HEIGHT);
        final int rotation = args.getInt(ARG_ROTATION);
        final String optionalText = args.getString(ARG_OPTIONAL_TEXT);

        return new ImageDialogConfiguration(uri, width, height, rotation, optionalText);
    }


    private void prepareOptionalTextView() {
        if (optionalTextView != null) {
            optionalTextView.setVisibility(View.GONE);
        }
    }

    private void loadImageWithErrorPlaceholder(ImageDialogConfiguration config) {

        if (imageView == null) {
            return;
        }

        // Configured sizes are in dp and are converted to pixels for the current display before
        // the load request.
        int width = DensityUtil.dpToPx(requireContext(), config.width);
        int height = DensityUtil.dpToPx(requireContext(), config.height);

        ImageViewLoaderUtil.loadImage(
                getContext(),
                config.uri,
                width,
                height,
                new Target() {

                    // Each terminal callback clears the pulse animation before setting the final
                    // drawable, so the placeholder heartbeat stops on both success and failure.
                    @Override
                    public void onError(Drawable error) {
                        imageView.clearAnimation();
                        imageView.setImageDrawable(error);
                    }

                    @Override
                    public void onStart(Drawable placeholder) {
                        // The loader's own placeholder is ignored; a fixed heart drawable pulses
                        // while the image is loading.
                        Animation pulse = AnimationUtils.loadAnimation(requireContext(), R.anim.heart_pulse);
                        imageView.setImageResource(R.drawable.cura_heart);
                        imageView.startAnimation(pulse);
                    }

                    @Override
                    public void onSuccess(Drawable result) {
                        imageView.clearAnimation();
                        imageView.setImageDrawable(result);
                    }
                }
        );
    }


    private void loadOptionalText(ImageDialogConfiguration config) {

        if (optionalTextView == null) {
            return;
        }

        // Null and empty captions hide the view, while a whitespace-only caption such as a single
        // space counts as text and is shown.
        boolean hasText = StringUtils.isNotEmpty(config.optionalText);

        if (hasText) {
            optionalTextView.setText(config.optionalText);
            optionalTextView.setVisibility(View.VISIBLE);
        } else {
            optionalTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, hence the guard.
        // When a dialog exists, a touch outside it cancels it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Subclasses return false to keep taps on the content from closing the dialog. Touches outside
     * it still cancel it.
     */
    protected boolean isClickToDismissEnabled() {
        return true;
    }

    protected void onViewCreatedAfterBind(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        // Extension point for subclasses
    }

}
