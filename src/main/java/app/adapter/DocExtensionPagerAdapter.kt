/*
 * Supplies six pages, one per document category, to a ViewPager2 hosted inside a fragment. The
 * pages live in that fragment's child fragment manager. Each page is a new
 * FileHIderDocExtensionFragment whose arguments carry its category and its tab position.
 */
package app.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment
import com.dorvitra.hidemedia.doc.utils.DomainMediaType

class DocExtensionPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int {
        return 6 // Number of tabs
    }

    /**
     * Positions 0 to 5 map to ALL, PDF, WORD, EXCEL, PPT and OTHERS, matching the count of 6 in
     * getItemCount. A position outside that range falls back to ALL. Position 3 stores EXCEL under
     * "domain_type" and 3 under "domain_type_pos".
     */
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

        val bundle = Bundle().apply {
            putParcelable("domain_type", domainMediaType)
            putInt("domain_type_pos", position)
        }

        val fragemnt = FileHIderDocExtensionFragment()
            .apply {
                arguments = bundle
            }

        return fragemnt
    }
}
