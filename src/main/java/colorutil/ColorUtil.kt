package colorutil

import android.graphics.Color

/** HSV to ARGB with hue, saturation and value each in 0..1. */
fun hsvToColor(h: Float, s: Float, v: Float): Int = Color.HSVToColor(floatArrayOf(h * 360f, s, v))
