/*
 * Feeds one RecyclerView with two kinds of rows for a single card: the plain additions from
 * ajouts, then the graded additions from ajoutsGrades. getItemViewType splits adapter positions at
 * ajouts.size, onCreateViewHolder inflates the matching row layout, and onBindViewHolder shifts
 * positions past that split back to zero before indexing ajoutsGrades. Each holder shows the
 * version, a language icon and a version warning, then forwards button presses to the adapter's
 * listener with the entity itself. Both lists are only read here, so if the data changes, the
 * RecyclerView needs a new adapter or a notify call.
 */
package com.application.pokecardex.ui.cartes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.AjoutWithVersionData
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableId
import java.util.Locale

class CarteDetailsAjoutsListAdapter (
    private val ajouts: List<AjoutWithVersionData>,
    private val ajoutsGrades: List<AjoutGradeWithVersionData>,
    private val listener: OnAjoutButtonsListener,
    private val listenerGrade: OnAjoutGradeButtonsListener,
    private val carte: CarteExtended
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int = ajouts.size + ajoutsGrades.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 gets the graded row layout. The cast in onBindViewHolder holds
        // only because both methods go through getItemViewType.
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.carte_detail_row, parent, false)
            AjoutViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.carte_gradee_detail_row, parent, false)
            AjoutGradeViewHolder(view)
        }
    }

    // Plain additions come first, graded additions after them
    override fun getItemViewType(position: Int): Int {
        // With 3 additions and 2 graded ones, positions 0 to 2 return 1 and positions 3 and 4
        // return 2; when ajouts is empty every position returns 2.
        return if (ajouts.isEmpty() || position >= ajouts.size) {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Graded positions are rebased by subtracting ajouts.size, so position 4 in the example
        // above reads ajoutsGrades[1].
        if (getItemViewType(position) == 1) {
            (holder as AjoutViewHolder).bind(ajouts[position], carte, listener)
        } else {
            (holder as AjoutGradeViewHolder).bind(ajoutsGrades[position - ajouts.size], carte, listenerGrade)
        }
    }



    /**
     * Row holder for one plain addition. Its views are looked up once at creation, and the !!
     * makes a layout missing any of these ids fail there rather than at bind time.
     */
    class AjoutViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView) {
        private val etatText: TextView = itemView.findViewById(R.id.etatCarte)!!
        private val versionText: TextView = itemView.findViewById(R.id.versionCarte)!!
        private val quantiteText: TextView = itemView.findViewById(R.id.quantite)!!
        private val langueIcon: ImageView = itemView.findViewById(R.id.langue)!!
        private val minusButton: ImageButton = itemView.findViewById(R.id.minusButton)!!
        private val plusButton: ImageButton = itemView.findViewById(R.id.plusButton)!!
        private val warningGroup: Group = itemView.findViewById(R.id.group_warning)!!
        /**
         * Held per holder, not per addition, so the debounce spans rebinds of the same recycled
         * row; it starts at creation time.
         */
        private var lastClickTime: Long = System.currentTimeMillis()
        private val clickDelay = 250L  // 250ms delay to prevent double click



        fun bind(
            data: AjoutWithVersionData,
            carte: CarteExtended,
            listener: OnAjoutButtonsListener
        ) {
            // French locales show the stored state text as is; any other language gets it through
            // Utils.translateEtat.
            if (Locale.getDefault().language == "fr") {
                etatText.text = data.ajout.etat
            }  else {
                etatText.text = Utils.translateEtat(data.ajout.etat)
            }
            // The suffix " (Holo)" is added only when the card's rarity is 4 and the chosen
            // version id is 1; a missing versionInformation never adds it.
            val isHolo = carte.rarity == 4 && data.versionInformation != null && data.versionInformation.idVersion == 1
            if (Locale.getDefault().language == "fr") {
                versionText.text = (data.versionInformation?.nameVersionFr) + if (isHolo) " (Holo)" else ""
            }  else {
                versionText.text = (data.versionInformation?.nameVersionUs) + if (isHolo) " (Holo)" else ""
            }
            // When versionsAvailable is empty, any is false and the warning always shows.
            val current = data.versionInformation
            // Warn when the chosen version is not among the versions of this card
            warningGroup.visibility =
                if (data.versionsAvailable.any { version -> version.idVersion == current?.idVersion })
                    View.GONE
                else
                    View.VISIBLE
            quantiteText.text = data.ajout.quantite.toString()
            // The drawable name comes from the language id, for example 2 gives "langue_2".
            langueIcon.setImageResource(
                itemView.resources.getDrawableId(
                    itemView.context,
                    "langue_${data.ajout.langueId}"
                )
            )
            // Listeners are set again on every bind so the lambdas capture this row's data; a
            // recycled holder would otherwise report the previous addition.
            plusButton.setOnClickListener { listener.onPlusClick(data.ajout) }
            minusButton.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Presses closer than clickDelay to the last accepted one are ignored: a press 100
                // ms after the previous one is dropped, while one 300 ms after goes through and
                // resets lastClickTime.
                if (currentTime - lastClickTime < clickDelay) {
                    return@setOnClickListener  // Ignores this click
                }
                lastClickTime = currentTime

                listener.onMinusClick(data.ajout)
            }
            // Returning true consumes the long press, so releasing it does not also deliver a
            // normal click to the minus listener.
            minusButton.setOnLongClickListener {
                listener.onMinusLongClick(data.ajout)
                true
            }
            // Both branches set the background because a recycled holder keeps the previous row's
            // drawable; at quantity 1 the button shows the delete icon, otherwise the remove icon.
            if(data.ajout.quantite == 1) {
                minusButton.setBackgroundResource(R.drawable.ic_delete)
            } else {
                minusButton.setBackgroundResource(R.drawable.ic_remove_black_24dp)
            }
        }
    }

    /**
     * Row holder for one graded addition. It has only a minus button, with no plus button and no
     * debounce, and adds the grading company, grade and comment to the fields shared with plain
     * rows.
     */
    class AjoutGradeViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView) {
        private val versionText: TextView = itemView.findViewById(R.id.versionCarte)!!
        private val societeText: TextView = itemView.findViewById(R.id.societe_name)!!
        private val notationText: TextView = itemView.findViewById(R.id.notation_name)!!
        private val commentText: TextView = itemView.findViewById(R.id.comment)!!
        private val langueIcon: ImageView = itemView.findViewById(R.id.langue)!!
        private val minusButton: ImageButton = itemView.findViewById(R.id.minusButton)!!
        private val warningGroup: Group = itemView.findViewById(R.id.group_warning)!!




        fun bind(
            data: AjoutGradeWithVersionData,
            carte: CarteExtended,
            listener: OnAjoutGradeButtonsListener
        ) {
            val isHolo = carte.rarity == 4 && data.versionInformation != null && data.versionInformation.idVersion == 1
            if (Locale.getDefault().language == "fr") {
                versionText.text = (data.versionInformation?.nameVersionFr) + if (isHolo) " (Holo)" else ""
            }  else {
                versionText.text = (data.versionInformation?.nameVersionUs) + if (isHolo) " (Holo)" else ""
            }

            val current = data.versionInformation
            // Warn when the chosen version is not among the versions of this card
            warningGroup.visibility =
                if (data.versionsAvailable.any { version -> version.idVersion == current?.idVersion })
                    View.GONE
                else
                    View.VISIBLE

            langueIcon.setImageResource(
                itemView.resources.getDrawableId(
                    itemView.context,
                    "langue_${data.ajout.langueId}"
                )
            )
            minusButton.setOnClickListener { listener.onMinusClick(data.ajout) }
            // The grade name and the addition's qualifier are joined with one space.
            notationText.text = data.notation.grade.nom + " " + data.ajout.qualifier
            societeText.text = data.notation.societe.nom
            // Visibility is set in both branches so a recycled row does not keep a previous row's
            // comment; an empty comment hides the view.
            if(data.ajout.comment.isNotEmpty()) {
               commentText.visibility = View.VISIBLE
                commentText.text = data.ajout.comment
            } else {
                commentText.visibility = View.GONE
            }
        }
    }

    /**
     * Each callback receives the addition's entity, not the row's view data.
     */
    interface OnAjoutButtonsListener {
        fun onPlusClick(ajout: AjoutEntity)
        fun onMinusClick(ajout: AjoutEntity)
        fun onMinusLongClick(ajout: AjoutEntity)
    }

    /**
     * Graded rows only offer removal, so this listener has a single callback.
     */
    interface OnAjoutGradeButtonsListener {
        fun onMinusClick(ajout: AjoutGradeEntity)
    }
}
