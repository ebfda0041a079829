/*
 * Loads all lists once from the repository and shows them with favorites first. Each emission of
 * refreshSubject pairs the same loaded lists with the current favorite ids and hands the sorted
 * result to the adapter. A favorite toggle writes through the repository and then emits on
 * refreshSubject, so the order is recomputed. Tapping a list header replaces the view with the
 * cards of that list. Dependencies are injected in onCreate, so they must exist before
 * onViewCreated builds the adapter and the stream.
 */
package com.application.pokecardex.ui.listes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.databinding.ListSeriesDetailsBinding
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ListesFragment : ViewBindingFragment<ListSeriesDetailsBinding>() {

    companion object {}

    lateinit var adapter: ListesAdapter

    /**
     * Its values are timestamps used only as triggers. As a BehaviorSubject it replays its last
     * value to the inner subscription made after getAll finishes, so the first emission below is
     * not lost.
     */
    private val refreshSubject = BehaviorSubject.create<Long>()
    private var selectedIndex = -1

    @Inject
    lateinit var listesRepository: ListesRepository

    @Inject
    lateinit var preferences: SharedPreferences

    override val bindingInflater: (
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
    ) -> ListSeriesDetailsBinding = ListSeriesDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectListesFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.listeExtensions?.layoutManager = LinearLayoutManager(activity)
        binding?.listeExtensions?.setHasFixedSize(true)

        showLoading()

        adapter = ListesAdapter({ liste ->
            openListeDetails(liste)
        }, { listeId: Long, isFavorite: Boolean ->
            listesRepository.setFavorite(listeId, isFavorite)
            // Triggers a rebuild after the repository write, which re-sorts the rows so a newly
            // favorited list moves to the top.
            refreshSubject.onNext(System.currentTimeMillis())
        })
        binding?.listeExtensions?.adapter = adapter

        // getAll is read once. flatMapObservable turns it into a stream that emits a fresh list
        // each time refreshSubject fires, with the work on the io scheduler and delivery on the
        // main thread.
        val single = listesRepository.getAll().flatMapObservable { listes ->
            refreshSubject.map {
                buildListesWithFavorites(listes, it)
            }

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(single.subscribeBy(
            onNext = { onListesLoaded(it) },
            onError = { onListesError(it) },
            onComplete = { onListesComplete() }
        )
        )

        // This is the first trigger: lists are produced only by refreshSubject emissions, so
        // without it nothing is shown and the loader stays visible.
        refreshSubject.onNext(1L)
    }

    private fun buildListesWithFavorites(listes: List<ListeEntity>,
                                       unusedTrigger: Long): List<Pair<ListeEntity, Boolean>> {
        // Favorite ids are read again on each trigger; a list is marked favorite when its idListe
        // is among them.
        val favoriteIds = preferencesManager.favoriteIds()
        return listes.map { listeEntity -> Pair(listeEntity, favoriteIds.contains(listeEntity.idListe)) }
    }

    private fun onListesLoaded(listes: List<Pair<ListeEntity, Boolean>>) {
        // Results can arrive after the fragment has been removed; returning early avoids
        // requireContext below, which throws when the fragment is detached.
        if (!isAdded) {
            return
        }
        hideLoading()
        var sortedListes = listes
        // The first key is the negated flag, so favorites (false) come before the others (true);
        // the second key is the name in the current language. For example, favorite "Zeta" and
        // plain "Alpha" give the order Zeta, Alpha.
        sortedListes = if (Utils.isFrenchLanguage(requireContext())) {
            sortedListes.sortedWith(
                compareBy(
                    { !it.second },
                    { it.first.nom })
            )
        } else {
            sortedListes.sortedWith(
                compareBy(
                    { !it.second },
                    { it.first.nomEn })
            )
        }
        adapter.setListes(sortedListes)
    }

    private fun onListesError(error: Throwable) {

    }

    private fun onListesComplete() {
    }

    fun openListeDetails(liste: ListeEntity) {
        val orientation = resources.configuration.orientation
        activity?.supportFragmentManager?.let { fragmentManager ->
            val mainActivity = activity as MainActivity
            val listeCarteInListeFragment = ListeCartesInListeFragment.newInstance(liste.idListe)
            // Replaces the tab content with the cards of this list and adds the transaction to the
            // back stack, so Back returns here; the four animations cover entering, leaving and
            // the reverse on pop.
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.tabcontent, listeCarteInListeFragment, "liste_carte_in_liste_fragment")
                .addToBackStack(null)
                .commit()
            // The up button is shown because the card screen sits on the back stack above this
            // one.
            mainActivity.showHomeUpButton()
        }
    }

    fun hideLoading() {
        binding?.progressLoader?.visibility = View.GONE
    }

    fun showLoading() {
        binding?.progressLoader?.visibility = View.VISIBLE
    }
}
