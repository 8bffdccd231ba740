package app.results.bottomsheet

import android.app.Activity
import android.view.View

import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** The RESTART action of the update Snackbar: installs the downloaded update. */
class UpdateActionListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This only does something once a flexible update has downloaded; it then installs that
        // update.
        AppUpdateManagerFactory.create(activity).completeUpdate()
    }
}
