package com.bs.rdiresults

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import java.time.Duration

import backend.ResultsBackend

import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Points the app at the stand-in backend; call before the application starts (@BeforeClass). */
fun useBackend() {
    // This is a system property, so it stays set for every test class that runs later in the same
    // JVM.
    System.setProperty("results.baseUrl", ResultsBackend.get().url())
}

/** Lets the main looper and the network run until the condition holds, for at most 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // Idling once first lets a condition that pending tasks already meet return without sleeping.
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition()) {
        // The test fails after 10 s instead of hanging.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives OkHttp's threads time to answer; idleFor then runs their main-thread
        // callbacks and moves the clock on 100 ms.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Starts screens as the system does and closes them after the test, so none stays on the bus. */
class Screens : ExternalResource() {
    private val started = ArrayList<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { started.add(it) }.get()

    fun controller(activity: Activity): ActivityController<*> = started.first { it.get() === activity }

    // Screens that a test destroyed itself, as closedPageNoLongerHearsUpdates does, are skipped.
    override fun after() = started.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
}
