package com.privivio.cura.kotlin.multiplatformui.activitymoduleui;

public final class R {
    private R() {}
}
