package com.umeng.commonsdk;

/** Stand-in for Umeng common's UMConfigure; analytics is a remote service, so nothing is sent. */
public class UMConfigure {
    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
