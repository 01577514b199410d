package app.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvitra.hidemedia.doc.utils.DomainMediaType
import com.dorvitra.hidemedia.main.ui.fragments.GalleryDocExtensionFragemnt

/**
 * The pages are owned by the picker's own fragment manager and follow the picker's lifecycle.
 */
class GalleryDocPagerAdapter(picker: Fragment) :
    FragmentStateAdapter(picker.childFragmentManager, picker.viewLifecycleOwner.lifecycle) {

    // Created fragments, indexed by tab position
    internal val fragments = arrayOfNulls<GalleryDocExtensionFragemnt>(6)

    override fun getItemCount(): Int {
        return 6 // Number of tabs
    }

    override fun createFragment(position: Int): Fragment {
        // Create and return the appropriate fragment for each tab position
        val domainMediaType = when (position) {
            0 -> DomainMediaType.ALL
            1 -> DomainMediaType.PDF
            2 -> DomainMediaType.WORD
            3 -> DomainMediaType.EXCEL
            4 -> DomainMediaType.PPT
            5 -> DomainMediaType.OTHERS
            else -> DomainMediaType.ALL
        }

        // Unlike the per-fragment pager, only the type is passed and the position is not.
        val bundle = Bundle().apply {
            putParcelable("domain_type", domainMediaType)
        }

        val fragemnt = GalleryDocExtensionFragemnt()
            .apply {
                arguments = bundle
            }

        // Set only when ViewPager2 asks for a new page. A page restored from saved state does not
        // pass through here.
        fragments[position] = fragemnt

        return fragemnt
    }
}
