package com.zalvemex.daysnipe43;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
