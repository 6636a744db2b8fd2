package com.dalvinix.bxj.you49;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
