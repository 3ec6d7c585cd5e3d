// Stand-in for XBanner (no registry here serves it): pages of images, each handed with its model
// to the loadImage callback.
package com.stx.xhb.androidx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Turns pages only when currentItem is set, with no autoplay or wrap-around, unlike XBanner, which
 * by default pages on a timer and loops.
 */
class XBanner(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var models: List<*> = emptyList<Any>()
    private var loader: (XBanner, Any, View, Int) -> Unit = { _, _, _, _ -> }

    fun setBannerData(models: List<*>) {
        this.models = models
        adapter = Pages()
    }

    fun loadImage(loader: (banner: XBanner, model: Any, view: View, position: Int) -> Unit) {
        this.loader = loader
        adapter = Pages()
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = models.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int) = ImageView(context).also {
            container.addView(it)
            loader(this@XBanner, models[position]!!, it, position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }
}
