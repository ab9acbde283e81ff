/*
 * Holds one audio clip as three strings with getters and setters; no field is parsed or checked.
 */
package com.pelsafen.zbj.model.http.entity;

/** An uploaded audio clip of a contact record. */
public class AudioDTO {

    private String audioUrl;
    /**
     * Length and order are strings, so sorting clips by order as text puts "10" before "2". Parse
     * the values before ordering.
     */
    private String audioLength;
    private String order;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
