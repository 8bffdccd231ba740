package com.bs.rdiresults

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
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

    private fun landingWithGames(): Pair<LandingPageActivity, RecyclerView> {
        val activity = screens.start(LandingPageActivity::class.java)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_matches)!!
        waitUntil { grid.adapter != null }
        return activity to grid
    }

    @Test
    fun splashSavesSessionAndOpensLandingPage() {
        val splash = screens.start(SplashActivity::class.java)
        assertNotNull(SessionStores.HELPER.get(splash))
        waitUntil { splash.isFinishing }
        assertEquals(LandingPageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun gamesFillGridAndDrawer() {
        val (activity, grid) = landingWithGames()
        // The progress dialog showed its animation and closed with the answer.
        val progress = ShadowDialog.getLatestDialog()
        assertNotNull(progress.findViewById<LottieAnimationView>(R.id.gifload).composition)
        assertFalse(progress.isShowing)
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_games).adapter!!.itemCount)
        assertEquals(3, LandingPageActivity.latestGames.size)
        val card = grid.getChildAt(0)
        assertEquals(listOf("Morning Star", "10:00", "58", "Next Result : 11:00"),
            listOf(R.id.game_name, R.id.game_time, R.id.number, R.id.next_result).map { card.text(it) })
        // Glide puts the backend's image (one teal colour) in place of the placeholder.
        val image = card.findViewById<ImageView>(R.id.bg_image)
        waitUntil { (image.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFF00897B.toInt() }
    }

    @Test
    fun refreshAsksAgain() {
        val (activity, grid) = landingWithGames()
        val first = grid.adapter
        activity.findViewById<View>(R.id.refresh).performClick()
        waitUntil { grid.adapter !== first }
    }

    @Test
    fun offlineShowsNoInternetSheetAndAsksNothing() {
        val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = screens.start(LandingPageActivity::class.java)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") is NoInternetBottomSheet }
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertNull(activity.findViewById<RecyclerView>(R.id.rv_matches).adapter)
    }

    @Test
    fun cardOpensItsGameResults() {
        val (activity, grid) = landingWithGames()
        grid.getChildAt(1).performClick()
        assertEquals("2", GameResultActivity.gameId)
        assertEquals("Evening Moon", GameResultActivity.gameName)
        assertEquals(GameResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerOpensAndShares() {
        val activity = screens.start(LandingPageActivity::class.java)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_Layout)
        activity.findViewById<View>(R.id.navigation).performClick()
        // Robolectric draws no frames: computeScroll moves the drawer as each frame would.
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        activity.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.ski.results"))
        waitUntil { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
    }

    @Test
    fun logoReopensAndBackLeaves() {
        val activity = screens.start(LandingPageActivity::class.java)
        activity.findViewById<View>(R.id.logo).performClick()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val other = screens.start(LandingPageActivity::class.java)
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
