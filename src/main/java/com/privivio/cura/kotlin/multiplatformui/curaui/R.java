package com.privivio.cura.kotlin.multiplatformui.curaui;

public final class R {
    private R() {}
}
