/*
 * Lists the three states a Resource can report: success, error, or still loading.
 */
package com.jalbebex.sdk.model.vo;

public enum Status {
  SUCCESS,
  ERROR,
  LOADING
}
