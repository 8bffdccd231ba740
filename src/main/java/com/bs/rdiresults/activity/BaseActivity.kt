/*
 * Wraps each subclass's layout inside a shared base layout that adds the toolbar, a start-side
 * drawer and a share button, so subclasses only call setContentView with their own content. The
 * toolbar's navigation image and the share view each get a BaseActivityClickListener. The listener
 * with id 0 calls back into toggleDrawer, which works only after setContentView has set
 * fullLayout.
 */
package com.bs.rdiresults.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.bs.rdiresults.utils.CustomTextView
import com.ski.results.R

@Suppress("DEPRECATION")
open class BaseActivity : AppCompatActivity() {

    /**
     * Needs fullLayout, which only setContentView sets; calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun toggleDrawer() {
        val drawerPane: DrawerLayout = fullLayout.findViewById(R.id.drawer_Layout)
        // isDrawerVisible is also true for a partly open drawer, so a half-open drawer closes
        // rather than opens.
        if (drawerPane.isDrawerVisible(GravityCompat.START)) {
            drawerPane.closeDrawer(GravityCompat.START)
        } else {
            drawerPane.openDrawer(GravityCompat.START)
        }
    }
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun setContentView(layoutResID: Int)
    {
        fullLayout = layoutInflater.inflate(R.layout.activity_base, null) as RelativeLayout
        val content = fullLayout.findViewById<FrameLayout>(R.id.activity_Content)
        // The child layout goes into the activity_Content frame, so the activity's findViewById
        // finds the child's views and the base views alike.
        layoutInflater.inflate(layoutResID, content, true)
        super.setContentView(fullLayout)
        // Lookups through the activity work only after super.setContentView above, and
        // setSupportActionBar also needs a theme without its own action bar.
        setSupportActionBar(findViewById(R.id.toolBar))

        findViewById<Toolbar>(R.id.toolBar).findViewById<ImageView>(R.id.navigation).setOnClickListener(
            BaseActivityClickListener(0, this)
        )

        findViewById<CustomTextView>(R.id.share).setOnClickListener(
            BaseActivityClickListener(1, this)
        )
    }
    /** This activity's own layout, set by setContentView. */
    lateinit var fullLayout: RelativeLayout

    // Views looked up once by id and kept, missing ones included
    private var viewCache =  HashMap<Int, View?>();

    open fun <V : View> findCachedView(id: Int): View? {
        var view: V? = viewCache[id] as V?
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view
    }
}
