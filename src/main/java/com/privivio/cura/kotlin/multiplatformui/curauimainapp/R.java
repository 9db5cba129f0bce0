package com.privivio.cura.kotlin.multiplatformui.curauimainapp;

public final class R {
    private R() {}
}
