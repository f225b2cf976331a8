package pf

/**
 * A subscription: d() stops the delivery that n0() started.
 */
fun interface c_2 {
    fun d()
}

/**
 * A stream of values. Nothing is delivered before n0() starts it; each start runs the source anew
 * for its own consumer and returns the subscription that stops it.
 */
class c_1<out T>(private val source: ((T) -> Unit) -> c_2) {

    fun n0(onNext: (T) -> Unit = {}): c_2 = source(onNext)
}
