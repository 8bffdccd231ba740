package com.bs.rdiresults

import androidx.recyclerview.widget.RecyclerView

import com.bs.rdiresults.activity.LandingPageActivity
import com.bs.rdiresults.activity.SplashActivity
import com.ski.results.R

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start (see README): the stand-in backend, then the app from its launcher activity in
 * Robolectric, its host; prints what the landing page shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic fun backend() = useBackend()
    }

    @Test
    fun start() {
        // This opens the app as a user would: the splash first, then the landing page it starts.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        // Building the landing page from the splash's own intent keeps whatever that intent
        // carries.
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val grid = landing.findViewById<RecyclerView>(R.id.rv_matches)
        waitUntil { grid.adapter != null }
        println("Landing page, games from " + System.getProperty("results.baseUrl"))
        for (i in 0 until grid.childCount) {
            val card = grid.getChildAt(i)
            // One line per card: name | time | number | next result.
            println(listOf(R.id.game_name, R.id.game_time, R.id.number, R.id.next_result).joinToString(" | ") { card.text(it) })
        }
    }
}
