package com.crashlytics.android;

/** Stand-in for the Crashlytics crash-report kit: a kit handed to Fabric; nothing is sent. */
public class Crashlytics {
}
