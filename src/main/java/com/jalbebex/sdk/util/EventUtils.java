package com.jalbebex.sdk.util;

public class EventUtils {
}
