/*
 * Lets the user pick which rarities to count. It loads the stored selection from
 * SelectionRaretesRepository on a computation thread and ticks the matching rarity views on the
 * main thread. Only once that load succeeds does each view get a listener that sends its toggles
 * to updateRarity. updateRarity keeps a running count of checked rarities. It either writes the
 * add or remove back to the repository or refuses an uncheck that would leave none checked.
 */
package com.application.pokecardex.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.SelectRaritiesLayoutBinding
import com.application.pokecardex.ui.views.RareteSelectionView
import com.application.pokecardex.util.AnalyticsApplication
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class SelectionRaretesActivity: ViewBindingActivity<SelectRaritiesLayoutBinding>() {

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    /**
     * Holds the number of checked rarities, so it reaches zero when the last checked rarity is
     * unchecked. With 3 stored rarities it starts at 3; the third uncheck is refused.
     */
    private var selectedCount = 1

    override val bindingInflater: (LayoutInflater) -> SelectRaritiesLayoutBinding = SelectRaritiesLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.injectSelectionRaretesActivity(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        showHomeUpButton()
        supportActionBar?.setTitle(getString(R.string.count_raretes_title))
        // Listeners are attached only after the stored ids are ticked. If the load fails, no
        // listener is attached and selectedCount stays at 1.
        disposables.add(selectionRaretesRepository.getSelectedRaretes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = { selectedNumbers ->
                            for (selectedNumber in selectedNumbers) {
                                // A stored id that has no view in rarityViews is skipped by the
                                // safe call; for example, a stored 7 ticks nothing.
                                rarityViews[selectedNumber.toInt()]?.setCheckBoxSelected(true)
                            }
                            rarityViews.entries.forEach { currentEntry ->
                                currentEntry.value.selectionListener = (
                                        { checked ->
                                            updateRarity(currentEntry.key, checked)
                                        })
                            }
                            selectedCount = selectedNumbers.size
                        },
                        onError = { /*ignore*/ }
                )
        )
    }

    /**
     * Takes the rarity id and its new state from a view's listener. Example: with 2 checked, an
     * uncheck drops the count to 1 and removes the rarity. A further uncheck drops it to 0, so the
     * view is ticked again, the count goes back to 1 and nothing is written.
     */
    private fun updateRarity(raretesId: Int, isChecked: Boolean) {
        if (isChecked) {
            selectedCount += 1
        } else {
            selectedCount -= 1
        }
        // Refuse the change and re-check the rarity when the count drops to zero.
        if (selectedCount == 0) {
            Toasty.warning(this, getString(R.string.error_too_few_rarities), Toast.LENGTH_SHORT, true).show()
            rarityViews[raretesId]?.setCheckBoxSelected(true)
            selectedCount = 1
        } else {
            // Add and remove run on a computation thread; a failed write is ignored and neither
            // the checkbox nor the count is changed back.
            val completable = if (isChecked) {
                selectionRaretesRepository.addRarete(raretesId)
            } else {
                selectionRaretesRepository.removeRarete(raretesId)
            }
            disposables.add(completable.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { /*ignore*/ }
                    ))
        }
    }

    /**
     * Rebuilt from the binding on every read, mapping each rarity id to its view; an id that is
     * not among these keys has no view.
     */
    private val rarityViews: Map<Int, RareteSelectionView>
        get() = mapOf(
                1 to binding.rarete1,
                2 to binding.rarete2,
                3 to binding.rarete3,
                4 to binding.rarete4,
                5 to binding.rarete5,
                6 to binding.rarete6,
                32 to binding.rarete32,
                33 to binding.rarete33,
                34 to binding.rarete34,
                35 to binding.rarete35,
                36 to binding.rarete36,
                38 to binding.rarete38,
                39 to binding.rarete39,
                40 to binding.rarete40
        )
}
