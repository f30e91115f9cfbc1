package com.solvilor.bigsale;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
