package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's ServiceException: the endpoint answered with an error status. */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
