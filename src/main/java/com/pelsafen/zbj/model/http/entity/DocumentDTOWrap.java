package com.pelsafen.zbj.model.http.entity;

/** Response of the customer documents search; no caller reads any member yet. */
public class DocumentDTOWrap {
}
