/*
 * Holds one package-private constant, the versioned base URL for the HTTP API.
 */
package com.pelsafen.zbj.model.http;

public final class ApiConstants {
    final static String BASE_URL = "https://api.example/api/v1.0/";
}
