/*
 * Each subscribe just calls the source with its consumer, so every subscriber runs the source
 * again; the source alone decides delivery and what cancel undoes.
 */
package pf

/**
 * A subscription: cancel() stops the delivery that subscribe() started.
 */
fun interface Subscription {
    fun cancel()
}

/**
 * A stream of values. Nothing is delivered before subscribe() starts it; each start runs the
 * source anew for its own consumer and returns the subscription that stops it.
 */
class Stream<out T>(private val source: ((T) -> Unit) -> Subscription) {

    fun subscribe(onNext: (T) -> Unit = {}): Subscription = source(onNext)
}
