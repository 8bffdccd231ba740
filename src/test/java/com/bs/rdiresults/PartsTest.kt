/*
 * Checks pieces that sit below the screens. It covers the headers every API request carries and
 * the saved token reaching Authorization. It also checks that a RegisterAbstractActivity receives
 * bus messages only while resumed, and that fields written to c.v.b_2 over a Parcel read back in
 * the same order. The header test calls execute, which runs the request on the test thread with no
 * looper waiting.
 */
package com.bs.rdiresults

import android.graphics.Point
import android.os.Parcel
import android.view.ViewGroup

import app.shared.core.storage.Prefs
import com.bs.rdiresults.app.RegisterAbstractActivity
import com.bs.rdiresults.app.ThisApp
import com.ski.results.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = useBackend()
    }

    /**
     * A minimal registered screen that reuses the splash layout and records every String posted on
     * the bus. ApiCallService posts failures as this same type.
     */
    class BusScreen : RegisterAbstractActivity() {
        val received = ArrayList<String>()

        override fun getLayoutId() = R.layout.activity_splash

        @Subscribe
        fun message(text: String) {
            received.add(text)
        }
    }

    @Test
    fun requestsCarryTheHeadersAndSavedToken() {
        val api = (RuntimeEnvironment.getApplication() as ThisApp).api
        // The first request goes out before any token is saved, so Authorization is an empty
        // string, not a missing header.
        var sent = api.games().execute().raw().request()
        assertEquals(listOf("application/json", "", "application/vnd.gaming.v1"),
            listOf("Content-Type", "Authorization", "Accept").map { sent.header(it) })
        // commit stores the token under auth_token before the next request is built, and that
        // request must carry it.
        Prefs.preferences.edit().putString("auth_token", "token-1").commit()
        sent = api.games().execute().raw().request()
        assertEquals("token-1", sent.header("Authorization"))
    }

    @Test
    fun registeredScreenHearsTheBusOnlyWhileResumed() {
        val screen = Robolectric.buildActivity(BusScreen::class.java).setup()
        // The layout given by getLayoutId becomes the content view's only child.
        assertEquals(1, screen.get().findViewById<ViewGroup>(android.R.id.content).childCount)
        EventBus.getDefault().post("resumed")
        screen.pause()
        EventBus.getDefault().post("paused")
        // Resumes once more and then stops. Neither the message posted while paused nor the one
        // posted after stop may arrive.
        screen.resume().pause().stop()
        EventBus.getDefault().post("stopped")
        assertEquals(listOf("resumed"), screen.get().received)
        // Destroyed here because this screen was not started through Screens, whose cleanup would
        // otherwise close it.
        screen.destroy()
    }

    @Test
    fun versionedParcelReadsBackEachField() {
        val parcel = Parcel.obtain()
        // Writes each value under its own field id, 1 to 6, and closeField ends the last field.
        c.v.b_2(parcel).apply {
            setOutputField(1); writeInt(42)
            setOutputField(2); writeString("text")
            setOutputField(3); writeBoolean(true)
            setOutputField(4); writeByteArray(byteArrayOf(1, 2))
            setOutputField(5); writeCharSequence("chars")
            setOutputField(6); writeParcelable(Point(3, 4))
            closeField()
        }
        // Rewinds the parcel so a second object reads the same bytes from the start.
        parcel.setDataPosition(0)
        val read = c.v.b_2(parcel)
        assertTrue(read.readField(1)); assertEquals(42, read.readInt())
        assertTrue(read.readField(2)); assertEquals("text", read.readString())
        assertTrue(read.readField(3)); assertTrue(read.readBoolean())
        assertTrue(read.readField(4)); assertArrayEquals(byteArrayOf(1, 2), read.readByteArray())
        assertTrue(read.readField(5)); assertEquals("chars", read.readCharSequence().toString())
        assertTrue(read.readField(6)); assertEquals(Point(3, 4), read.readParcelable<Point>())
        // No field 7 was written, so readField returns false.
        assertFalse(read.readField(7))
    }
}
