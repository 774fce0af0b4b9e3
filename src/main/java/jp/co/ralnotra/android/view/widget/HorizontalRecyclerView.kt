package jp.co.ralnotra.android.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * A horizontal RecyclerView that handles touch conflicts with its parent views.
 * 
 * This view prevents parents from intercepting horizontal touch events,
 * while still allowing vertical scrolling to work properly.
 */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    
    private var initialX: Float = 0f
    private var initialY: Float = 0f
    /**
     * Distance a finger may move before it counts as a drag, scaled for the device.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    
    /**
     * Recursively disallows or allows ViewParent to intercept touch events.
     */
    private fun disallowParentInterceptTouchEventRecursively(disallowIntercept: Boolean) {
        // Walks every ViewGroup ancestor, not only the direct parent, so all enclosing scroll
        // containers honour the request.
        var viewParent: ViewParent? = parent
        while (viewParent is ViewGroup) {
            viewParent.requestDisallowInterceptTouchEvent(disallowIntercept)
            viewParent = viewParent.parent
        }
    }
    
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Claims the gesture on down, before any parent can intercept on the first move.
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                // Prevent parent from intercepting initially
                disallowParentInterceptTouchEventRecursively(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                
                // Horizontal wins only past the slop and when it is larger than the vertical
                // movement. Otherwise any vertical movement past the slop hands control back to
                // the parents.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // Horizontal scrolling, prevent parent intercept
                    disallowParentInterceptTouchEventRecursively(true)
                } else if (abs(dy) > touchSlop) {
                    // Vertical scrolling, allow parent intercept
                    disallowParentInterceptTouchEventRecursively(false)
                }
            }
            // Releases the parents at gesture end so the next gesture starts unblocked.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                disallowParentInterceptTouchEventRecursively(false)
            }
        }
        // This method only adjusts the parent flags. The intercept decision stays with
        // RecyclerView.
        return super.onInterceptTouchEvent(ev)
    }
    
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the start point for gestures that reach onTouchEvent directly.
                initialX = ev.x
                initialY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // Horizontal scrolling, prevent parent intercept
                    disallowParentInterceptTouchEventRecursively(true)
                } else if (abs(dy) > touchSlop && abs(dy) > abs(dx)) {
                    // Vertical scrolling, allow parent intercept
                    disallowParentInterceptTouchEventRecursively(false)
                    // Leave vertical touch events to the parent
                    return false
                }
            }
            // Releases the parents at gesture end so the next gesture starts unblocked.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                disallowParentInterceptTouchEventRecursively(false)
            }
        }
        // All other events, including horizontal moves, go to RecyclerView's own scrolling.
        return super.onTouchEvent(ev)
    }
}
