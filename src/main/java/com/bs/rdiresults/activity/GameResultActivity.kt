/*
 * Shows the results of one game for a chosen date, with the game list placed in the base drawer.
 * fetchResults stores the game id and the date shown in date_text in the session store, then
 * checks connectivity. If online, it shows a blocking progress dialog and calls the results API;
 * if not, it shows a no-network sheet. Replies come as EventBus events: games fills the results
 * list from a GameResultResponse and timeout reacts to a String, and both dismiss the dialog. The
 * activity is registered on the default bus from onResume to onStop, and the selected game lives
 * in the companion.
 */
package com.bs.rdiresults.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.bs.rdiresults.network.ApiCallService
import com.bs.rdiresults.network.response.GameResultResponse
import com.bs.rdiresults.utils.CustomTextView
import com.ski.results.R

import app.results.adapter.GamesAdapter
import app.results.adapter.ResultsAdapter
import app.results.bottomsheet.NoInternetBottomSheet as NoNetworkSheet
import app.results.bottomsheet.TimeoutBottomSheet as TimeoutSheet
import app.results.core.common.GameSelectEvent
import app.shared.core.storage.SessionStore
import app.shared.core.storage.SessionStores

import c.p.b_2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class GameResultActivity : BaseActivity() {
    private var viewCache = HashMap<Int, View?>();
    /**
     * Loaded in onCreate from SessionStores.HELPER; fetchResults dereferences it with !!, so it
     * must be set before the first fetch.
     */
    private var requestParams: SessionStore? = null
    var progressDialog: Dialog? = null
    var gamesAdapter : GamesAdapter?= null
    var resultsAdapter : ResultsAdapter?= null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set only by the date picker; fetchResults reads the date from date_text instead.
     */
    var selectedDate = ""
    private val noNetworkSheet = NoNetworkSheet()
    private val timeoutSheet = TimeoutSheet()

    @Subscribe
    fun gameClicked(event: GameSelectEvent){
        // The event value holds the id and the name joined by &, so "12&Main" gives gameId "12"
        // and gameName "Main"; a value with no & makes list[1] throw.
        val list = event.value.split("&")
        gameId = list[0]
        gameName = list[1]

        findViewById<CustomTextView>(R.id.game_name).text = gameName
        toggleDrawer()
        fetchResults()
    }
    /**
     * Back starts LandingPageActivity and finishes this activity instead of running the default
     * back behaviour.
     */
    override fun onBackPressed() {
        BackNavigation.onBack()
        this.startActivity(Intent(this, LandingPageActivity::class.java))
        b_2.c(this)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through BaseActivity.setContentView, so the drawer and toolbar exist before any
        // findViewById below.
        setContentView(R.layout.activity_game_details)

        findViewById<CustomTextView>(R.id.tvHeader).text = "Game Results"
        progressDialog = Dialog(this)
        progressDialog!!.setContentView(LayoutInflater.from(this).inflate(R.layout.progress_dialog, null))
        // Not cancelable, so it stays up until games or timeout dismisses it.
        progressDialog!!.setCancelable(false)
        progressDialog!!.findViewById<LottieAnimationView>(R.id.gifload).setAnimation("api_progress_white.json")
        progressDialog!!.findViewById<LottieAnimationView>(R.id.gifload).playAnimation()
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requestParams = SessionStores.HELPER.get(this)

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The swipe spinner is stopped at once because the progress dialog shows the
                    // loading state.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    fetchResults()
                }
            }
        )

        layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.rv_games).layoutManager = layoutManager
        // The drawer list shows the games held in LandingPageActivity.latestGames and is not
        // reloaded here.
        gamesAdapter = GamesAdapter(LandingPageActivity.latestGames, applicationContext)
        findViewById<RecyclerView>(R.id.rv_games).adapter = gamesAdapter

        findViewById<CustomTextView>(R.id.game_name).text = gameName

        val dateformat = SimpleDateFormat("dd/MM/yyyy")
        val date = Date()
        // Today's date in dd/MM/yyyy is what the first fetchResults sends.
        findViewById<CustomTextView>(R.id.date_text).text = dateformat.format(date)


        // Captured once, so the picker opens on this date and its maxDate stays at this moment
        // even if the activity lives past midnight.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        findViewById<ImageView>(R.id.logo).setOnClickListener(
            GameResultClickListener(
                0, this
            )
        )

        findViewById<LinearLayout>(R.id.refresh).setOnClickListener(
            GameResultClickListener(
                1, this
            )
        )

        findViewById<CardView>(R.id.datebtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val datePickerDialog = DatePickerDialog(this@GameResultActivity, DatePickerDialog.OnDateSetListener {
                        view, year, monthOfYear, dayOfMonth ->
                    selectedDate = "${String.format("%02d", dayOfMonth)}/${String.format("%02d",(monthOfYear + 1))}/${String.format("%02d",year)}"
                    findViewById <CustomTextView> (R.id.date_text).text = selectedDate
                    fetchResults()
                }, year, month, day)

                // No dates after today can be picked
                datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                datePickerDialog.show()
            }

        })
    }
    override fun onResume() {
        super.onResume()
        // EventBus throws if an object registers twice, so any earlier registration is dropped
        // first.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this)
        // Results reload on every resume, including the first one after onCreate.
        fetchResults()
        val drawer: DrawerLayout = fullLayout.findViewById(R.id.drawer_Layout)
        drawer.closeDrawer(GravityCompat.START)
    }

    override fun onStop() {
        super.onStop()
        // While stopped, this activity receives no events, so a reply posted then is not delivered
        // here.
        EventBus.getDefault().unregister(this);
        val drawer: DrawerLayout = fullLayout.findViewById(R.id.drawer_Layout)
        drawer.closeDrawer(GravityCompat.START)
    }

    fun fetchResults(){
        requestParams!!.gameId = gameId
        // The date comes from the label, so it is whatever the picker or onCreate last wrote
        // there.
        requestParams!!.date = findViewById<CustomTextView>(R.id.date_text).text.toString()

        findViewById<LinearLayout>(R.id.no_result).visibility = View.GONE

        // The updated gameId and date are stored before the call is made.
        SessionStores.HELPER.set(this, requestParams!!)
        var isConnected = false;

        // Online when the active network runs over wifi, cellular, ethernet or bluetooth
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val activeNetwork = cm.getActiveNetwork()
            if (activeNetwork != null) {
                val capabilities = cm.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                        isConnected = true
                }
            }
        } else {
            // Below API 23 the older NetworkInfo check is used instead.
            val nwInfo = cm.activeNetworkInfo
            if (nwInfo != null) {
                isConnected = nwInfo.isConnected
            }
        }
        if(isConnected) {
            progressDialog!!.show()
            ApiCallService.callApi(this, "games_result")
        } else {
            // When offline, no request is made and the progress dialog is not shown.
            noNetworkSheet.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    @Subscribe
    fun games(response: GameResultResponse){
        progressDialog!!.dismiss()
        // Only status 200 changes the views; any other status just closes the dialog and leaves
        // the previous list showing.
        if(response.status == 200){
            if(response.results.size > 0) {
                findViewById<ViewGroup>(R.id.rv_details).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.no_result).visibility = View.GONE
                // A new layout manager and adapter are built for each reply, replacing the
                // previous list.
                val layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                findViewById<RecyclerView>(R.id.rv_details).layoutManager = layoutManager
                resultsAdapter = ResultsAdapter(response.results, applicationContext)
                findViewById<RecyclerView>(R.id.rv_details).adapter = resultsAdapter
            }
            else{
                findViewById<LinearLayout>(R.id.no_result).visibility = View.VISIBLE
                findViewById<ViewGroup>(R.id.rv_details).visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun timeout(msg: String){
        progressDialog?.dismiss()
        timeoutSheet.show(supportFragmentManager, "ModalBottomSheet")
    }

    override fun <V : View> findCachedView(id: Int): View? {
        // Uses this class's own cache, not the one in BaseActivity, and here too a cached null
        // counts as a miss.
        var view: V? = viewCache.get(id) as V?
        if (view == null) {
            view = findViewById(id)
            viewCache.put(id, view)
        }
        return view
    }

    companion object {
        /**
         * Held statically, so the selected game survives recreation of the activity, and onCreate
         * reads it to fill game_name.
         */
        var gameId = ""
        var gameName = ""

    }
}
