package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Response envelope for name and total pairs. */
public class LeftCondition {

    /**
     * The element type is the standalone NameTotalSimpleDTO, so a change there reaches this list.
     */
    private List<NameTotalSimpleDTO> data;

    public List<NameTotalSimpleDTO> getData() {
        return data;
    }

    public void setData(List<NameTotalSimpleDTO> data) {
        this.data = data;
    }
}
