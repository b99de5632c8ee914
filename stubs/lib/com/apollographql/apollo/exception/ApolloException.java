package com.apollographql.apollo.exception;

/** Replaces the AppSync runtime's ApolloException (not served): a call that did not get an answer. */
public class ApolloException extends Exception {
    public ApolloException(String message) {
        super(message);
    }

    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
