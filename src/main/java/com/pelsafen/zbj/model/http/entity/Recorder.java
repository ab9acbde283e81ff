package com.pelsafen.zbj.model.http.entity;

/** A voice note recorded on the device: its file and length in seconds. */
public class Recorder {

    /**
     * Length in seconds as a float, so fractions of a second are kept.
     */
    private float time;
    private String filePath;

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
