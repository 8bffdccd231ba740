package app.results.core.common

/** A game picked from a list: "<id>&<name>". */
class GameSelectEvent(val value: String)
