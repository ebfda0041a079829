/*
 * Supplies the grid form of the card list. BaseCartesAdapter receives the cards, display flags and
 * click callbacks, while this class only inflates item_carte_grid_view and maps that layout's
 * views onto the abstract view properties of BaseCartesAdapter.ViewHolder. Each view is found once
 * when a holder is built, and every override getter returns that stored reference. withSelection
 * stays here and is passed to each holder this adapter creates.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions

class CartesGridAdapter(
    cartes: List<CarteExtendedWithVersions>,
    showPrices: Boolean,
    showWishButton: Boolean,
    cartesOnClickListener: (CarteExtended) -> Unit,
    ajoutOnClickListener: (CarteExtended) -> Unit,
    wishOnClickListener: (CarteExtended) -> Unit,
    private val withSelection: Boolean = false
) : BaseCartesAdapter<CartesGridAdapter.ViewHolder>(
    cartes,
    showPrices,
    showWishButton,
    cartesOnClickListener,
    ajoutOnClickListener,
    wishOnClickListener
) {

    /**
     * Every row uses the same grid layout, whatever its viewType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(
                R.layout.item_carte_grid_view,
                viewGroup,
                false
            )
        // Every holder gets the same withSelection, which is fixed for this adapter's lifetime
        // because it is a val.
        return ViewHolder(view, withSelection)
    }

    /**
     * The !! on each lookup makes a layout missing one of these ids fail as soon as a holder is
     * built.
     */
    class ViewHolder(view: View, withSelection: Boolean) :
        BaseCartesAdapter.ViewHolder(view, withSelection) {

        /**
         * Typed Nothing?, so this field and defaultBackground can only ever be null.
         */
        private val placeholder: Nothing? = null

        override val defaultBackground: Nothing? get() {
            return placeholder
        }

        private val numeroText: TextView = itemView.findViewById(R.id.item_carte_grid_numero)!!
        private val nomText: TextView = itemView.findViewById(R.id.item_carte_grid_nom)!!
        private val rareteIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_rarete)!!
        private val wishContainer: View = itemView.findViewById(R.id.item_carte_grid_wish_container)!!
        private val typeImage: ImageView = itemView.findViewById(R.id.item_carte_grid_type)!!
        private val wishlistIcon : ImageView = itemView.findViewById(R.id.item_carte_grid_wishlist_icon)!!
        private val ajoutViewContainer : View = itemView.findViewById(R.id.item_carte_grid_ajout_collection)!!
        private val normaleCircleIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_normale)!!
        private val reverseCircleIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_reverse)!!
        private val specialeCircleIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_speciale)!!
        private val serieLogoIcon: ImageView = itemView.findViewById(R.id.item_carte_grid_serie_logo)!!
        private val gradeeView: View = itemView.findViewById(R.id.item_carte_grid_gradee)!!
        /**
         * Always null, so selectionIcon is null here; the grid shows selection only
         * through selectionView from selectionOverlay.
         */
        private val extraIcon: ImageView? = null
        private val warningView: View = itemView.findViewById(R.id.item_carte_grid_warning)!!
        private val selectionView: View = itemView.findViewById(R.id.item_carte_grid_selection_view)!!

        /**
         * The getters below map base-class roles to grid views with different names:
         * normalCheckBox, reverseCheckBox and alternativeCheckBox are the normale, reverse and
         * speciale circle icons, and badgeView is the gradee view.
         */
        override val numberView: TextView get() {
            return numeroText
        }

        override val localizedNameView: TextView get() {
            return nomText
        }

        override val wishButton: View get() {
            return wishContainer
        }

        override val rarityIcon: ImageView get() {
            return rareteIcon
        }

        override val wishIcon: ImageView get() {
            return wishlistIcon
        }

        override val ajoutButton: View get() {
            return ajoutViewContainer
        }

        override val normalCheckBox: ImageView get() {
            return normaleCircleIcon
        }

        override val reverseCheckBox: ImageView get() {
            return reverseCircleIcon
        }

        override val alternativeCheckBox: ImageView get() {
            return specialeCircleIcon
        }

        override val badgeView: View get() {
            return gradeeView
        }

        override val typeIcon: ImageView get() {
            return typeImage
        }

        /**
         * extrasView is backed by the item_carte_grid_serie_logo image, not by a separate extras
         * view.
         */
        override val extrasView: ImageView get() {
            return serieLogoIcon
        }

        override val selectionIcon: ImageView? get() {
            return extraIcon
        }

        /**
         * ajoutIndicator is backed by the grid's warning view.
         */
        override val ajoutIndicator: View get() {
            return warningView
        }

        override val selectionOverlay: View get() {
            return selectionView
        }
    }

}
