package com.fenvivio.actionbarextras;

/**
 * The permission string uses the app's package, and must equal com.velsalix.android.Manifest's
 * copy.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.velsalix.android.permission.C2D_MESSAGE";
    }
}
