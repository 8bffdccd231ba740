/*
 * Runs the landing page's in-app update handling against Play's FakeAppUpdateManager. PlayFactory
 * replaces AppUpdateManagerFactory.create, so the page and UpdateActionListener get the same fake.
 * An immediate update must start its flow on its own. A flexible update downloaded while the page
 * is open must bring a Snackbar whose action installs it. After the page is destroyed, a finished
 * download must show nothing.
 */
package com.bs.rdiresults

import android.content.Context
import android.os.Looper
import android.widget.TextView

import com.bs.rdiresults.activity.LandingPageActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.ski.results.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Google Play is played by its FakeAppUpdateManager, which the factory hands out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UpdateTest.PlayFactory::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class UpdateTest {
    @Implements(AppUpdateManagerFactory::class)
    class PlayFactory {
        companion object {
            /**
             * Set from the play field when each test instance is built, before any screen starts.
             */
            lateinit var play: AppUpdateManager

            @Implementation @JvmStatic
            fun create(context: Context): AppUpdateManager = play
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun backend() = useBackend()
    }

    @get:Rule val screens = Screens()

    /**
     * JUnit builds a new instance for each test, so every test gets a fresh fake with no update
     * state left from another.
     */
    private val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).also { PlayFactory.play = it }

    @Test
    fun immediateUpdateStartsItsFlow() {
        // Version code 2 with IMMEDIATE allowed; the page must start that flow without any tap.
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        screens.start(LandingPageActivity::class.java)
        waitUntil { play.isImmediateFlowVisible }
    }

    @Test
    fun downloadedUpdateOffersRestartThatInstallsIt() {
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val activity = screens.start(LandingPageActivity::class.java)
        // A flexible update must not open the immediate flow.
        assertFalse(play.isImmediateFlowVisible)
        // A flexible update downloads while the landing page listens.
        play.startUpdateFlowForResult(play.appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 1)
        // These calls play the user and Play by hand: accept the update, then start and finish the
        // download.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        val text = com.google.android.material.R.id.snackbar_text
        // The Snackbar is found by Material's own view ids once it has been added to the window.
        waitUntil { activity.findViewById<TextView>(text) != null }
        assertEquals("An update has just been downloaded.", activity.window.decorView.text(text))
        // The action button runs UpdateActionListener, and its completeUpdate call shows the
        // fake's install splash screen.
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun closedPageNoLongerHearsUpdates() {
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val activity = screens.start(LandingPageActivity::class.java)
        play.startUpdateFlowForResult(play.appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 1)
        // The page is destroyed before the download steps, so it must have stopped listening by
        // then.
        screens.controller(activity).pause().stop().destroy()
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        // Runs pending main-thread work, so a Snackbar posted late would already be in the window.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text))
    }
}
