/*
 * Wraps a request result with its state, payload, error message, the s_2 headers and a numeric
 * code, built through three factories. success carries no message, error carries one, and loading
 * has neither headers nor a real code. Equality, hashing and toString look only at status, message
 * and data.
 */
package com.jalbebex.sdk.model.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import p.s_2;

public class Resource<T> {
  @NonNull
  public final Status status;

  @Nullable
  public final T data;

  @Nullable
  public final String message;

  @Nullable
  public s_2 headers;

  @Nullable
  public int code;

  public Resource(
      @NonNull Status status,
      @Nullable T data,
      @Nullable String message,
      @Nullable s_2 headers,
      @Nullable int code) {
    this.status = status;
    this.data = data;
    this.message = message;
    this.headers = headers;
    this.code = code;
  }

  public static <T> Resource<T> success(
      @Nullable T data, @Nullable s_2 headers, int code) {
    return new Resource<>(Status.SUCCESS, data, null, headers, code);
  }

  public static <T> Resource<T> error(
      String msg, @Nullable T data, @Nullable s_2 headers, int code) {
    return new Resource<>(Status.ERROR, data, msg, headers, code);
  }

  public static <T> Resource<T> loading(@Nullable T data) {
    // A loading result has no reply yet, so code is -1 and headers are null.
    return new Resource<>(Status.LOADING, data, null, null, -1);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // Requires an exact class match, so a subclass instance never equals a Resource.
    if (obj == null || Resource.class != obj.getClass()) {
      return false;
    }

    Resource<?> resource = (Resource<?>) obj;

    // headers and code are not compared: success results with equal data but codes 200 and 201 are
    // equal and share a hashCode.
    if (status != resource.status) {
      return false;
    }

    if (message != null ? !message.equals(resource.message) : resource.message != null) {
      return false;
    }

    return data != null ? data.equals(resource.data) : resource.data == null;
  }

  @Override
  public int hashCode() {
    int result = status.hashCode();
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);

    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Resource{");
    sb.append("status=").append(status);
    sb.append(", message='").append(message).append('\'');
    sb.append(", data=").append(data);
    sb.append('}');

    return sb.toString();
  }
}
