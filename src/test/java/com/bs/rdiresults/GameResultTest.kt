/*
 * Runs the result screen against the backend set by useBackend, for game 1 unless a test picks
 * another. Each test waits until the progress dialog closes before it checks the screen. The test
 * then checks the header, the date and the session the screen saved, the results list, the drawer
 * and the ways back. GameResultActivity reads the game id and name from static fields that a tap
 * on the landing page would set. The screen writes the game and date into SessionStore, and
 * ApiCallService builds the results request from that store. The test expects no results today,
 * two results on 05/12/2026, Night Owl as the third game, and nothing for id 99.
 */
package com.bs.rdiresults

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import app.shared.core.storage.SessionStore
import app.shared.core.storage.SessionStores
import com.bs.rdiresults.activity.GameResultActivity
import com.bs.rdiresults.activity.LandingPageActivity
import com.ski.results.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GameResultTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = useBackend()
    }

    @get:Rule val screens = Screens()

    /**
     * Sets the picked game before each test and saves an empty store. ApiCallService reads the
     * saved store with !!, so the store must exist before the screen asks for results.
     */
    @Before
    fun pickMorningStar() {
        // What the splash screen and a tap on the landing page leave behind.
        SessionStores.HELPER.set(RuntimeEnvironment.getApplication(), SessionStore())
        GameResultActivity.gameId = "1"
        GameResultActivity.gameName = "Morning Star"
    }

    /**
     * Returns once the screen's progress dialog has closed, so the assertions see the screen after
     * its answer. progressDialog must already be set at this point, or !! throws.
     */
    private fun answered(activity: GameResultActivity): GameResultActivity {
        waitUntil { !activity.progressDialog!!.isShowing }
        return activity
    }

    /**
     * Returns the session the screen saved; !! fails the test when nothing was saved.
     */
    private fun saved() = SessionStores.HELPER.get(RuntimeEnvironment.getApplication())!!

    @Test
    fun showsTheGameOnTodayWithoutResults() {
        val activity = answered(screens.start(GameResultActivity::class.java))
        // Uses the same dd/MM/yyyy pattern the screen shows and sends, so a run across midnight
        // could see two different days.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
        assertEquals("Game Results", activity.window.decorView.text(R.id.tvHeader))
        assertEquals("Morning Star", activity.window.decorView.text(R.id.game_name))
        assertEquals(today, activity.window.decorView.text(R.id.date_text))
        // The screen saved game 1 with today's date, the pair the results request is built from.
        assertEquals(listOf("1", today), saved().let { listOf(it.gameId, it.date) })
        // no_result may only change after the answer is handled, so the test waits for it instead
        // of asserting at once.
        waitUntil { activity.findViewById<View>(R.id.no_result).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_details).visibility)
    }

    @Test
    fun pickedDateShowsItsResults() {
        val activity = answered(screens.start(GameResultActivity::class.java))
        activity.findViewById<View>(R.id.datebtn).performClick()
        // The date button opens a DatePickerDialog, which Robolectric records as the latest
        // dialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // No day after today can be picked.
        val max = Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }
        // Only the day of the year is compared, so the time of day stored in maxDate does not
        // matter.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), max.get(Calendar.DAY_OF_YEAR))
        // The month in updateDate is zero-based, so 11 means December and the date becomes
        // 05/12/2026.
        picker.updateDate(2026, 11, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sent as dd/MM/yyyy, as today's date is.
        waitUntil { activity.window.decorView.text(R.id.date_text) == "05/12/2026" }
        val results = activity.findViewById<RecyclerView>(R.id.rv_details)
        // Waits for both the adapter and two row views, because the rows are laid out after the
        // adapter is set.
        waitUntil { results.adapter != null && results.childCount == 2 }
        assertEquals(listOf("09:00 17", "10:00 58"),
            (0..1).map { results.getChildAt(it).run { text(R.id.date) + " " + text(R.id.number) } })
    }

    @Test
    fun drawerRowSwitchesGame() {
        val landing = screens.start(LandingPageActivity::class.java)
        // Loads the landing page's games first, so the drawer on the result screen has rows to
        // tap.
        waitUntil { landing.findViewById<RecyclerView>(R.id.rv_matches).adapter != null }
        val activity = answered(screens.start(GameResultActivity::class.java))
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_Layout)
        activity.findViewById<View>(R.id.navigation).performClick()
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        // Child 2 is the third row. The name and the saved id change right after the click, before
        // the new request is answered.
        activity.findViewById<RecyclerView>(R.id.rv_games).getChildAt(2).performClick()
        assertEquals("Night Owl", activity.window.decorView.text(R.id.game_name))
        assertEquals("3", saved().gameId)
        answered(activity)
        // Picking a row also closes the drawer.
        waitUntil { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
    }

    @Test
    fun unknownGameLeavesTheScreenAsItWas() {
        // The test expects no game with id 99. Unlike the empty day in the first test, the answer
        // must leave the list without an adapter and keep no_result hidden.
        GameResultActivity.gameId = "99"
        val activity = answered(screens.start(GameResultActivity::class.java))
        assertNull(activity.findViewById<RecyclerView>(R.id.rv_details).adapter)
        assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.no_result).visibility)
    }

    @Test
    fun logoAndBackReturnToLandingPage() {
        // Runs both ways out, a tap on the logo and the back key, each on a fresh screen.
        for (leave in listOf<(GameResultActivity) -> Unit>({ it.findViewById<View>(R.id.logo).performClick() }, { it.onBackPressed() })) {
            val activity = answered(screens.start(GameResultActivity::class.java))
            leave(activity)
            // Each way out must finish the screen, start the landing page and play slide_in_left
            // as the entry animation.
            assertTrue(activity.isFinishing)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(LandingPageActivity::class.java.name, next.component!!.className)
            assertEquals(android.R.anim.slide_in_left, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        }
    }
}
