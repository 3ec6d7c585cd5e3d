// Stand-in for Layer's DialogLayer (no registry here serves Layer): a dialog laid over the
// activity's window; only the members the app calls.
package per.goweii.layer.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class DialogLayer(private val activity: Activity) {
    private val background = FrameLayout(activity)
    private val bindDataListeners = mutableListOf<DialogLayer.() -> Unit>()

    fun setContentView(layoutId: Int) = apply { LayoutInflater.from(activity).inflate(layoutId, background) }

    fun setGravity(gravity: Int) = apply { (background.getChildAt(0).layoutParams as FrameLayout.LayoutParams).gravity = gravity }

    fun setBackgroundDimDefault() = apply { background.setBackgroundColor(0x99000000.toInt()) }

    /** Whether a tap on the area around the content dismisses the dialog. */
    fun setCancelableOnTouchOutside(cancelable: Boolean) = apply {
        background.setOnClickListener { if (cancelable) dismiss() }
    }

    /** The listener runs once the dialog is shown. */
    fun addOnBindDataListener(listener: DialogLayer.() -> Unit) = apply { bindDataListeners += listener }

    fun <V : View> findViewById(id: Int): V? = background.findViewById(id)

    fun show() {
        (activity.window.decorView as ViewGroup).addView(background, -1, -1)
        bindDataListeners.forEach { it() }
    }

    /**
     * Removes the dialog at once, where Layer's DialogLayer plays its exit animation first.
     */
    fun dismiss() {
        (activity.window.decorView as ViewGroup).removeView(background)
    }
}
