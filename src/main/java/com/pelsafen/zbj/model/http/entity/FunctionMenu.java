/*
 * Describes one menu entry by operationId, name and url, all text; FunctionMenuWrap groups these
 * entries into shown and hidden lists.
 */
package com.pelsafen.zbj.model.http.entity;

/** A function menu entry of the home page. */
public class FunctionMenu {

    private String operationId;
    private String name;
    /**
     * url is kept exactly as set; nothing here checks or resolves it.
     */
    private String url;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
