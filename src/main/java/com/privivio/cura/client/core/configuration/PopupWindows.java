/*
 * Shows text, or the contents of a file, in a wide dialog where each line is one row of a
 * RecyclerView inside a ScrollView. showFile reads the whole file into a string through a memory
 * map and passes it to showText. showText builds the dialog, rewires the neutral button after
 * showing it so that it jumps to the last line, and stretches the window to full width. A read
 * failure is logged and reported with a short toast instead of a dialog.
 */
package com.privivio.cura.client.core.configuration;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.androidcore.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Popup windows.
 */
public class PopupWindows {
    private static final Logger LOGGER = LoggerFactory.getLogger(PopupWindows.class);

    public static void showFile(Activity activity, File file) {
        try {
            String result = readFile(file);

            showText(activity, result);
        } catch (IOException e) {
            LOGGER.error("Could not show file : " + file, e);
            Toast.makeText(activity.getBaseContext(), R.string.configuration_showlog_error, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showText(Activity activity, String text) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_Cura_Client_AlertDialog));

        // String.split drops trailing empty strings, so blank lines at the end of the text produce
        // no rows; a carriage return before a newline stays in its row.
        final List<String> lines = Arrays.asList(text.split("\n"));

        final RecyclerView recyclerView = new RecyclerView(alertDialog.getContext());
        recyclerView.setAdapter(new TextLineArrayAdapter(lines));
        recyclerView.setLayoutManager(new LinearLayoutManager(alertDialog.getContext(), LinearLayoutManager.VERTICAL, false));

        final ScrollView scrollView = new ScrollView(alertDialog.getContext());
        scrollView.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // @formatter:off
        alertDialog
                .setCancelable(true)
                .setPositiveButton(activity.getResources().getText(android.R.string.ok), (dialogInterface, i) -> dialogInterface.cancel())
                .setNeutralButton(R.string.configuration_scroll_to_bottom, (dialogInterface, i) -> { })
                .setView(scrollView);
        // @formatter:on

        final AlertDialog dialog = alertDialog.show();

        // A listener set through the builder would close the dialog on click. Replacing the
        // button's listener after show lets it scroll while keeping the dialog open; getButton
        // only returns the button once the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the scroll until the list has been laid out, and the ScrollView
                // is scrolled too because it wraps the whole list. Empty text still splits into
                // one line, so the lowest target index is 0.
                recyclerView.scrollToPosition(lines.size() - 1); // scroll to the last line
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }));

        // Copying the current attributes first keeps the other window settings, so only width and
        // height change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private static String readFile(File file) throws IOException {
        try (FileInputStream stream = new FileInputStream(file)) {
            FileChannel fc = stream.getChannel();
            // Maps the whole file read-only and decodes it with the platform default charset; the
            // try block closes the stream and, with it, the channel.
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());

            return Charset.defaultCharset().decode(bb).toString();
        }
    }

    /*
     * The RecyclerView adapter for the text
     */
    private final static class TextLineArrayAdapter extends RecyclerView.Adapter<TextLineViewHolder> {
        private final List<String> lines;

        public TextLineArrayAdapter(List<String> lines) {
            this.lines = lines;
        }

        @Override
        public TextLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // Each row is a plain TextView with 10sp text, filled in by onBindViewHolder.
            TextView textView = new TextView(viewGroup.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            return new TextLineViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(TextLineViewHolder viewHolder, int position) {
            TextView textView = (TextView) viewHolder.itemView;
            textView.setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }

    /*
     * The RecyclerView view holder for the text
     */
    private final static class TextLineViewHolder extends RecyclerView.ViewHolder {
        public TextLineViewHolder(TextView textView) {
            super(textView);
        }
    }
}
