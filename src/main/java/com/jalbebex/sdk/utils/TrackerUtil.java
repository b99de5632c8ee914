package com.jalbebex.sdk.utils;

public class TrackerUtil {
}
