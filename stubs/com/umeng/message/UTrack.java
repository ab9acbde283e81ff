package com.umeng.message;

/** Stand-in for Umeng push's UTrack: holds the alias callback type. */
public final class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }
}
