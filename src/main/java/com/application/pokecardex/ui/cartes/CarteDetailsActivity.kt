/*
 * Pages through every card of one series, opening on the requested card and titling the toolbar
 * after the card on screen. createIntent packs the card id, series id and selected tab. onCreate
 * injects dependencies, shows or hides ads as the purchase view model's pro status changes, and
 * loads the series' card list once off the main thread. On the main thread it builds the adapter,
 * registers a page callback that sets the title, and jumps to the requested card.
 */
package com.application.pokecardex.ui.cartes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.databinding.CartePagerBinding
import com.application.pokecardex.ui.cartes.adapter.PageCarteAdapter
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CarteDetailsActivity() : ViewBindingActivity<CartePagerBinding>() {

    override val bindingInflater: (LayoutInflater) -> CartePagerBinding
        get() = CartePagerBinding::inflate

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    private lateinit var purchaseViewModel: PurchaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as AnalyticsApplication).appComponent.injectCarteDetailsActivity(this)

        // The view model is scoped to this activity, so it lasts across configuration changes
        // while the activity is alive.
        purchaseViewModel =
            ViewModelProvider(this, purchaseViewModelFactory)[PurchaseViewModel::class.java]
        // Each new proActive value re-runs updateAdVisibility, so ads react to a purchase made
        // while the screen is open.
        purchaseViewModel.proActive.observe(this, Observer {
            updateAdVisibility(this, it)
        })

        // Keeps one page on each side of the current one built ahead of time.
        binding.detailsPager.offscreenPageLimit = 1

        // Both ids default to 0 when the extra is missing.
        val carteId = intent.getIntExtra(ARGS_CARD_ID, 0);
        val serieId = intent.getIntExtra(ARGS_ID_SERIE, 0)
        // firstOrError takes only the first emitted list; if the stream completes without one, the
        // error is ignored and the pager stays empty.
        disposables.add(
            cartesRepository.observeExtendedBySerieId(serieId)
                .firstOrError()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { list ->
                        val selectedTab = intent.getIntExtra(ARGS_SELECTED_TAB, 0)
                        val adapter = PageCarteAdapter(this, list, selectedTab)
                        binding.detailsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                // Guards list access so an out-of-range position leaves the title
                                // unchanged.
                                if (position >= 0 && position < list.size) {
                                    // The toolbar shows the French name when Utils.isFrenchLanguage
                                    // reports French and the US name otherwise.
                                    if (Utils.isFrenchLanguage(this@CarteDetailsActivity)) {
                                        setToolbarTitle(list[position].nomCarteFR)
                                    } else {
                                        setToolbarTitle(list[position].nomCarteUS)
                                    }
                                }
                                super.onPageSelected(position)
                            }
                        })
                        binding.detailsPager.setAdapter(adapter)

                        val page = list.indexOfFirst { item -> item.cardId == carteId }
                        if (page != -1) {
                            // Jumps without animation; when no card has carteId, the pager stays
                            // on its first page.
                            binding.detailsPager.setCurrentItem(page, false)
                        }
                    },
                    onError = { ignoreError(it) }
                )
        )
    }

    override fun onDestroy() {
        // Detaching the adapter lets the pager drop its pages before the activity is destroyed.
        binding.detailsPager.setAdapter(null)

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Clearing after the superclass has written its state discards all of it, so a recreated
        // activity rebuilds from the intent extras alone.
        outState.clear()
    }

    companion object {
        private const val ARGS_CARD_ID = "ARGS_CARD_ID"
        private const val ARGS_ID_SERIE = "ARGS_ID_SERIE"
        private const val ARGS_SELECTED_TAB = "ARGS_SELECTED_TAB"

        fun createIntent(
            context: Context,
            carteId: Int,
            serieId: Int,
            selectedTab: Int = 0
        ): Intent {
            val intent = Intent(context, CarteDetailsActivity::class.java)
            intent.putExtra(ARGS_CARD_ID, carteId)
            intent.putExtra(ARGS_ID_SERIE, serieId)
            intent.putExtra(ARGS_SELECTED_TAB, selectedTab)
            return intent
        }

        /**
         * Load errors are discarded with no message shown.
         */
        private fun ignoreError(throwable: Throwable) {}

        /**
         * A non-pro user gets the ads SDK started on adView; a pro user has both the ad view and
         * its container hidden.
         */
        private fun updateAdVisibility(parent: CarteDetailsActivity, isProActive: Boolean) {
            if (!isProActive) {
                parent.initializeMobileAdsSdk(parent.binding.adView)
            } else {
                Utils.hideAd(parent.binding.adView, parent.binding.adContainer)
            }
        }
    }
}
