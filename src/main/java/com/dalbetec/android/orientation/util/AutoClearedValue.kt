/*
 * Lets a fragment hold a view-bound object, such as a binding, through a property delegate. On the
 * fragment's ON_CREATE, it starts watching viewLifecycleOwnerLiveData. Each new view owner gets an
 * observer that nulls the value at that view's ON_DESTROY. So a value set in onViewCreated lives
 * until its view goes, and reads after that return null.
 */
package com.dalbetec.android.orientation.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment's value that is cleared when the fragment's view is destroyed. */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T?> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // Observing with the fragment as owner keeps the watch across view recreations,
                // and each recreated view gets its own destroy observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, viewEvent ->
                        if (viewEvent == Lifecycle.Event.ON_DESTROY) value = null
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
