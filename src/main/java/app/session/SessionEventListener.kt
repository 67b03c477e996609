package app.session

/**
 * The listener SessionTracker creates once with the tracker; nothing calls into it yet.
 */
class SessionEventListener
