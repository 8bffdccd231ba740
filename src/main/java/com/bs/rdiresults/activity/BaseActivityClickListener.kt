/*
 * Handles taps on the base toolbar views, choosing the action by the id given at construction. Id
 * 0 toggles the drawer, id 1 opens a share chooser for a plain-text invitation, and any other id
 * does nothing.
 */
package com.bs.rdiresults.activity

import android.content.Intent
import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.ski.results.R

internal class BaseActivityClickListener(private val id: Int, private val activity: BaseActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
               activity.toggleDrawer()
            }
            1 -> {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Click the link to download Satta King India App.\n https://play.google.com/store/apps/details?id=com.ski.results");
                activity.startActivity(Intent.createChooser(sharingIntent,"Share App"));
                // The drawer is closed after the chooser starts, and closing a drawer that is
                // already closed has no effect.
                val drawerPane: DrawerLayout = activity.findViewById(R.id.drawer_Layout)
                drawerPane.closeDrawer(GravityCompat.START)
            }
        }
    }
}
