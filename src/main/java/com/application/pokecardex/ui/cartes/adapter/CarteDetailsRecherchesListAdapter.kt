/*
 * Lists the wishes recorded for one card; each row shows the version, language icon and wishlist
 * name, with a remove button and a got-it button. All rows share one layout and one holder type.
 * Both buttons hand the whole WishedCardWithVersion back to the listener, so the caller gets the
 * wish, its version and its wishlist together.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.WishedCardWithVersion
import com.application.pokecardex.util.getDrawableId
import java.util.Locale

class CarteDetailsRecherchesListAdapter (
    private val wishes: List<WishedCardWithVersion>,
    private val listener: OnAjoutButtonsListener,
    private val carte: CarteExtended
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int = wishes.size

    /**
     * viewType is ignored: getItemViewType is not overridden, and every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.carte_recherche_row, parent, false)
            return RechercheViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as RechercheViewHolder).bind(wishes[position], carte, listener)
    }



    class RechercheViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView) {
        private val versionText: TextView = itemView.findViewById(R.id.versionCarte)!!
        private val langueIcon: ImageView = itemView.findViewById(R.id.langue)!!
        private val minusButton: ImageButton = itemView.findViewById(R.id.minusButton)!!
        private val gotItButton: Button = itemView.findViewById(R.id.got_it_button)!!
        private val wishlistNameText: TextView = itemView.findViewById(R.id.wishlistName)!!


        fun bind(
            data: WishedCardWithVersion,
            carte: CarteExtended,
            listener: OnAjoutButtonsListener

        ) {
            // Unlike the additions adapter, versionInformation is read here without a null check,
            // so every wish must carry one; the holo rule is still rarity 4 with version id 1.
            val isHolo = carte.rarity == 4 && data.versionInformation.idVersion == 1
            if (Locale.getDefault().language == "fr") {
                versionText.text = (data.versionInformation.nameVersionFr) + if (isHolo) " (Holo)" else ""
            }  else {
                versionText.text = (data.versionInformation.nameVersionUs) + if (isHolo) " (Holo)" else ""
            }

            // A wish with no wishlist sets the text to null, which TextView displays as empty.
            wishlistNameText.text = data.wishlist?.name

            // The icon name comes from the wish's language, for example id 2 gives "langue_2".
            langueIcon.setImageResource(
                itemView.resources.getDrawableId(
                    itemView.context,
                    "langue_${data.wish.idLangue}"
                )
            )
            // Both listeners are set again on each bind so a recycled row reports its current
            // wish.
            minusButton.setOnClickListener { listener.onMinusClick(data) }
            gotItButton.setOnClickListener { listener.onGotItClick(data) }
        }
    }

    /**
     * This is separate from the listener of the same name in CarteDetailsAjoutsListAdapter;
     * because each is nested in its own adapter, the two do not clash.
     */
    interface OnAjoutButtonsListener {
        fun onMinusClick(wish: WishedCardWithVersion)
        fun onGotItClick(wish: WishedCardWithVersion)
    }
}
