package tasks

/**
 * The task ResultActionHandler posts off the UI thread for an id none of its creators uses (they
 * pass 0, 1 or 2): a merged library lambda whose body the app never reaches, so running it does
 * nothing.
 */
class TaskRunnable(val kind: Int, val arg: Any?, val items: List<*>) : Runnable {
    override fun run() {}
}
