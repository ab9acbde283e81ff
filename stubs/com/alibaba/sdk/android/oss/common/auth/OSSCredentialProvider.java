package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for the OSS SDK's credential provider type. */
public interface OSSCredentialProvider {
}
