package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/** Stand-in for the OSS SDK's OSS client interface: the one upload call the app makes. */
public interface OSS {
    /**
     * Returns nothing here; the real SDK returns an OSSAsyncTask.
     */
    void asyncPutObject(PutObjectRequest request,
                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);
}
