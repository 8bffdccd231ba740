package com.bs.rdiresults.network.response

/** The backend's JSON replies as Gson reads them; the names are the backend's. */
class GamesResponse(val status: Int, val games: ArrayList<Games>)

/**
 * Gson matches fields to the JSON keys by name, so a renamed field stays null after parsing.
 */
class Games(
    val id: Int,
    val name: String,
    val latest_result: LatestResult,
    val next_result_time: String,
    val bg_image_url: String
)

class LatestResult(val time: String, val result: String)

class GameResultResponse(val status: Int, val results: ArrayList<Result>)

class Result(val result_time: String, val result: String)
