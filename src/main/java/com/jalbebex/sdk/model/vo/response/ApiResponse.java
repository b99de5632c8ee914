package com.jalbebex.sdk.model.vo.response;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.ResponseBody;
import p.s_2;
import retrofit2.Response;
import s.u;

/**
 * What a REST call gave: the code, the parsed body on success, the error text otherwise.
 */
public class ApiResponse<T> {

    public final int code;

    @Nullable
    public final T body;

    @Nullable
    public final String errorMessage;

    @Nullable
    public final s_2 headers;

    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
        headers = null;
    }

    public ApiResponse(Response<T> response) {
        this(new u<>(response));
    }

    /** From the call's response under its shortened name: a is the raw response, b the body, c the error body. */
    public ApiResponse(u<T> response) {
        code = response.a.d;
        headers = response.a.h;
        if (response.a()) {
            body = response.b;
            errorMessage = null;
        } else {
            String message = null;
            ResponseBody errorBody = response.c;
            if (errorBody != null) {
                try {
                    message = errorBody.string();
                } catch (IOException ignored) {
                    // falls back to the status message below
                }
            }
            if (message == null || message.trim().isEmpty()) {
                message = response.a.e;
            }
            body = null;
            errorMessage = message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
