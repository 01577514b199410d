/*
 * Picasso callback that does nothing on success; on failure it logs the resource id and tag, then
 * loads that resource into the same view.
 */
package app.image

import android.widget.ImageView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ImageLoadCallback(

    val resId: Int,
    val tag: String,
    val target: Any?,
    val imageView: ImageView
) : Callback {

    override fun onSuccess() {

    }

    override fun onError(e: Exception) {

        println("NewEngine showFullAdsOnLaunch type 5 fail $resId  $tag")

        Picasso.get()
            .load(resId)
            .error(resId)
            .into(imageView)

    }

}
