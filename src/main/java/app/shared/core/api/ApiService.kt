package app.shared.core.api

import com.bs.rdiresults.network.response.GameResultResponse
import com.bs.rdiresults.network.response.GamesResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The results backend, relative to ThisApp's base URL. */
interface ApiService {

    /**
     * These paths are relative, so the base URL must end with a slash, as results.baseUrl does.
     */
    @GET("games")
    fun games(): Call<GamesResponse>

    /** The results of one game on one day; date as the result screen shows it (dd/MM/yyyy). */
    @GET("games/{id}/results")
    fun gameResults(@Path("id") gameId: String, @Query("date") date: String): Call<GameResultResponse>
}
