/*
 * Pairs each cell style with a BooleanViewModel that says when the style applies, and collects
 * these pairs into a map through a chained builder. The deprecated static helpers are shortcuts
 * that build one-entry maps through that same builder.
 */
package com.privivio.cura.client.core.uihelpers;

import androidx.annotation.NonNull;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Add style to CuraCells
 */

public enum CuraCellStyle {

    BOLD,
    HEAVYBOLD,
    BLUE,
    GREEN,
    YELLOW,
    ;

    /**
     * @deprecated use CuraCellStyle.CuraCellStyleBuilder instead
     */
    @Deprecated
    @NonNull
    public static Map<CuraCellStyle,BooleanViewModel> getStyleMap(BooleanViewModel highlightWhen){
        // Yields a map whose only key is BOLD; a null argument becomes a model holding false.
        return new CuraCellStyle.CuraCellStyleBuilder().addBoldStyle(highlightWhen).construct();
    }

    /**
     * @deprecated use CuraCellStyle.CuraCellStyleBuilder instead
     */
    @Deprecated
    @NonNull
    public static Map<CuraCellStyle,BooleanViewModel> getGreenMap(BooleanViewModel whenToShowGreen){
        return new CuraCellStyle.CuraCellStyleBuilder().addGreenStyle(whenToShowGreen).construct();
    }

    /**
     * Each add method returns the builder itself so that calls can be chained before construct.
     */
    public static final class CuraCellStyleBuilder{
        private Map<CuraCellStyle,BooleanViewModel> cellStyleModels = new HashMap<>();

        public CuraCellStyle.CuraCellStyleBuilder addBoldStyle(BooleanViewModel activeOrInactive){
            addStyle(CuraCellStyle.BOLD, activeOrInactive);
            return this;
        }
        public CuraCellStyle.CuraCellStyleBuilder addHeavyBoldStyle(BooleanViewModel activeOrInactive){
            addStyle(CuraCellStyle.HEAVYBOLD, activeOrInactive);
            return this;
        }
        public CuraCellStyle.CuraCellStyleBuilder addBlueStyle(BooleanViewModel activeOrInactive){
            addStyle(CuraCellStyle.BLUE, activeOrInactive);
            return this;
        }
        public CuraCellStyle.CuraCellStyleBuilder addGreenStyle(BooleanViewModel activeOrInactive){
            addStyle(CuraCellStyle.GREEN, activeOrInactive);
            return this;
        }
        public CuraCellStyle.CuraCellStyleBuilder addYellowStyle(BooleanViewModel activeOrInactive){
            addStyle(CuraCellStyle.YELLOW,activeOrInactive);
            return this;
        }

        private void addStyle(CuraCellStyle style, BooleanViewModel activeOrInactive){
            // A null model is stored as a new false model, so every added style has a non-null
            // value. Adding the same style twice keeps the last model.
            cellStyleModels.put(style, activeOrInactive == null ? new BooleanViewModel(false) : activeOrInactive);
        }

        @NonNull
        public Map<CuraCellStyle,BooleanViewModel> construct(){
            // Returns the builder's own map, not a copy, so styles added to the builder afterwards
            // also appear in maps already returned.
            return cellStyleModels;
        }
    }
}
