/*
 * Pages through a list of image file paths, one ImageView per page, which Glide loads and which is
 * fitted to the page. The ImageView itself is the page's key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package imageadapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import java.io.File

/** The image preview's pages: one full-size image file each. */
class ImagePagerAdapter(private val paths: MutableList<String>) : PagerAdapter() {
    /**
     * The count reads the list's current size.
     */
    override fun getCount(): Int = paths.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(container.context).load(File(paths[position])).into(image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
