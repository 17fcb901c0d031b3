/*
 * Sorts EachAppFragment.AppInfo items by label via compareValues; both arguments are cast, so any
 * other element type throws ClassCastException.
 */
package app.events

import com.dalbetec.android.orientation.view.EachAppFragment
import java.util.Comparator

class EachAppComparator<T> : Comparator<Any?> {
  override fun compare(o1: Any?, o2: Any?): Int {
    return compareValues((o1 as EachAppFragment.AppInfo).label, (o2 as EachAppFragment.AppInfo).label)
  }
}
