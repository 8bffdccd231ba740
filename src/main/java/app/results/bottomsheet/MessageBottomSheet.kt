package app.results.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that shows one message. */
open class MessageBottomSheet(private val message: Int) : BottomSheetDialogFragment() {

    /**
     * message is a string resource id, so setText(Int) looks it up; a plain number that is no
     * resource makes it throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(message)
            // The padding is in pixels, not dp, so the margin's size on screen depends on the
            // density.
            setPadding(48, 48, 48, 48)
        }

    /** Shows the sheet unless it is open already: adding the same fragment twice throws. */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.show(manager, tag)
    }
}
