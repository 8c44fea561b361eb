/*
 * Limits MotionLayout's touch-driven transitions to gestures that start on the player view, and
 * lets several transition listeners be registered. Each event first feeds a GestureDetector. A hit
 * test against the player view then decides whether MotionLayout sees the event, and the result is
 * latched for the rest of the gesture. One dispatching listener on the superclass fans each
 * callback out to an internal list that setTransitionListener appends to.
 */
package androidx.media.player.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.animemusic.nightcoremusic.animemusicapp.R

open class PlayerMotionLayout(context: Context, attributeSet: AttributeSet?):MotionLayout(context,attributeSet) {

    /**
     * Resolved lazily on first touch, after the children have been inflated.
     */
    private val viewToDetectTouch by lazy { findViewById<View>(R.id.musicPlayer)}
    private val hitRect = Rect()
    private var touchInsideView = false
    private val transitionListeners = mutableListOf<MotionLayout.TransitionListener>()
    private val gestureDetector = GestureDetector(context, SingleTapListener(context))

    init {
        transitionListeners.add(object :MotionLayout.TransitionListener{
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startState: Int,
                endState: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentState: Int) {
                // Clears the latch when a transition settles, so the next gesture is hit-tested
                // afresh.
                touchInsideView = false
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startState: Int, endState: Int) {

            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }

        })
        // Forwards transition events to every listener registered through setTransitionListener
        super.setTransitionListener(object :MotionLayout.TransitionListener{
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startState: Int,
                endState: Int,
                progress: Float
            ) {
                // Iterates a copy, so a callback that registers another listener does not alter
                // this loop.
                transitionListeners.toList().forEach {listener->
                    listener.onTransitionChange(motionLayout,startState,endState,progress)
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentState: Int) {
                transitionListeners.toList().forEach {listener->
                    listener.onTransitionCompleted(motionLayout, currentState)
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startState: Int, endState: Int) {
                transitionListeners.toList().forEach {listener->
                    listener.onTransitionStarted(motionLayout, startState, endState)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                transitionListeners.toList().forEach {listener->
                    listener.onTransitionTrigger(motionLayout, triggerId, positive, progress)
                }
            }

        })
    }

    /**
     * Appends rather than replaces; null is ignored, and a listener added twice is called twice.
     */
    override fun setTransitionListener(listener: MotionLayout.TransitionListener?) {
        listener?.let {
            transitionListeners.add(it)
        }
    }

    // Motion is only handled for gestures that start inside the player view
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the detector, but a down outside the player view returns false, so
        // Android delivers no more of that gesture here.
        gestureDetector.onTouchEvent(event)
        if(event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)
        {
            touchInsideView = false
            // Up and cancel always reach MotionLayout so a drag can settle, and the latch resets.
            return super.onTouchEvent(event)
        }
        // The hit test runs only while unlatched: a down at y=300 inside a hit rect spanning
        // 200..400 latches it, and a later move to y=600 is still forwarded.
        if(!touchInsideView)
        {
            viewToDetectTouch.getHitRect(hitRect)
            touchInsideView = hitRect.contains(event.x.toInt(),event.y.toInt())
        }
        if(touchInsideView)
        {
            return super.onTouchEvent(event)
        }
        return false
    }
}
