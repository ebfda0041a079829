/*
 * Shows the help content chosen by the QUESTION argument. Indexes 0 to 2 inflate one of three
 * answer layouts, and any other value inflates a list of questions with subtitles taken from
 * string arrays. Tapping a list row replaces this fragment in the activity's container with a new
 * one built for that row's position, adding it to the back stack so Back returns to the list. The
 * fragment must be made with newInstance, because requireArguments throws when no arguments are
 * set.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.adapters.FaqListAdapter
import com.application.pokecardex.base.BaseFragment
import com.google.android.gms.analytics.HitBuilders

class FaqFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Declares that this fragment takes part in the options menu for as long as it is shown.
        setHasOptionsMenu(true)
        val view: View
        when (requireArguments().getInt("QUESTION")) {
            0 -> {
                view = inflater.inflate(R.layout.faq_answer1_layout, container, false)
                // Only the first answer has a link view, and LinkMovementMethod makes that link
                // clickable.
                val link = view.findViewById<TextView>(R.id.link)!!
                link.movementMethod = LinkMovementMethod.getInstance()
            }
            1 -> view = inflater.inflate(R.layout.faq_answer2_layout, container, false)
            2 -> view = inflater.inflate(R.layout.faq_answer3_layout, container, false)
            else -> {
                view = inflater.inflate(R.layout.faq_layout, container, false)

                // The questions and subtitles come from two parallel string arrays, which the
                // adapter receives together.
                val questionString = resources.getStringArray(R.array.faq)
                val subtitleString = resources.getStringArray(R.array.faq_subtitles)
                val adapter = FaqListAdapter(activity, questionString, subtitleString)

                val faq = view.findViewById<ListView>(R.id.faq)!!
                faq.adapter = adapter

                // The row position becomes the new QUESTION value, so rows 0 to 2 open the
                // matching answers, while any later row opens the list again.
                faq.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                    requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragment_view, newInstance(i)).addToBackStack(null).commit()
                    // Assumes the host is FaqActivity with an action bar; in any other host the
                    // non-null assertions throw.
                    val faqActivity = activity as FaqActivity?
                    faqActivity!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        tracker?.setScreenName(FaqFragment::class.java.name)
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    companion object {

        /**
         * Stores the index under the same "QUESTION" key that onCreateView reads.
         */
        fun newInstance(question: Int): FaqFragment {
            val fragment = FaqFragment()
            val args = Bundle()
            args.putInt("QUESTION", question)
            fragment.arguments = args
            return fragment
        }
    }
}
