/*
 * Shows cards as list rows in a RecyclerView, using either the regular row layout or the
 * wished-list one. onCreateViewHolder picks the layout and builds the holder, and onBindViewHolder
 * passes the card at a position, its wish info, the display flags, the click callbacks and
 * multi-selection data to the holder. The holder maps the base holder's view roles onto its own
 * views, lets the base binding do the shared work, and then fills the wished-list extras. The
 * flags come from the constructor, so changing mode means building a new adapter.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.VersionOfCardWithDetails
import com.application.pokecardex.database.dao.WishInfo
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.util.getDrawableId

/**
 * wishedListMode chooses the row layout in onCreateViewHolder, and showCollectionAdd is passed to
 * every holder as its showExtras.
 */
class CartesListAdapter(cartes: List<CarteExtendedWithVersions>, showPrices: Boolean, showWishButton: Boolean, cartesOnClickListener: (item: CarteExtended) -> Unit, ajoutOnClickListener: (item: CarteExtended) -> Unit, wishOnClickListener: (item: CarteExtended) -> Unit, val showCollectionAdd: Boolean = false, val wishedListMode: Boolean = false) : BaseCartesAdapter<CartesListAdapter.ViewHolder>(cartes, showPrices, showWishButton, cartesOnClickListener, ajoutOnClickListener, wishOnClickListener) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carte = cartes[position]

        // Additions and versions come from carte.carte, and the multi-selection data is built from
        // the inner card's baseId.
        holder.bindCard(carteDetailed = carte.carte, ajouts = carte.carte.ajouts, versions = carte.carte.versions, carte.wishInfo, showPrices, showWishButton, cartesOnClickListener, ajoutOnClickListener, wishOnClickListener, createMultiSelectionData(carte.carte.carte.baseId))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        val view = if (wishedListMode) LayoutInflater.from(parent.context)
            .inflate(R.layout.item_carte_wished_list_view, parent, false) else LayoutInflater.from(parent.context)
            .inflate(R.layout.item_carte_list_view, parent, false)
        return ViewHolder(view, showCollectionAdd)
    }

    class ViewHolder(view: View, showExtras: Boolean) : BaseCartesAdapter.ViewHolder(view, showExtras) {
        /**
         * Rows from this adapter give the base holder no default background.
         */
        override val defaultBackground get() = null

        /**
         * These are getters rather than stored values, so they read the private fields below at
         * call time. In Kotlin those fields are set only after the base constructor has run.
         */
        override val localizedNameView get() = nomText
        override val numberView get() = numeroText
        override val normalCheckBox get() = normaleImage
        override val reverseCheckBox get() = reverseImage
        override val alternativeCheckBox get() = specialeImage
        override val ajoutButton get() = ajoutCollectionView
        override val rarityIcon get() = rareteImage
        override val typeIcon get() = typeImage
        override val extrasView get() = serieLogoImage
        override val badgeView get() = gradeeView
        override val wishButton get() = wishContainer
        override val wishIcon get() = wishlistImage
        override val ajoutIndicator get() = warningView
        override val selectionIcon get() = selectionImage
        override val selectionOverlay get() = selectionView

        /**
         * Because of the !! calls, a row layout missing any of these ids fails with a
         * NullPointerException when the holder is built. Both layouts must therefore contain all
         * of them.
         */
        private val numeroText: TextView = view.findViewById(R.id.item_carte_list_numero)!!
        private val nomText: TextView = view.findViewById(R.id.item_carte_list_nom)!!
        private val rareteImage: ImageView = view.findViewById(R.id.item_carte_list_rarete)!!
        private val wishContainer: View = view.findViewById(R.id.item_carte_list_wish_container)!!
        private val wishlistImage: ImageView = view.findViewById(R.id.item_carte_list_wishlist_icon)!!
        private val ajoutCollectionView: View = view.findViewById(R.id.item_carte_list_ajout_collection)!!
        private val normaleImage: ImageView = view.findViewById(R.id.item_carte_list_normale)!!
        private val reverseImage: ImageView = view.findViewById(R.id.item_carte_list_reverse)!!
        private val specialeImage: ImageView = view.findViewById(R.id.item_carte_list_speciale)!!
        private val gradeeView: View = view.findViewById(R.id.item_carte_list_gradee)!!
        private val typeImage: ImageView = view.findViewById(R.id.item_carte_list_type)!!
        private val serieLogoImage: ImageView = view.findViewById(R.id.item_carte_list_serie_logo)!!
        private val selectionView: View = view.findViewById(R.id.item_carte_list_selection_view)!!
        private val selectionImage: ImageView = view.findViewById(R.id.item_carte_list_selection)!!
        private val warningView: View = view.findViewById(R.id.item_carte_list_warning)!!

        // Only present in the wished-list layout
        private val wishLanguageIcon: ImageView? = view.findViewById(R.id.item_carte_list_wish_langue)
        /**
         * These views are nullable so the regular layout can leave out these ids, and the ?. calls
         * below then skip them.
         */
        private val wishVersionText: TextView? = view.findViewById(R.id.item_carte_list_wish_version)

        fun bindCard(
            carteDetailed: CarteDetailedEntity, ajouts: List<AjoutEntity>, versions: List<VersionOfCardWithDetails>, info: WishInfo?,
            showPrices: Boolean, showWishButton: Boolean, cartesOnClickListener: (item: CarteExtended) -> Unit,
            ajoutOnClickListener: (item: CarteExtended) -> Unit,
            wishOnClickListener: (item: CarteExtended) -> Unit, multiSelectionData: MultiSelectionData
        ) {
            // The base binding runs first, so the wish-info changes below are applied on top of
            // it.
            super.bindCard(carteDetailed, ajouts, showPrices, showWishButton, versions, cartesOnClickListener, ajoutOnClickListener, wishOnClickListener, multiSelectionData)

            info?.let {info ->
                wishLanguageIcon?.setImageResource(itemView.resources.getDrawableId(itemView.context, "langue_${info.langueId}"))
                wishVersionText?.text = info.versionName
                // When wish info is present, the wish button is hidden for this row.
                wishButton.visibility = View.GONE
            }
        }
    }
}
