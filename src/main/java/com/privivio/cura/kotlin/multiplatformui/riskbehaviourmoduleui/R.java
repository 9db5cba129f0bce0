package com.privivio.cura.kotlin.multiplatformui.riskbehaviourmoduleui;

public final class R {
    private R() {}
}
