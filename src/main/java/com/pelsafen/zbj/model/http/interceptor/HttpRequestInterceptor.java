/*
 * Adds client credentials, the stored access token and a "kind" header to each outgoing OkHttp
 * request, renewing the token first when one is due. intercept checks isLogin and isExpires
 * against values in SPUtil, auth fetches a new token synchronously through ApiClient, and
 * saveResult writes expires_in, access_token and login_time back for getToken to read. The
 * isNotAuthorized flag is instance state shared across calls.
 */
package com.pelsafen.zbj.model.http.interceptor;

import android.text.TextUtils;

import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.AccessToken;
import com.pelsafen.zbj.model.preference.SPUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class HttpRequestInterceptor implements Interceptor {

    private final static String CLIENT_ID = "YOUR_CLIENT_ID";
    private final static String SECRET = "YOUR_CLIENT_SECRET";

    private static final String KIND_ANDROID = "android";
    /**
     * Allows only one renewal attempt at a time. It is set back to true when the renewal ends.
     */
    private boolean isNotAuthorized = true;

    /**
     * Renewal runs before the token is read, so a request that triggered it already carries the
     * new token.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (isLogin() && isExpires()) {
            if (isNotAuthorized) {
                isNotAuthorized = false;
                auth();
                isNotAuthorized = true;
            }
        }

        Request original = chain.request();
        String accessToken = getToken();

        // Parameters are appended to any existing query string rather than replacing it.
        HttpUrl url = original.url().newBuilder()
                .addQueryParameter("clientId", CLIENT_ID)
                .addQueryParameter("secret", SECRET)
                .addQueryParameter("access_token", accessToken)
                .build();


        // method() reapplies the original verb and body, so only the header and URL change.
        Request request = original.newBuilder()
                .addHeader("kind", KIND_ANDROID)
                .method(original.method(), original.body())
                .url(url)
                .build();

        return chain.proceed(request);
    }

    private String getToken() {
        String token = SPUtil
                .newInstance(ZbjApplication.getInstance()
                        .getApplicationContext())
                .getString("access_token");

        return token;
    }

    /**
     * Login is judged only by a non-empty stored id; TextUtils.isEmpty treats null and empty
     * alike.
     */
    private boolean isLogin() {
        String token = SPUtil
                .newInstance(ZbjApplication.getInstance()
                        .getApplicationContext())
                .getString("id");
        return !TextUtils.isEmpty(token);
    }

    private boolean isExpires() {
        String expiresInStr = SPUtil
                .newInstance(ZbjApplication.getInstance()
                        .getApplicationContext())
                .getString("expires_in");
        long loginTime = SPUtil
                .newInstance(ZbjApplication.getInstance()
                        .getApplicationContext())
                .getLong("login_time");

        Long expiresIn = 0L;
        try {
            expiresIn = Long.parseLong(expiresInStr);
        } catch (Exception e) {
        }

        // For example expires_in 7200 seconds gives a threshold of 7,200,000 − 600,000 = 6,600,000
        // ms, so renewal starts 110 minutes after login_time; a missing or unparsable value leaves
        // expiresIn 0 and a threshold of −600,000 ms.
        Long curTime = System.currentTimeMillis();
        // counts as expired ten minutes before the real expiry
        return (curTime - loginTime) > (expiresIn * 1000 - 1000 * 60 * 10);
    }

    /**
     * Blocks the calling thread on execute(); any exception, including a null body reaching
     * saveResult, is caught, so the request still proceeds with whatever token is stored.
     */
    private void auth() {
        try {
            Call<AccessToken> call = ApiClient.requestService.getToken();
            AccessToken result = call.execute().body();
            saveResult(result);
        } catch (Exception e) {
            isNotAuthorized = true;
            e.printStackTrace();
        }
    }

    /**
     * login_time is the device clock at save time, the baseline isExpires measures from.
     */
    private void saveResult(AccessToken result) {
        SPUtil.newInstance(ZbjApplication.getInstance()
                .getApplicationContext()).putString("expires_in",
                result.getData().getExpires_in());
        SPUtil.newInstance(ZbjApplication.getInstance()
                .getApplicationContext()).putString("access_token",
                result.getData().getAccess_token());
        SPUtil.newInstance(ZbjApplication.getInstance()
                .getApplicationContext()).putLong("login_time",
                System.currentTimeMillis());
    }
}
