package com.ralritra.onceh.gp.resources;

/**
 * Same constant as com.ralritra.onceh.gp.Manifest. Both must keep the same value.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ralritra.onceh.gp.permission.C2D_MESSAGE";
    }
}
