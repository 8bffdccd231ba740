/*
 * Checks what the landing page does when its first request fails. The base URL points at a
 * loopback port where nothing listens, so the request cannot connect. The progress dialog must
 * close and a TimeoutBottomSheet must appear under the tag ModalBottomSheet.
 */
package com.bs.rdiresults

import app.results.bottomsheet.TimeoutBottomSheet
import com.bs.rdiresults.activity.GameResultActivity
import com.bs.rdiresults.activity.LandingPageActivity

import java.net.InetAddress
import java.net.ServerSocket

import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The backend is down: nothing listens on the app's base URL. */
@RunWith(RobolectricTestRunner::class)
class FailureTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backendDown() {
            // Port 0 lets the system pick a free port, and use closes the socket at once, so that
            // port is left with no listener.
            val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            System.setProperty("results.baseUrl", "http://127.0.0.1:$port/api/v1/")
        }
    }

    @get:Rule val screens = Screens()

    @Test
    fun failedRequestClosesDialogAndShowsTimeoutSheet() {
        val activity = screens.start(LandingPageActivity::class.java)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") is TimeoutBottomSheet }
        // getShownDialogs keeps every dialog shown so far, and the first one opened before the
        // sheet must be closed again.
        assertFalse(ShadowDialog.getShownDialogs().first().isShowing)
    }
}
