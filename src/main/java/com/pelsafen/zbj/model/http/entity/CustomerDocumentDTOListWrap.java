package com.pelsafen.zbj.model.http.entity;

/** Response of the document list of a customer; no caller reads any member yet. */
public class CustomerDocumentDTOListWrap {
}
