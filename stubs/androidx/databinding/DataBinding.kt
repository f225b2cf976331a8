// Stand-in for the androidx data binding runtime (DataBindingUtil, ViewDataBinding), which the
// registry does not serve; no data binding compiler runs here either. A layout names its
// hand-written binding class in its root view's android:tag.
package androidx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewDataBinding(val root: View) {

    /**
     * Binds the views again once the work at hand is done and the root view is attached.
     */
    protected fun requestRebind() {
        // Each call posts its own rebind; the library merges pending rebinds into one, run on the
        // next frame.
        root.post(::executeBindings)
    }

    protected open fun executeBindings() {}
}

object DataBindingUtil {

    @JvmStatic
    fun <T : ViewDataBinding> inflate(
        inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean
    ): T {
        val root = inflater.inflate(layoutId, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        @Suppress("UNCHECKED_CAST")
        return Class.forName(root.tag as String).getConstructor(View::class.java).newInstance(root) as T
    }
}
