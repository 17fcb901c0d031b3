package com.dalbetec.android.orientation.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A WebView that takes part in nested scrolling: a vertical drag the page does not use up is
 * passed on to the nested-scrolling parent (a CoordinatorLayout).
 */
class NestedScrollingWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    private var lastY = 0f

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.rawY
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = (lastY - event.rawY).toInt()
                lastY = event.rawY
                val oldScrollY = scrollY
                val handled = super.onTouchEvent(event)
                val scrolled = scrollY - oldScrollY
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, null)
                return handled
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        return super.onTouchEvent(event)
    }
}
