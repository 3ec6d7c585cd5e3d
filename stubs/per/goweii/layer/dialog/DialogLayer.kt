// Stand-in for Layer's DialogLayer (no registry here serves it): a dialog laid over the activity's
// window, with only the members the app calls.
package per.goweii.layer.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class DialogLayer(private val activity: Activity) {
    private val background = FrameLayout(activity)
    private val bindDataListeners = mutableListOf<DialogLayer.() -> Unit>()
    private var layoutId = 0
    private var gravity = Gravity.CENTER
    private var cancelableOnTouchOutside = true
    private var content: View? = null

    fun setContentView(layoutId: Int) = apply { this.layoutId = layoutId }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    fun setBackgroundDimDefault() = apply { background.setBackgroundColor(0x99000000.toInt()) }

    fun setCancelableOnTouchOutside(cancelable: Boolean) = apply { cancelableOnTouchOutside = cancelable }

    /** Runs once the content's views exist, each time the dialog is shown. */
    fun addOnBindDataListener(listener: DialogLayer.() -> Unit) = apply { bindDataListeners += listener }

    fun <V : View> findViewById(id: Int): V? = content?.findViewById(id)

    fun show() {
        background.removeAllViews()
        content = LayoutInflater.from(activity).inflate(layoutId, background, false).also {
            (it.layoutParams as FrameLayout.LayoutParams).gravity = gravity
            background.addView(it)
        }
        // Taps on the dimmed area outside the content dismiss it only when allowed.
        background.setOnClickListener { if (cancelableOnTouchOutside) dismiss() }
        (activity.window.decorView as ViewGroup).addView(background, -1, -1)
        bindDataListeners.forEach { it() }
    }

    fun dismiss() {
        (background.parent as? ViewGroup)?.removeView(background)
    }
}
