package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the OSS SDK's OSSClient: uploads with an HTTP PUT of the file to
 * endpoint/bucket/objectKey (x-oss-security-token header set from STS credentials) and calls the
 * callback on the main thread, onSuccess for a 2xx answer and onFailure otherwise.
 */
public class OSSClient implements OSS {
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        HttpUrl base = HttpUrl.parse(endpoint);
        if (base == null) {
            callback.onFailure(request, new ClientException(new IllegalArgumentException(endpoint)), null);
            return;
        }
        final File file = new File(request.getUploadFilePath());
        HttpUrl url = base.newBuilder().addPathSegment(request.getBucketName())
                .addPathSegments(request.getObjectKey()).build();
        Request.Builder http = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Only the STS token header is sent, and the access keys are never used; the real
        // OSSClient also signs each request with them.
        if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
            http.header("x-oss-security-token",
                    ((OSSStsTokenCredentialProvider) credentialProvider).getSecurityToken());
        }
        HTTP_CLIENT.newCall(http.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(request, new ClientException(e), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body().string();
                response.close();
                // The callback is posted to the main thread here, whereas the real SDK calls it on
                // a background thread.
                mainHandler.post(() -> {
                    if (code / 100 == 2) {
                        // Progress is reported once, as the full file length after success; the
                        // real SDK reports it repeatedly while the upload is sent.
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, file.length(), file.length());
                        }
                        callback.onSuccess(request, new PutObjectResult());
                    } else {
                        callback.onFailure(request, null, new ServiceException(code + " " + body));
                    }
                });
            }
        });
    }
}
