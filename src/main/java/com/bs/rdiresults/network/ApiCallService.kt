package com.bs.rdiresults.network

import android.content.Context

import app.shared.core.storage.SessionStores
import com.bs.rdiresults.app.ThisApp
import com.bs.rdiresults.network.response.GameResultResponse
import com.bs.rdiresults.network.response.GamesResponse

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the backend in the background and posts the answer on the bus: the response, one with the
 * HTTP status when the backend answers with an error, or the failure's message as a String.
 */
object ApiCallService {

    /**
     * Any api other than "games" needs a saved session; when none is saved, the !! below throws.
     */
    fun callApi(context: Context, api: String) {
        val service = (context.applicationContext as ThisApp).api
        if (api == "games") {
            // A reply with no body still reaches subscribers as a GamesResponse, empty but
            // carrying the HTTP status.
            send(service.games()) { GamesResponse(it, ArrayList()) }
        } else {
            // "games_result": the game and date the result screen saved
            val session = SessionStores.HELPER.get(context)!!
            send(service.gameResults(session.gameId, session.date)) { GameResultResponse(it, ArrayList()) }
        }
    }

    private fun <T : Any> send(call: Call<T>, error: (Int) -> T) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // body() is null on an error reply, so error() builds an empty response holding
                // that code, e.g. 500.
                EventBus.getDefault().post(response.body() ?: error(response.code()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Subscribers tell a failure apart by its String type; the message can be null,
                // hence the toString fallback.
                EventBus.getDefault().post(t.message ?: t.toString())
            }
        })
    }
}
