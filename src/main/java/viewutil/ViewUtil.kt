/*
 * Adds View extensions that resolve dimension and colour resources through the view's own
 * resources and context; getPixels gives whole pixels, getDimension the raw float.
 */
package viewutil

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun View.getPixels(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
