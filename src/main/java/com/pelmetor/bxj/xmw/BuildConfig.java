package com.pelmetor.bxj.xmw;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
