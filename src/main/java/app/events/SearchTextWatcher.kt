/*
 * Filters the app list as the user types. The lowercased query is pushed to the fragment's
 * adapter, the empty-list notice is shown when no items remain, and the list scrolls to the top; a
 * null adapter skips all of this.
 */
package app.events

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dalbetec.android.orientation.view.EachAppFragment
import java.util.Locale

class SearchTextWatcher(val fragment: EachAppFragment) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    val query = s.toString()
    (fragment.adapter)?.run {
      // Lowercasing with a fixed locale gives the same result whatever the device language; an
      // unchanged query skips update.
      val cleanQuery = query.lowercase(Locale.ENGLISH)
      if (cleanQuery != this.query) {
        this.query = cleanQuery
        this.update()
      }
      fragment.binding!!.noAppCaution.visibility = if (this.itemCount == 0) {
        View.VISIBLE
      } else {
        View.GONE
      }
      fragment.binding!!.appRecyclerView.scrollToPosition(0)
    }
  }

}
