// Stand-in for androidbrowserhelper (com.google.androidbrowserhelper), not served by any registry:
// the type of the splash screen shown while a Trusted Web Activity starts. The app passes none,
// and the stand-in launcher shows none, so it has no members.
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
