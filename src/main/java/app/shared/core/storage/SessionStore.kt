package app.shared.core.storage

/** What the result screen last asked for; the request for results reads it. */
class SessionStore {
    /**
     * Both stay empty until the result screen saves a game id and a dd/MM/yyyy date.
     */
    var gameId = ""
    var date = ""
}
