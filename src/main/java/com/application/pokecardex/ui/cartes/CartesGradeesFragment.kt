/*
 * Shows the graded cards as a three-column grid of pictures. The adapter is built once in onCreate
 * after injection, from a stored preference and the Plus flag, and setupRecycler attaches it in
 * onViewCreated. The observeGraded stream is then wrapped, de-duplicated and delivered on the main
 * thread to whichever adapter setCurrentAdapter last installed. A tap opens the details activity
 * for the card, and the modal callback opens a picture bottom sheet.
 */
package com.application.pokecardex.ui.cartes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.databinding.ListeCartesGradeesLayoutBinding
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CartesGradeesFragment : ViewBindingFragment<ListeCartesGradeesLayoutBinding>() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    /**
     * Created in onCreate, so it must not be read before then; it starts with an empty list and is
     * filled by onCardsLoaded.
     */
    lateinit var picturesAdapter: CartesPicturesAdapter

    /**
     * The adapter that onCardsLoaded feeds, kept in step with the recycler's adapter by
     * setCurrentAdapter.
     */
    private var currentAdapter: BaseCartesAdapter<*>? = null

    @Inject
    lateinit var preferences: SharedPreferences

    /** The Plus entitlement as last posted by the billing side; false until it is known. */
    private val isPlusActive get() = (requireActivity().application as AnalyticsApplication).plusActive.value == true

    companion object {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListeCartesGradeesLayoutBinding get() {
        return ListeCartesGradeesLayoutBinding::inflate
    }

    /**
     * isPlusActive is read once here, so the grid keeps the entitlement known at creation, while
     * the modal reads it again each time it opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectCartesGradeesFragment(this)
        // Built in onCreate because it needs the injected preferences and requireActivity().
        picturesAdapter = CartesPicturesAdapter(
            emptyList(),
            isPlusActive,
            false,
            preferences.getBoolean("live_scans", false),
            true,
            onCardClick,
            onCardModal,
            onCardIgnoredListener,
            onCardLongClickListener,
            true,
            false,
            requireActivity(),
            showCollectionBadge = preferencesManager.isWishlistEnabled
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()

        // distinctUntilChanged sits after the map, so a wrapped list equal to the previous one, by
        // its equals, does not refresh the grid.
        cartesRepository.observeGraded()
            .map(this::wrapWithVersions)
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = this::onCardsLoaded,
                onError = this::onCardsLoadError
            )
            .addTo(disposables)
    }

    private fun setupRecycler() {
        setCurrentAdapter(picturesAdapter)
        binding?.listeCartesGradees?.layoutManager = GridLayoutManager(activity, 3)
    }

    /**
     * Setting both fields together keeps data deliveries going to the adapter that is on screen.
     */
    fun setCurrentAdapter(newAdapter: BaseCartesAdapter<*>?) {
        currentAdapter = newAdapter
        binding?.listeCartesGradees?.adapter = newAdapter
    }

    /**
     * Each detailed entity becomes one wrapper in the same order, and an empty list stays empty.
     */
    private fun wrapWithVersions(cards: List<CarteDetailedEntity>): List<CarteExtendedWithVersions> {
        return cards.map {
            CarteExtendedWithVersions(it)
        }
    }

    private fun onCardsLoaded(cards: List<CarteExtendedWithVersions>?) {
        // Ignores emissions after detach; the first list delivered also hides the loader.
        if (isAdded) {
            hideLoading()
            currentAdapter?.replaceCartes(cards!!)
        }
    }

    /**
     * Callback properties are initialised during construction, before onCreate, so they are ready
     * when the adapter is built there.
     */
    private val onCardClick: (CarteExtended) -> Unit = { carte ->
        carte.also {
            this.openCardDetails(it)
        }
    }

    private val onCardModal: (CarteExtended) -> Unit = { carte ->
        showCardModal(carte)
    }

    private fun openCardDetails(carte: CarteExtended) {
        // Nothing opens when the fragment has no activity.
        activity?.let {
            // Both cardId and serieId are passed so the details screen can find this exact entry.
            it.startActivity(CarteDetailsActivity.createIntent(it, carte.cardId, carte.serieId))
        }
    }

    private fun showCardModal(carte: CarteExtended) {
        // The Plus flag is read at the moment the modal opens, not taken from the adapter's
        // creation.
        val modal = ShowCardModalBottomSheet.newInstance(
            DataPicture(
                url = carte.imagePath,
                name = carte.normalizedName,
                id = carte.cardId,
                variant = carte.sort,
                plus = isPlusActive
            )
        )
        // Shown on the activity's fragment manager and skipped when the fragment is detached.
        activity?.supportFragmentManager?.let {
            modal.show(it, "ShowCardModalBottomSheet")
        }
    }

    private val onCardIgnoredListener = { deletedCard: CarteExtended ->
        onCardIgnored(deletedCard)
    }

    private fun onCardIgnored(deletedCarte: CarteExtended) {

    }

    private val onCardLongClickListener = { carte: CarteExtended ->
        onCardLongClick(carte)
    }

    private fun onCardLongClick(carte: CarteExtended) {

    }

    private fun onCardsLoadError(throwable: Throwable) {

    }

    private fun hideLoading() {
        binding?.listeCartesGradeesLoader?.visibility = View.GONE
    }
}
