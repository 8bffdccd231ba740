package com.bs.rdiresults.activity

/** Called when back on the result screen returns to the landing page. */
object BackNavigation {
    fun onBack() {}
}
