/*
 * Names the message sheet that shows the no-internet string resource.
 */
package app.results.bottomsheet

import com.ski.results.R

class NoInternetBottomSheet : MessageBottomSheet(R.string.no_internet)
