// Stand-in for com.google.firebase.perf.util.Timer (Firebase Performance, not served): a point in time that
// the app-start trace takes and hands on; nothing here reads its value, as no trace is sent.
package com.google.firebase.perf.util;

public class Timer {
}
