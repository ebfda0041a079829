/*
 * Binds card entries into RecyclerView rows and keeps a multi-selection set keyed by card baseId.
 * onBindViewHolder takes each entry's card and packs the current selection mode and membership
 * into a MultiSelectionData. It passes that data and the three click callbacks to
 * ViewHolder.bindCard, whose views the subclasses supply. A tap on the selection overlay returns
 * through that data's listener to toggleSelection, which flips the id and rebinds the row.
 * replaceCartes prunes the selection to the new list's ids, then dispatches a DiffUtil result
 * computed against the old list.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.VersionOfCardWithDetails
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableId

abstract class BaseCartesAdapter<T : BaseCartesAdapter.ViewHolder>(
    var cartes: List<CarteExtendedWithVersions>,
    val showPrices: Boolean,
    val showWishButton: Boolean,
    val cartesOnClickListener: (CarteExtended) -> Unit,
    val ajoutOnClickListener: (CarteExtended) -> Unit,
    val wishOnClickListener: (CarteExtended) -> Unit
) : RecyclerView.Adapter<T>() {

    /**
     * Read only at bind time through createMultiSelectionData, so a change shows only after the
     * rows are rebound, which is why setSelectionMode notifies the whole list.
     */
    private var selectionMode = false
    /**
     * Holds card baseIds, not adapter positions, so a selection survives
     * reordering and list replacement.
     */
    val selectedCardIds = mutableSetOf<Int>()

    /**
     * A snapshot taken at bind time: isActive and isInSelection do not follow later changes until
     * the row is bound again.
     */
    data class MultiSelectionData(
        val isActive: Boolean,
        val isInSelection: Boolean,
        val multipleSelectionListener: (itemCarteId: Int, itemPosition: Int) -> Unit
    )

    fun clearSelection() {
        selectedCardIds.clear()
        notifyDataSetChanged()
    }

    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        // Leaving selection mode also empties the set, so re-entering it starts with nothing
        // selected.
        if (!enabled) clearSelection()
        notifyDataSetChanged()
    }

    /**
     * Adds the id if absent and removes it if present, then rebinds only the given position so
     * that row's overlay and icon reflect the new state.
     */
    private fun toggleSelection(itemCarteId: Int, itemPosition: Int) {
        if (selectedCardIds.contains(itemCarteId)) selectedCardIds.remove(itemCarteId)
        else selectedCardIds.add(itemCarteId)
        notifyItemChanged(itemPosition)
    }

    fun createMultiSelectionData(itemCarteId: Int): MultiSelectionData {
        // The listener closes over this adapter, so a click on any row's overlay goes to the same
        // selectedCardIds set.
        return MultiSelectionData(selectionMode, selectedCardIds.contains(itemCarteId), { ic, p ->
            toggleSelection(ic, p)
        })
    }

    fun getSelectedCardIdList(): ArrayList<Int> {
        // Returns a new ArrayList, so later changes to the selection do not alter a list already
        // handed out.
        return selectedCardIds.toCollection(ArrayList())
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        // Each entry's carte field holds the CarteDetailedEntity, whose own carte field holds the
        // card's baseId used as the selection key.
        val carte = cartes[position].carte
        holder.bindCard(
            carteDetailed = carte,
            ajouts = carte.ajouts,
            showPrices,
            showWishButton,
            versions = carte.versions,
            cartesOnClickListener,
            ajoutOnClickListener,
            wishOnClickListener,
            createMultiSelectionData(carte.carte.baseId)
        )
    }

    override fun getItemCount(): Int {
        return cartes.size
    }

    fun replaceCartes(liste: List<CarteExtendedWithVersions>) {
        // Pruned before the diff so that ids missing from the new list are not kept selected; for
        // example, a selection {4, 9} with new ids [4, 5] becomes {4}.
        selectedCardIds.retainAll(liste.map { it.carte.carte.baseId })
        // The diff must be computed while this.cartes still holds the old list; assigning first
        // would compare the new list with itself.
        val diffResult = DiffUtil.calculateDiff(CartesListDiffCallback(this.cartes, liste))
        this.cartes = liste
        diffResult.dispatchUpdatesTo(this)
    }

    class CartesListDiffCallback(
        private val mOldList: List<CarteExtendedWithVersions>,
        private val mNewList: List<CarteExtendedWithVersions>
    ) :
        DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two entries count as the same item only when they are equal under ==, and for such
            // pairs contents are then compared by cardId.
            return mNewList[newItemPosition] == mOldList[oldItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mNewList[newItemPosition].carte.carte.cardId == mOldList[oldItemPosition].carte.carte.cardId
        }

        override fun getNewListSize() = mNewList.size

        override fun getOldListSize() = mOldList.size
    }


    fun selectAll() {
        // Adds every baseId in the current list to the set; ids already selected stay selected,
        // and nothing is removed.
        val allCardIds = cartes.map { it.carte.carte.baseId }
        selectedCardIds.addAll(allCardIds)
        notifyDataSetChanged()
    }

    abstract class ViewHolder(
        protected val view: View,
        protected val showExtras: Boolean
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Subclasses supply these views from their own layouts; bindCard only sets their state and
         * listeners.
         */
        protected abstract val typeIcon: ImageView
        protected abstract val ajoutIndicator: View
        protected abstract val ajoutButton: View
        protected abstract val numberView: TextView
        protected abstract val localizedNameView: TextView
        protected abstract val wishButton: View
        protected abstract val wishIcon: ImageView
        protected abstract val normalCheckBox: ImageView
        protected abstract val reverseCheckBox: ImageView
        protected abstract val alternativeCheckBox: ImageView
        protected abstract val rarityIcon: ImageView
        protected abstract val badgeView: View
        /**
         * Shown and loaded only when showExtras, which is fixed for the holder's lifetime by its
         * constructor.
         */
        abstract val extrasView: ImageView
        abstract val selectionOverlay: View
        /**
         * When non-null, used as the overlay background for unselected rows in selection mode;
         * when null the overlay background is cleared instead.
         */
        abstract val defaultBackground: Int?
        abstract val selectionIcon: ImageView?

        private fun onAjoutClick(
            ajoutOnClickListener: (CarteExtended) -> Unit,
            carte: CarteExtended,
            view: View
        ) {
            ajoutOnClickListener.invoke(carte)

        }

        private fun onCarteClick(
            cartesOnClickListener: (CarteExtended) -> Unit,
            carte: CarteExtended,
            view: View
        ) {
            cartesOnClickListener.invoke(carte)

        }

        private fun onWishClick(
            wishOnClickListener: (CarteExtended) -> Unit,
            carte: CarteExtended,
            view: View
        ) {
            wishOnClickListener.invoke(carte)

        }

        private fun onMultiSelectionClick(
            multiSelectionData: MultiSelectionData,
            carte: CarteExtended,
            holder: ViewHolder,
            view: View
        ) {
            // Passes the holder's current binding position so the toggle rebinds the row where it
            // is now, not where it was when bound.
            multiSelectionData.multipleSelectionListener.invoke(carte.baseId, holder.getBindingAdapterPosition())
        }

        open fun bindCard(
            carteDetailed: CarteDetailedEntity,
            ajouts: List<AjoutEntity>,
            showPrices: Boolean,
            showWishButton: Boolean,
            versions: List<VersionOfCardWithDetails>,
            cartesOnClickListener: (CarteExtended) -> Unit,
            ajoutOnClickListener: (CarteExtended) -> Unit,
            wishOnClickListener: (CarteExtended) -> Unit,
            multiSelectionData: MultiSelectionData
        ) {
            val carte = carteDetailed.carte
            // The indicator is hidden when every ajout's versionId is among the card's version
            // ids. With versions [1, 2] and ajout versionIds [1, 3], the 3 is missing, so it
            // shows; with no ajouts, containsAll is true and it stays hidden.
            val ajoutVersions = ajouts.map { ajout -> ajout.versionId }
            ajoutIndicator.setVisibility(
                if (versions.map { version -> version.versionDetails.idVersion }.containsAll(ajoutVersions)
                ) View.GONE else View.VISIBLE
            )
            numberView.setText(carte.numberLabel)
            // The French name is shown when Utils.isFrenchLanguage is true for the view's context,
            // and the US name otherwise.
            localizedNameView.setText(
                if (Utils.isFrenchLanguage(view.context)) carte.nomCarteFR
                else carte.nomCarteUS
            )
            extrasView.setVisibility(if (showExtras) View.VISIBLE else View.GONE)
            if (showExtras) {
                Utils.loadCardImage(
                    extrasView, carte.nomCourt, carte.serieId, carte.blocId,
                    showPrices
                )
            }
            // Tints the number label's existing background with the type color, so every row with
            // the same typeId shares that color.
            DrawableCompat.setTint(
                numberView.background,
                ContextCompat.getColor(itemView.context, Utils.getTypeColor(carte.typeId))
            )
            // Cards with typeId 6 get white number text, and all others get text_primary.
            if (carte.typeId == 6) {
                numberView.setTextColor(
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.white, null
                    )
                )
            } else {
                numberView.setTextColor(
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.text_primary, null
                    )
                )
            }
            // The drawable is looked up by name built from the type id, for example typeId 3 gives
            // "type_3", so each type needs a matching drawable.
            typeIcon.setImageResource(
                itemView.resources.getDrawableId(itemView.context, "type_${carte.typeId}"
                )
            )
            typeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER)
            // Same name lookup for rarity, for example "rarete_" followed by the card's rarity
            // value.
            rarityIcon.setImageResource(
                itemView.resources.getDrawableId(itemView.context, "rarete_${carte.rarity}"
                )
            )
            rarityIcon.setScaleType(ImageView.ScaleType.FIT_CENTER)
            wishButton.setVisibility(if (showWishButton) View.VISIBLE else View.GONE)
            if (carte.wished) {
                wishIcon.setImageResource(R.drawable.ic_wish_yes)
            } else {
                wishIcon.setImageResource(R.drawable.ic_wish_no)
            }

            // Each of the three checkboxes is shown only when the card has that kind of version,
            // and shows checked when an ajout of that kind exists.
            normalCheckBox.setVisibility(if (carteDetailed.hasVersion1) View.VISIBLE else View.GONE)
            if (carteDetailed.hasAjoutWithCode1) {
                normalCheckBox.setImageResource(R.drawable.collection_normale_checked)
            } else {
                normalCheckBox.setImageResource(R.drawable.collection_normale_unchecked)
            }

            reverseCheckBox.setVisibility(if (carteDetailed.hasVersion2Or6) View.VISIBLE else View.GONE)
            if (carteDetailed.hasAjoutWithCode2Or6) {
                reverseCheckBox.setImageResource(R.drawable.collection_reverse_checked)
            } else {
                reverseCheckBox.setImageResource(R.drawable.collection_reverse_unchecked)
            }

            alternativeCheckBox.setVisibility(if (carteDetailed.hasVersionOver6) View.VISIBLE else View.GONE)
            if (carteDetailed.hasAjoutOver6) {
                alternativeCheckBox.setImageResource(R.drawable.collection_alternative_checked)
            } else {
                alternativeCheckBox.setImageResource(R.drawable.collection_alternative_unchecked)
            }

            if (carteDetailed.hasAjoutsGrades) {
                badgeView.visibility = View.VISIBLE
            } else {
                badgeView.visibility = View.GONE
            }

            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures the card being bound now, not a previous one.
            ajoutButton.setOnClickListener {
                onAjoutClick(ajoutOnClickListener, carte, it)
            }
            this.view.setOnClickListener {
                onCarteClick(cartesOnClickListener, carte, it)
            }
            wishButton.setOnClickListener {
                onWishClick(wishOnClickListener, carte, it)
            }

            // Multi selection handling
            selectionOverlay.setVisibility(if (multiSelectionData.isActive) View.VISIBLE else View.GONE)
            // selectionIcon is optional, so layouts without it just skip these calls.
            selectionIcon?.visibility = if (multiSelectionData.isActive) View.VISIBLE else View.GONE
            if (multiSelectionData.isActive) {
                // Setup selection highlight
                if (multiSelectionData.isInSelection) {
                    selectionIcon?.setImageResource(R.drawable.ic_checked)
                    // Selected rows get the multiple_selection color at 0.6 alpha; unselected rows
                    // go back to full alpha with the default or no background.
                    selectionOverlay.setBackgroundResource(R.color.multiple_selection)
                    selectionOverlay.setAlpha(0.6f)
                } else {
                    selectionIcon?.setImageResource(R.drawable.ic_unchecked)
                    defaultBackground?.let {
                        selectionOverlay.setBackgroundResource(it)
                    } ?: run {
                        selectionOverlay.setBackgroundResource(0)
                    }
                    selectionOverlay.setAlpha(1f)
                }
                // The overlay listener is set only in selection mode; outside it the overlay is
                // GONE, so it takes no taps even if an earlier listener is still attached.
                selectionOverlay.setOnClickListener {
                    onMultiSelectionClick(multiSelectionData, carte, this, it)
                }
            }
        }
    }
}
