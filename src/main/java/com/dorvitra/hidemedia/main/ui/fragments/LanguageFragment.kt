/*
 * Shows a list of language names and wires up the navigation actions of a language-picking screen.
 * When the view is created, the layout's child views are collected into a LanguageBinding and the
 * app bar is hidden. The names are then loaded from a string array resource and handed to a
 * LanguageAdapter that fills the RecyclerView. Back presses navigate up. The activity toolbar's
 * navigation button gets a LanguageClickListener built on this fragment with 0, and the changeLang
 * view gets one with 1.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import app.adapter.LanguageAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dorvitra.hidemedia.MainActivity
import databinding.LanguageBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.ArrayIds
import app.ui.LanguageClickListener
import app.ui.PromptFragment

class LanguageFragment : PromptFragment(LayoutIds.fragment_language) {

    private lateinit var languageNames: Array<String>
    private var binding: LanguageBinding?= null
    /**
     * Public field that is null until onViewCreated runs with an attached activity.
     */
    @JvmField var adapter: LanguageAdapter? = null


    companion object {
        @JvmField val DEFAULT_POSITION = 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view and fails with its resource name when the layout lacks it
        fun findRequiredView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById<View>(view, id)
            return found
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Each findRequiredView call throws if its id is absent, so a layout missing any of these
        // six children fails here before any listener is attached.
        binding = LanguageBinding(
            view as RelativeLayout,
            findRequiredView(IdResources.adsbanner) as LinearLayout,
            findRequiredView(IdResources.adsholder) as LinearLayout,
            findRequiredView(IdResources.appBar) as AppBarLayout,
            findRequiredView(IdResources.changeLang) as RelativeLayout,
            findRequiredView(IdResources.rv_lang) as RecyclerView,
            findRequiredView(IdResources.toolbar) as Toolbar
        )
        //binding here main layout

        binding!!.appBar.visibility = View.GONE

        languageNames = resources.getStringArray(ArrayIds.lang_name)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Passing true makes it enabled at once, taking over back handling while the view lives.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    NavHostFragment.findNavController(this@LanguageFragment).navigateUp()

                }

            }
        )

        (activity as MainActivity).toolbar.setNavigationOnClickListener(LanguageClickListener(this, 0))

        // A plain LinearLayoutManager gives a vertical, single-column list of the names.
        binding?.rvLang?.layoutManager = LinearLayoutManager(context)
        // When the fragment is not attached to an activity, adapter stays null and the
        // RecyclerView shows no rows.
        adapter = activity?.let { LanguageAdapter(it, languageNames) }
        binding?.rvLang?.adapter = adapter
        binding?.changeLang?.setOnClickListener(LanguageClickListener(this, 1))
    }

}
