package com.alibaba.sdk.android.oss.model;

/** Stand-in for the OSS SDK's PutObjectResult: handed to onSuccess once the endpoint stored the object. */
public class PutObjectResult {
}
