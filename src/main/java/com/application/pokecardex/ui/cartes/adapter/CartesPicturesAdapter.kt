/*
 * Shows each card of a list as a picture tile in a RecyclerView. The base adapter's bindCard fills
 * the shared fields through the view slots the ViewHolder overrides, then bindCarte sets this
 * layout's own overlays: wish details, faded art for cards without ajouts, the grade badge and the
 * add button. When picture loading is on, the card image comes from a file under the app's
 * external pictures folder if one exists, otherwise from the ScanPicture URLs through Picasso with
 * one second attempt. Each bind resets the information overlay and progress bar, a successful load
 * hides them, and onViewRecycled cancels the holder's pending Picasso request.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.VersionOfCardWithDetails
import com.application.pokecardex.database.dao.WishInfo
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableId
import com.application.pokecardex.util.picasso.ScanPicture
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File

/**
 * The boolean flags are fixed for the adapter's lifetime and are copied into every ViewHolder at
 * creation; the click lambdas go to the base class, except the long-click one, which this class
 * passes to each bind itself.
 */
class CartesPicturesAdapter(
    cartes: List<CarteExtendedWithVersions>,
    showPrices: Boolean,
    showWishButton: Boolean,
    private val showNumeroPrice: Boolean,
    private val showSelectionCount: Boolean,
    cartesOnClickListener: (carte: CarteExtended) -> Unit,
    private val cartesOnLongClickListener: (carte: CarteExtended) -> Unit,
    ajoutOnClickListener: (carte: CarteExtended) -> Unit,
    wishOnClickListener: (carte: CarteExtended) -> Unit,
    private val showWishVersion: Boolean = false,
    private val allowAjout: Boolean = true,
    private val fragmentContext: Context,
    private val showWishlistIcon: Boolean = false,
    private val showCollectionBadge: Boolean,
) : BaseCartesAdapter<CartesPicturesAdapter.ViewHolder>(
    cartes = cartes, showPrices = showPrices, showWishButton = showWishButton,
    cartesOnClickListener = cartesOnClickListener, ajoutOnClickListener = ajoutOnClickListener,
    wishOnClickListener = wishOnClickListener,
) {

    /**
     * Being a nested rather than an inner class, the holder cannot read the adapter's fields,
     * which is why the display flags are handed in through its constructor.
     */
    class ViewHolder(
        itemView: View,
        val showNumeroPrice: Boolean,
        val showSelectionCount: Boolean,
        val showWishVersion: Boolean,
        val allowAjout: Boolean,
        val showCollectionBadge: Boolean
    ) : BaseCartesAdapter.ViewHolder(itemView, showWishVersion) {

        /**
         * Each view is looked up once per holder, and the non-null assertion throws at
         * construction if item_carte_picture_view lacks any of these ids.
         */
        private val numeroText: TextView = itemView.findViewById(R.id.item_carte_picture_numero)!!
        private val nomText: TextView = itemView.findViewById(R.id.item_carte_picture_nom)!!
        private val rareteImage: ImageView = itemView.findViewById(R.id.item_carte_picture_rarete)!!
        private val wishContainer: View = itemView.findViewById(R.id.item_carte_picture_wish_container)!!
        private val wishlistIcon: ImageView = itemView.findViewById(R.id.item_carte_picture_wishlist_icon)!!
        private val ajoutCollectionView: View = itemView.findViewById(R.id.item_carte_picture_ajout_collection)!!

        private val normaleImage: ImageView = itemView.findViewById(R.id.item_carte_picture_normale)!!
        private val reverseImage: ImageView = itemView.findViewById(R.id.item_carte_picture_reverse)!!
        private val specialImage: ImageView = itemView.findViewById(R.id.item_carte_picture_speciale)!!

        private val gradeView: View = itemView.findViewById(R.id.item_carte_picture_grade)!!

        private val typeImage: ImageView = itemView.findViewById(R.id.item_carte_picture_type)!!
        private val serieLogoImage: ImageView = itemView.findViewById(R.id.item_carte_picture_serie_logo)!!

        private val selectionView: View = itemView.findViewById(R.id.item_carte_picture_selection_view)!!
        private val selectionImage: ImageView = itemView.findViewById(R.id.item_carte_picture_selection)!!

        private val warningView = itemView.findViewById<View>(R.id.item_carte_picture_warning)!!
        private val serieContainer = itemView.findViewById<View>(R.id.item_carte_picture_serie_container)!!
        private val informationsView = itemView.findViewById<View>(R.id.item_carte_picture_informations)!!
        private val pictureImage = itemView.findViewById<ImageView>(R.id.item_carte_picture)!!
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.item_carte_picture_progress)!!

        private val wishInfosView: View = itemView.findViewById(R.id.item_carte_picture_wish_infos)!!
        private val wishLangueImage = itemView.findViewById<ImageView>(R.id.item_carte_picture_wish_langue)!!
        private val wishVersionText = itemView.findViewById<TextView>(R.id.item_carte_picture_wish_version)!!

        /**
         * Read once when the holder is built, so a change to this setting only reaches holders
         * created afterwards.
         */
        private val pictureLoadingEnabled = Utils.isPictureLoadingEnabled()

        /**
         * These overrides point the base class's generic slots at this layout's views, so
         * everything the base bindCard writes lands in this tile.
         */
        override val localizedNameView: TextView get() = nomText

        override val numberView: TextView get() = numeroText

        override val rarityIcon get() = rareteImage
        override val defaultBackground get() = R.drawable.dotted_border

        override val wishButton get() = wishContainer

        override val wishIcon get() = wishlistIcon

        override val ajoutButton get() = ajoutCollectionView

        override val normalCheckBox get() = normaleImage

        override val reverseCheckBox get() = reverseImage

        override val alternativeCheckBox get() = specialImage

        override val ajoutIndicator get() = warningView

        override val badgeView get() = gradeView

        override val typeIcon get() = typeImage

        override val extrasView get() = serieLogoImage

        override val selectionIcon get() = selectionImage

        override val selectionOverlay get() = selectionView

        fun bindCarte(
            carteDetailed: CarteDetailedEntity,
            versions: List<VersionOfCardWithDetails>,
            ajouts: List<AjoutEntity>,
            info: WishInfo?,
            showPrices: Boolean,
            isSelectable: Boolean,
            cartesOnClickListener: (carte: CarteExtended) -> Unit,
            cartesOnLongClickListener: (carte: CarteExtended) -> Unit,
            ajoutOnClickListener: (carte: CarteExtended) -> Unit,
            wishOnClickListener: (carte: CarteExtended) -> Unit,
            context: Context,
            multiSelectionData: BaseCartesAdapter.MultiSelectionData
        ) {
            // The base bind runs first; the visibilities set below are applied afterwards, so for
            // wishButton, badgeView and ajoutButton the values chosen here are the ones that stay.
            super.bindCard(
                carteDetailed, ajouts, showPrices, isSelectable, versions,
                cartesOnClickListener, ajoutOnClickListener, wishOnClickListener,
                multiSelectionData,
            )
            val carte = carteDetailed.carte
            // Alpha is set on both branches because holders are reused; without the reset a faded
            // card would pass its 0.4 on to the next card bound in this holder.
            if (showCollectionBadge && carteDetailed.isAjoutsEmpty) pictureImage.alpha = 0.4F
            else pictureImage.alpha = 1F
            if (info != null) {
                wishInfosView.visibility = View.VISIBLE
                // The drawable name is built from the language, for example "langue_" plus the
                // value of info.langueId (the wished language).
                wishLangueImage.setImageResource(itemView.resources.getDrawableId(itemView.context, "langue_${info.langueId}"))
                wishVersionText.text = info.versionName
                // A card that carries wish info never shows the wish button, whatever allowAjout
                // or isSelectable say.
                wishButton.visibility = View.GONE
            } else {
                wishInfosView.visibility = View.GONE
                // Here isSelectable is the adapter's showWishButton, so the button needs both that
                // flag and allowAjout.
                wishButton.visibility = if (allowAjout && isSelectable) View.VISIBLE else View.GONE
            }
            // Restored on every bind because an earlier successful load in this recycled holder
            // hid the information overlay; they stay this way when picture loading is disabled.
            informationsView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            serieContainer.visibility = if (showWishVersion) View.VISIBLE else View.GONE
            // Returning true consumes the long press, so the regular click listener does not also
            // fire for it.
            itemView.setOnLongClickListener {
                cartesOnLongClickListener(carte)
                true
            }
            badgeView.visibility = if (carteDetailed.hasAjoutsGrades && allowAjout) View.VISIBLE else View.GONE
            ajoutButton.visibility = if (allowAjout) View.VISIBLE else View.GONE
            if (pictureLoadingEnabled) {
                progressBar.visibility = View.VISIBLE
                // With an external pictures folder P and an imagePath of "/a.jpg", a Japanese
                // series gives "P/JP/a.jpg" and any other series "P/a.jpg", since only the
                // Japanese branch inserts a separator.
                val url = if (carteDetailed.serie.isJap) "${itemView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}JP${carte.imagePath}"
                else itemView.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + carte.imagePath

                // A locally stored scan is preferred over a download
                val fileUrl = File(url)
                // The local file is loaded at its own size with the card back as placeholder; a
                // failure only hides the progress bar, leaving the information overlay over the
                // placeholder.
                if (fileUrl.exists()) {
                    Picasso.get().load(Uri.fromFile(fileUrl)).placeholder(R.drawable.verso).into(pictureImage, object : Callback {
                        override fun onSuccess() { informationsView.visibility = View.GONE; progressBar.visibility = View.GONE }

                        override fun onError(e: Exception?) { progressBar.visibility = View.GONE }
                    })
                } else {
                    // Remote scans are requested only when showNumeroPrice or showSelectionCount
                    // is set; otherwise no request is made and only the progress bar is hidden.
                    if (showNumeroPrice || showSelectionCount) {
                        val scanPicture = ScanPicture(
                            carte.normalizedName, carte.cardId, carte.sort,
                            false, Utils.isScanEnabled(context), carteDetailed.serie.isJap,
                        )

                        // The first URL follows the ScanPicture flags in order: fallbackUrl when
                        // isFallback, else alternativeUrl when isAlternative, else primaryUrl.
                        val picassoImage = when {
                            scanPicture.isFallback -> Picasso.get().load(scanPicture.fallbackUrl)
                            scanPicture.isAlternative -> Picasso.get().load(scanPicture.alternativeUrl)
                            else -> Picasso.get().load(scanPicture.primaryUrl)
                        }

                        // Remote images are decoded at 265 by 375 pixels and show the card back
                        // until they arrive.
                        picassoImage.resize(265, 375).placeholder(R.drawable.verso).into(
                            pictureImage,
                            object : Callback {
                                override fun onSuccess() { informationsView.visibility = View.GONE; progressBar.visibility = View.GONE }

                                // A fallback request gets no second try; otherwise the retry swaps
                                // alternative and primary, and its failure only hides the progress
                                // bar, so at most two requests are made per bind.
                                override fun onError(e: Exception?) {
                                    // Retry once with the other scan URL
                                    if (!scanPicture.isFallback) {
                                        val picassoImage = if (scanPicture.isAlternative) Picasso.get().load(scanPicture.primaryUrl)
                                        else Picasso.get().load(scanPicture.alternativeUrl)

                                        picassoImage.resize(265, 375).placeholder(R.drawable.verso).into(
                                            pictureImage,
                                            object : Callback {
                                                override fun onSuccess() { informationsView.visibility = View.GONE; progressBar.visibility = View.GONE }

                                                override fun onError(e: Exception?) { progressBar.visibility = View.GONE }
                                            }
                                        )
                                    } else progressBar.visibility = View.GONE
                                }
                            }
                        )
                    } else progressBar.visibility = View.GONE
                }
            }
        }

        /**
         * Cancels any Picasso load still aimed at this ImageView so a late result and its callback
         * do not reach a holder that now shows another card.
         */
        fun releaseImage() = Picasso.get().cancelRequest(pictureImage)
    }

    /**
     * The adapter's showWishButton is passed as bindCarte's isSelectable argument, and the
     * multi-selection data is built from the card's baseId.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carteWithVersions = cartes[position]
        holder.bindCarte(
            carteWithVersions.carte, carteWithVersions.carte.versions, carteWithVersions.carte.ajouts,
            info = carteWithVersions.wishInfo, showPrices, showWishButton, cartesOnClickListener,
            cartesOnLongClickListener, ajoutOnClickListener, wishOnClickListener,
            fragmentContext, createMultiSelectionData(carteWithVersions.carte.carte.baseId)
        )
    }

    /**
     * The view type is ignored; every row uses the same layout and receives the adapter's flags.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, item: Int): ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_carte_picture_view, viewGroup, false)

        return ViewHolder(
            itemView, showNumeroPrice, showSelectionCount, showWishVersion,
            allowAjout, showCollectionBadge,
        )
    }

    /**
     * The base recycling runs first, then the pending image request for this holder is cancelled.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.releaseImage()
    }
}
