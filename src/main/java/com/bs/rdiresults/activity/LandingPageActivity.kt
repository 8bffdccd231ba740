/*
 * Drives the app's landing screen. It shows one list of games twice: as cards in a two-column grid
 * and as a vertical list. fetchGames runs on every resume, on swipe-to-refresh and on the refresh
 * button. It checks connectivity, shows a blocking progress dialog and asks ApiCallService for
 * "games". Replies arrive through EventBus: games fills both adapters, timeout shows a sheet, and
 * each closes the dialog. Registration lasts from onResume to onPause, so events only reach the
 * activity while it is resumed. onCreate also starts a Play in-app update check and offers a
 * restart once an update has downloaded.
 */
package com.bs.rdiresults.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.results.adapter.GameCardAdapter
import app.results.adapter.GamesAdapter
import app.results.bottomsheet.NoInternetBottomSheet
import app.results.bottomsheet.TimeoutBottomSheet
import app.results.bottomsheet.UpdateActionListener
import app.results.core.common.GameSelectEvent
import com.airbnb.lottie.LottieAnimationView
import com.bs.rdiresults.network.ApiCallService
import com.bs.rdiresults.network.response.Games
import com.bs.rdiresults.network.response.GamesResponse
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.ski.results.R
import c.p.b_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LandingPageActivity : BaseActivity(),InstallStateUpdatedListener {

    companion object {
        /**
         * Static, so it outlives this activity and is shared by every instance. It is replaced,
         * not appended to, on each status-200 response, and stays empty until the first one
         * arrives.
         */
        var latestGames : ArrayList<Games> = ArrayList<Games>()
    }

    /**
     * Built in onCreate, and fetchGames and games dereference it with !!. Both therefore rely on
     * onCreate having run first.
     */
    private var progressDialog : Dialog? = null

    private lateinit var matchesAdapter: GameCardAdapter
    private lateinit var gamesAdapter: GamesAdapter

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Each sheet is created once per activity and shown again on every failed or timed-out fetch.
     */
    private val noInternetSheet = NoInternetBottomSheet()
    private val timeoutSheet = TimeoutBottomSheet()

    /**
     * Passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    private var updateRequestCode : Int =11
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Payload is "id&name"; split on "&" puts the id at index 0 and the name at index 1. A payload
     * without "&" makes value[1] throw IndexOutOfBounds, and a name containing "&" is cut there.
     */
    @Subscribe
    fun gameClicked(event: GameSelectEvent) {
        val value = event.value.split("&")
        // The target's static fields are assigned before startActivity, so they hold this game's
        // values by the time that screen is created.
        GameResultActivity.gameName = value[1]
        GameResultActivity.gameId = value[0]
        startActivity(Intent(this,GameResultActivity::class.java))
        overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit)
        // Finishing here takes the landing page off the back stack behind the result screen.
        finish()

    }

    override fun onStateUpdate(state: InstallState) {
        // Only the DOWNLOADED state produces the snackbar; every other install state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("TAG", "An update has been downloaded")

            // LENGTH_INDEFINITE keeps the prompt up until the user taps RESTART or it is
            // dismissed. The layout must contain a view with id coordinator.
            val snackbar: Snackbar = Snackbar.make(findViewById(R.id.coordinator),"An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)

            // Set the action to Snackbar
            snackbar.setAction("RESTART", UpdateActionListener(this))
            snackbar.setActionTextColor(resources.getColor(R.color.golden))
            snackbar.show()
        }
    }

    override fun onBackPressed() {
        ExitHandler.onExit()
        // Back closes every activity in this task instead of returning to an earlier screen.
        ActivityCompat.finishAffinity(this)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_page)

        progressDialog = Dialog(this)
        progressDialog!!.setContentView(LayoutInflater.from(this).inflate(R.layout.progress_dialog,null))
        // Not cancelable, so the user cannot dismiss it while a request is pending; only the games
        // and timeout subscribers close it.
        progressDialog!!.setCancelable(false)
        progressDialog!!.findViewById<LottieAnimationView>(R.id.gifload).setAnimation("api_progress_white.json")
        progressDialog!!.findViewById<LottieAnimationView>(R.id.gifload).playAnimation()
        // The transparent window background shows the Lottie animation without the dialog's
        // default frame.
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        var layoutManager = GridLayoutManager(applicationContext,2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        val matchesRecycler = findViewById<RecyclerView>(R.id.rv_matches)
        matchesRecycler.layoutManager = layoutManager

        linearLayoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rv_games).layoutManager=linearLayoutManager


        // stop the refresh indicator and reload the games
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            // The swipe spinner is switched off at once. When the device is online, fetchGames
            // shows the progress dialog in its place.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            fetchGames()
        }

        // Both views share ClickListener: selection 0 refreshes the games and selection 1 runs
        // onLogoClick.
        findViewById<LinearLayout>(R.id.refresh).setOnClickListener(ClickListener(0,this))
        findViewById<ImageView>(R.id.logo).setOnClickListener(ClickListener(1,this))


        // # AppUpdate
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
        // This listener is removed again in onDestroy.
        appUpdateManager!!.registerListener(this)
            // Task that resolves to the current update info.
        var appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        Log.d("TAG","Checking for updates")
            // Checks that the platform will allow the specified type of update.
        if (appUpdateInfoTask != null) {
            // The callback runs on the main thread, so starting the update flow happens on the UI
            // thread.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    Log.d("TAG","Update available")
                    // An IMMEDIATE update takes over the screen. Its outcome comes back to
                    // onActivityResult under updateRequestCode.
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        // Include a request code to later monitor this update request.
                        updateRequestCode
                    )
                } else {
                    Log.d("TAG","No Update available")
                }
            })
        }



    }

    override fun onPause() {
        super.onPause()
        // With greenrobot EventBus, unregistering a subscriber that is not registered only logs a
        // warning. That makes the repeated unregister calls in onPause and onStop harmless.
        EventBus.getDefault().unregister(this)
        fullLayout.findViewById<DrawerLayout>(R.id.drawer_Layout).closeDrawer(
            GravityCompat.START)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().unregister(this)
        // Registering an already registered subscriber makes EventBus throw, so unregistering
        // first keeps this call from failing on any resume.
        EventBus.getDefault().register(this)


        // Runs on every resume, including the first one after onCreate, so the lists reload each
        // time the screen returns to the front.
        fetchGames()
        fullLayout.findViewById<DrawerLayout>(R.id.drawer_Layout).closeDrawer(
            GravityCompat.START)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        fullLayout.findViewById<DrawerLayout>(R.id.drawer_Layout).closeDrawer(
            GravityCompat.START)
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager?.unregisterListener(this)
    }

    fun fetchGames(){

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var connected : Boolean =false
        // From API 23, the device counts as connected only if the active network has Wi-Fi,
        // cellular, Ethernet or Bluetooth transport. An active network with only another
        // transport, such as VPN alone, counts as offline. Older versions fall back to
        // activeNetworkInfo.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                        connected = true
                    }
                }
            }
        } else
            connected = connectivityManager.activeNetworkInfo?.isConnected == true

        if(connected){
            // The dialog stays up until a GamesResponse or a timeout String event arrives.
            progressDialog!!.show()
            ApiCallService.callApi(this,"games")
        }
        else{
            // When offline, no dialog is shown and no request is made.
            noInternetSheet.show(supportFragmentManager, "ModalBottomSheet")
        }

    }

    @Subscribe
    fun games(response: GamesResponse) {
        // The dialog closes for any status. Only status 200 replaces the lists, so other statuses
        // leave latestGames and the current adapters as they were.
        progressDialog!!.dismiss()
        if(response.status==200){

            latestGames = response.games
            // Both adapters and latestGames receive the same list reference from the response.
            matchesAdapter = GameCardAdapter(response.games,this.applicationContext)
            findViewById<RecyclerView>(R.id.rv_matches).adapter=matchesAdapter

            gamesAdapter = GamesAdapter(response.games,this.applicationContext)
            findViewById<RecyclerView>(R.id.rv_games).adapter=gamesAdapter

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the update request code is handled here. Other request codes do nothing beyond the
        // super call.
        when (requestCode) {
            // request code passed when the update flow was started
            updateRequestCode -> when (resultCode) {
                Activity.RESULT_OK -> Log.d("TAG", "Result Ok")
                Activity.RESULT_CANCELED -> { Log.d("TAG", "Result Cancelled")
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> Log.d("TAG", "Update Failure")
            }
        }

    }

    /**
     * activity is typed Any and cast on each click, so it must be a LandingPageActivity or the
     * cast throws. A selection other than 0 or 1 does nothing.
     */
    class ClickListener(private val selection: Int, private val activity: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (selection){
                0 -> (activity as LandingPageActivity).fetchGames()
                1 -> (activity as LandingPageActivity).onLogoClick()
            }
        }

    }

    /** Opens the landing page afresh, as the logo does on the result screen. */
    fun onLogoClick() {
        // A new landing page is started first, then finishAffinity closes this one and every
        // activity below it in the task.
        startActivity(Intent(this, LandingPageActivity::class.java))
        b_2.c(this)
        finishAffinity()
    }

    @Subscribe
    fun timeout(msg:String) {
        progressDialog?.dismiss()

        timeoutSheet.show(supportFragmentManager, "ModalBottomSheet")
    }



}
