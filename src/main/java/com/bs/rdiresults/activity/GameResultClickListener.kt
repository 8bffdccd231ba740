/*
 * Handles the logo and refresh taps by id: 0 starts LandingPageActivity and finishes this activity
 * and those below it with finishAffinity, 1 runs fetchResults again, and other ids do nothing.
 */
package com.bs.rdiresults.activity

import android.content.Intent
import android.view.View

import c.p.b_2

class GameResultClickListener(private val id: Int, private val activity: GameResultActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                activity.startActivity(Intent(activity, LandingPageActivity::class.java))
                b_2.c(activity)
                activity.finishAffinity()
            }
            1 -> {
                activity.fetchResults()
            }
        }
    }
}
