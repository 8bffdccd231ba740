package com.bs.rdiresults

import android.content.Context
import android.net.ConnectivityManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bs.rdiresults.activity.LandingPageActivity
import com.ski.results.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = useBackend()
    }

    @Test
    fun smoke() {
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        println("active=" + cm.activeNetwork + " caps=" + cm.getNetworkCapabilities(cm.activeNetwork))
        val activity = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_matches)
        waitUntil { rv.adapter != null }
        println("count=" + rv.adapter!!.itemCount + " children=" + rv.childCount)
        val img = rv.getChildAt(0).findViewById<ImageView>(R.id.bg_image)
        println("drawable0=" + img.drawable)
        Thread.sleep(2000)
        waitUntil { true }
        println("drawable1=" + img.drawable + " " + img.drawable?.intrinsicWidth)
    }
}
