/*
 * Names the message sheet that shows the timeout string resource.
 */
package app.results.bottomsheet

import com.ski.results.R

class TimeoutBottomSheet : MessageBottomSheet(R.string.timeout)
