/*
 * Lays out the screen edge to edge on Android 15 (API 35) and later. A ProtectionLayout gets a
 * colored strip behind the top system bar. An insets listener then pads the layout, or the
 * header's top, to keep content clear of system bars, display cutouts and the keyboard.
 */
package com.privivio.cura.client.core.base;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.insets.ColorProtection;
import androidx.core.view.insets.ProtectionLayout;

import java.util.Collections;

public interface EdgeToEdgeCompliant {
    /**
     * A null id turns off all inset handling in updateSystemBarsSpacing.
     */
    Integer getProtectionLayoutId();

    /**
     * May be null; when set, this view takes the top inset instead of the protection layout.
     */
    Integer getHeaderViewId();

    int getProtectionLayoutColor();

    <T extends View> T findViewById(int id);

    default void updateSystemBarsSpacing() {
        // Below API 35 the method returns without doing anything.
        if (Build.VERSION.SDK_INT >= 35) {
            Integer protectionLayoutId = getProtectionLayoutId();
            Integer headerViewId = getHeaderViewId();
            if (protectionLayoutId != null) {
                ColorProtection colorProtection = new ColorProtection(WindowInsetsCompat.Side.TOP, getProtectionLayoutColor());
                ProtectionLayout protectionLayout = findViewById(protectionLayoutId);
                // The header is looked up once here and then captured by the listener below.
                View header = headerViewId != null ? findViewById(headerViewId) : null;
                protectionLayout.setProtections(Collections.singletonList(colorProtection));
                ViewCompat.setOnApplyWindowInsetsListener(protectionLayout, (view, windowInsetsCompat) -> {
                    Insets systemBarInsets = getSystemBarsInsets(windowInsetsCompat);
                    // With a header, the layout keeps its current top padding and only the
                    // header's top changes, so the top inset is applied once. Example: insets (0,
                    // 80, 0, 48) give the layout padding (0, old top, 0, 48) and the header top
                    // padding 80.
                    view.setPadding(systemBarInsets.left, headerViewId == null ? systemBarInsets.top : view.getPaddingTop(), systemBarInsets.right, systemBarInsets.bottom);
                    if (header != null) {
                        header.setPadding(header.getPaddingLeft(), systemBarInsets.top, header.getPaddingRight(), header.getPaddingBottom());
                    }
                    // Consumed insets are not passed on to child views.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }
    }

    /**
     * getInsets returns the union of the three types, the largest value per side: a 48 px
     * navigation bar and a 300 px keyboard give a bottom of 300.
     */
    default androidx.core.graphics.Insets getSystemBarsInsets(WindowInsetsCompat windowInsetsCompat) {
        return windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
    }
}
