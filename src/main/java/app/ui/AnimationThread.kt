package app.ui

import com.dorvitra.hidemedia.main.ui.fragments.FileStorageFragment
import kotlin.jvm.internal.Ref

/**
 * Posts count UI updates from a background thread, 50 ms apart. A count of 3 takes about 150 ms.
 */
class AnimationThread(
    val count: Int,
    val fragment: FileStorageFragment,
    val position: Int
) : Thread() {

    override fun run() {
        // Counts the steps on this thread; each posted runnable gets its own copy of the step
        val iter = Ref.IntRef()
        iter.element = INITIAL_VALUE
        // Steps run from 1 to count inclusive, so a count below 1 posts nothing.
        while (iter.element <= count) {
            try {
                val step = iter.element
                fragment.activity?.runOnUiThread {
                    // The progress bar of this kind moves to the current step.
                    fragment.binding?.run {
                        listOf(photosProgress, videosProgress, audiosProgress, docProgress, apkProgress)
                            .getOrNull(position)?.progress = step
                    }
                }
                sleep(50)
            } catch (e: InterruptedException) {
                // An interrupt only cuts one pause short, and the loop carries on.
                e.printStackTrace()
            }
            iter.element++
        }
    }

    companion object {
        private const val INITIAL_VALUE = 1
    }
}
