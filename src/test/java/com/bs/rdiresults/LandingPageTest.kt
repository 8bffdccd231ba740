/*
 * Runs the splash screen and the landing page against the backend set by useBackend. The tests
 * cover the session saved at start, the grid and drawer filled from one games answer, refresh, the
 * offline case, opening a game's results, sharing and leaving. Screens starts most of the pages
 * and closes them after each test. Requests and image loads finish off the main thread, so the
 * checks go through waitUntil. The test expects three games, with Morning Star first and Evening
 * Moon second.
 */
package com.bs.rdiresults

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import app.results.bottomsheet.NoInternetBottomSheet
import com.airbnb.lottie.LottieAnimationView
import app.shared.core.storage.SessionStores
import com.bs.rdiresults.activity.GameResultActivity
import com.bs.rdiresults.activity.LandingPageActivity
import com.bs.rdiresults.activity.SplashActivity
import com.ski.results.R

import kotlin.math.abs
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

import okhttp3.OkHttpClient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class LandingPageTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = useBackend()
    }

    @get:Rule val screens = Screens()

    /**
     * Starts the landing page and returns it once the games answer has given the grid an adapter.
     */
    private fun landingWithGames(): Pair<LandingPageActivity, RecyclerView> {
        val activity = screens.start(LandingPageActivity::class.java)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_matches)!!
        waitUntil { grid.adapter != null }
        return activity to grid
    }

    @Test
    fun splashSavesSessionAndOpensLandingPage() {
        val splash = screens.start(SplashActivity::class.java)
        // The session is checked right after setup, so the splash must save it while it is being
        // created.
        assertNotNull(SessionStores.HELPER.get(splash))
        // The splash closes itself later, so the looper runs until it finishes. Its next started
        // activity must be the landing page.
        waitUntil { splash.isFinishing }
        assertEquals(LandingPageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun gamesFillGridAndDrawer() {
        val logged = ArrayList<String>()
        // Collects any record written to the java.util.logging logger named after OkHttpClient
        // while the games are fetched.
        val okhttp = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.add(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        okhttp.addHandler(handler)
        // The finally block removes the handler even when the wait times out, so it never stays
        // attached to the shared logger.
        val (activity, grid) = try { landingWithGames() } finally { okhttp.removeHandler(handler) }
        // A release build writes no request or answer to the log.
        assertEquals(listOf<String>(), logged)
        // The progress dialog showed its animation and closed with the answer.
        val progress = ShadowDialog.getLatestDialog()
        // The loading animation must have been loaded into the dialog's view, even though the
        // dialog has closed by now.
        assertNotNull(progress.findViewById<LottieAnimationView>(R.id.gifload).composition)
        assertFalse(progress.isShowing)
        // One answer fills three places, the grid, the drawer list and the static latestGames
        // list, each with all three games.
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_games).adapter!!.itemCount)
        assertEquals(3, LandingPageActivity.latestGames.size)
        val card = grid.getChildAt(0)
        // The first card shows the first game's name, its latest result time and number, and the
        // next result time with its label.
        assertEquals(listOf("Morning Star", "10:00", "58", "Next Result : 11:00"),
            listOf(R.id.game_name, R.id.game_time, R.id.number, R.id.next_result).map { card.text(it) })
        // Glide puts the backend's image (one teal colour, 00897B) in place of the placeholder. Its
        // disk cache keeps the image as a JPEG, which may move each channel a step or two.
        val image = card.findViewById<ImageView>(R.id.bg_image)
        // Compares the red, green and blue bytes of the top-left pixel with the expected colour,
        // allowing 2 each. A missing drawable or bitmap reads as 0, so the wait continues.
        waitUntil {
            val pixel = (image.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) ?: 0
            listOf(16 to 0x00, 8 to 0x89, 0 to 0x7B).all { (shift, teal) -> abs((pixel shr shift and 0xFF) - teal) <= 2 }
        }
    }

    @Test
    fun refreshAsksAgain() {
        val (activity, grid) = landingWithGames()
        // The adapter object is kept so the test can compare identity afterwards.
        val first = grid.adapter
        activity.findViewById<View>(R.id.refresh).performClick()
        // A different adapter object shows the page handled a second answer instead of keeping the
        // first.
        waitUntil { grid.adapter !== first }
    }

    @Test
    fun offlineShowsNoInternetSheetAndAsksNothing() {
        val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Gives the active network empty capabilities, so any code that checks them sees the
        // device as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = screens.start(LandingPageActivity::class.java)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") is NoInternetBottomSheet }
        // The sheet's dialog is the only one shown, so no progress dialog opened. The grid has no
        // adapter because nothing was fetched.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertNull(activity.findViewById<RecyclerView>(R.id.rv_matches).adapter)
        // The screen goes off and on with the sheet still open.
        screens.controller(activity).pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Coming back must not add a second sheet; MessageBottomSheet.show skips a sheet that is
        // already added.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun cardOpensItsGameResults() {
        val (activity, grid) = landingWithGames()
        // Card 1 is the second game. Tapping it sets the static id and name that
        // GameResultActivity reads, then starts that screen.
        grid.getChildAt(1).performClick()
        assertEquals("2", GameResultActivity.gameId)
        assertEquals("Evening Moon", GameResultActivity.gameName)
        assertEquals(GameResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerOpensAndShares() {
        val activity = screens.start(LandingPageActivity::class.java)
        // A later screen has a drawer of its own.
        screens.start(LandingPageActivity::class.java)
        // All views are looked up in the first page, whose drawer must still work while a second
        // page sits on top.
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_Layout)
        activity.findViewById<View>(R.id.navigation).performClick()
        // Robolectric draws no frames: computeScroll moves the drawer as each frame would.
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        activity.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Share starts a chooser that wraps the actual share intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must name the app's package in its id= parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.ski.results"))
        // Sharing also closes the drawer.
        waitUntil { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
    }

    @Test
    fun logoReopensAndBackLeaves() {
        val activity = screens.start(LandingPageActivity::class.java)
        activity.findViewById<View>(R.id.logo).performClick()
        // The logo starts a new landing page and finishes this one.
        assertEquals(LandingPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val other = screens.start(LandingPageActivity::class.java)
        // Back on a landing page finishes it.
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
