package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for the OSS SDK's STS credentials; the stand-in client sends the security token. */
public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
