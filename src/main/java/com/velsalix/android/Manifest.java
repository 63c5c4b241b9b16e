package com.velsalix.android;

/**
 * The permission string must match com.fenvivio.actionbarextras.Manifest, which holds the same
 * literal.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.velsalix.android.permission.C2D_MESSAGE";
    }
}
