package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's ClientException: the request did not reach the endpoint or its file. */
public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
