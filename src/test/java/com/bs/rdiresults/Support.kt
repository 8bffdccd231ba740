package com.bs.rdiresults

import android.os.Looper

import backend.ResultsBackend

import org.robolectric.Shadows.shadowOf

/** Points the app at the stand-in backend; call before the application starts (@BeforeClass). */
fun useBackend() {
    System.setProperty("results.baseUrl", ResultsBackend.get().url())
}

/** Lets the main looper and the network run until the condition holds, for at most 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
