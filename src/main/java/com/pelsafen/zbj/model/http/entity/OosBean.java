/*
 * Bundles what an upload needs: three credential fields, the endPoint and bucketName to reach, and
 * imgFolder, imgServerUrl and audioFolder for placing and showing files. All are Strings stored as
 * set, with no checks or derived values.
 */
package com.pelsafen.zbj.model.http.entity;

/** Temporary object-storage credentials and folders from token/getOosToken. */
public class OosBean {

    /**
     * The three credential fields belong together. The bean has no field for their lifetime, so a
     * caller can't learn from it when to fetch new ones.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucketName;
    /**
     * The folders and the server URL are kept apart; nothing here joins them into a path, so a
     * caller adds any separator itself.
     */
    private String imgFolder;
    private String imgServerUrl;
    private String audioFolder;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getImgFolder() {
        return imgFolder;
    }

    public void setImgFolder(String imgFolder) {
        this.imgFolder = imgFolder;
    }

    public String getImgServerUrl() {
        return imgServerUrl;
    }

    public void setImgServerUrl(String imgServerUrl) {
        this.imgServerUrl = imgServerUrl;
    }

    public String getAudioFolder() {
        return audioFolder;
    }

    public void setAudioFolder(String audioFolder) {
        this.audioFolder = audioFolder;
    }
}
