package actions

/** What a click hands over to once its handler has run (ActionClickListener kind 7). */
interface ViewClickRunner {
    fun finish(code: Int)
}
