package com.privivio.cura.kotlin.multiplatformui.coreui;

public final class R {
    private R() {}
}
