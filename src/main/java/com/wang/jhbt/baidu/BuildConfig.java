package com.wang.jhbt.baidu;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
