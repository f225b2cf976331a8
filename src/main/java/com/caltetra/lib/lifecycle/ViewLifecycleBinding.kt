/*
 * Provides a property delegate that keeps a fragment's view binding only while that view exists:
 * setting it registers the delegate with the current view lifecycle, and that lifecycle's
 * ON_DESTROY clears it.
 */
package com.caltetra.lib.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a binding of the fragment's view: set in onCreateView, dropped when that view is
 * destroyed. Reading it outside that span throws.
 */
fun <T : Any> Fragment.viewLifecycleBinding(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, LifecycleEventObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: throw IllegalStateException("${property.name} is used outside the view's lifecycle")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
            // A recreated view has a new lifecycle, so each set must observe the current one
            // rather than an earlier view's.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                binding = null
            }
        }
    }
