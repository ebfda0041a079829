/*
 * Computes collection statistics for card series: how many cards a series counts toward completion
 * (nbCartes), how many of those the user owns (count), and per-rarity breakdowns by version.
 * Repository rows for series, card versions and additions are grouped by serie and by card id into
 * lists of version ids. These lists then go through countSerieCards and computeSerieTotal for the
 * total, countOwnedCards for the owned count, and getStatsRarity for the rarity rows. Every step
 * reads a PreferencesData snapshot, so the results change with master-set mode, the reverse,
 * first-edition and alternate toggles, and the Japanese theme flag. The Rx methods zip or combine
 * repository streams and write the results into the SerieEntity objects they receive before
 * emitting them.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.base.rarityOrder
import com.application.pokecardex.database.dao.AjoutSmall
import com.application.pokecardex.database.dao.CardWithVersionSmall
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.objets.NbCardsSerie
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds no mutable state of its own; each public call re-reads repositories and preferences, so
 * results always reflect the preference values at the time of computation.
 */
class StatsManager(
    private val cartesRepository  : CartesRepository,
    private val ajoutsRepository  : AjoutsRepository,
    private val seriesRepository  : SeriesRepository,
    private val preferencesManager: PreferencesManager
) {
    /**
     * For series in this list, each version 2 row also adds one to nbNormal in countSerieCards,
     * but only when master-set mode is off.
     */
    private val alternateSeriesIds = listOf(1802L, 1803L, 1804L, 1805L, 1806L, 1807L, 1808L, 1809L)
    /**
     * Checked only together with isJap (see isInReverseSeries and the inline checks): for these
     * series under the Japanese theme, reverses enter the base total and the owned count even when
     * countReverses is off.
     */
    private val reverseSeriesIds = listOf(86L, 89L, 96L, 99L, 79L)
    /**
     * The first-edition counterpart of reverseSeriesIds: under the Japanese theme, version 6 rows
     * of these series count without countFirstEdition.
     */
    private val rareSeriesIds = listOf(82L, 83L, 76L, 72L, 69L, 138L, 52L, 51L, 48L, 12L, 11L, 358L)

    // -------------------------------------------------------------------------
    // Helpers — compute logic
    // -------------------------------------------------------------------------

    data class PreferencesData(
        val countReverses    : Boolean,
        val countFirstEdition: Boolean,
        val countAlternates  : Boolean,
        val masterSet        : Boolean,
        val isJap            : Boolean
    )

    /**
     * Builds a new snapshot on every call; buildSerieStats takes one snapshot and reuses it for
     * all of its steps.
     */
    private fun getPreferencesData() = PreferencesData(
        preferencesManager.isCountReverses(),
        preferencesManager.isCountFirstEdition(),
        preferencesManager.isCountAlternates(),
        preferencesManager.isMasterSet(),
        preferencesManager.isJapanTheme()
    )

    /**
     * Serie 206 outside the Japanese theme lets other-version cards count once per card in
     * countOwnedCards and getStatsRarity, even when countAlternates is off.
     */
    private fun isSpecialCard(serieId: Long, data: PreferencesData): Boolean {
        return serieId == 206L && !data.isJap
    }

    private fun isInRareSeries(serieId: Long, data: PreferencesData): Boolean {
        return serieId in rareSeriesIds && data.isJap
    }

    private fun isInReverseSeries(serieId: Long, data: PreferencesData): Boolean {
        return serieId in reverseSeriesIds && data.isJap
    }

    /**
     * The map goes from card id to that card's version ids, and only the values are read. Example:
     * versions [1, 2] give nbNormal 1 and nbReverse 1, and in an alternateSeriesIds serie with
     * masterSet off, nbNormal 2. Versions [3, 4] give nbOthers 2 and nbMulticard 1. Versions [1,
     * 3] give nbOthers 1 and nbMulticard 0.
     */
    private fun countSerieCards(
        serieId: Long,
        groupedCardsSerie: Map<Long, List<Long>>,
        data: PreferencesData
    ): NbCardsSerie {
        val nbCards = NbCardsSerie()

        groupedCardsSerie.forEach { (_, types) ->
            var isMulticard = false
            types.forEach { type ->
                when (type) {
                    1L -> nbCards.nbNormal++ // Normal
                    2L -> {
                        nbCards.nbReverse++
                        if (!data.masterSet && serieId in alternateSeriesIds)
                            nbCards.nbNormal++ // Also counts as normal
                    } // Reverse
                    6L -> nbCards.nbFirstEdition++ // First Edition
                    else -> {
                        // nbMulticard rises at most once per card, and only when the card has no
                        // version 1, 2 or 6. This way a card that exists only in other versions
                        // still contributes one card to the base total in computeSerieTotal.
                        nbCards.nbOthers++ // Other versions
                        // Cards that only exist in other versions
                        if (!isMulticard && types.none { it == 1L || it == 2L || it == 6L }) {
                            nbCards.nbMulticard++ // Specific case for Multicard
                            isMulticard = true
                        }
                    }
                }
            }
        }

        return nbCards
    }

    /**
     * The base is normals plus multicards; under the Japanese theme the listed series add reverses
     * and first editions before the master-set check. Master-set toggles then add the rest,
     * skipping series already added so nothing is counted twice. Example (master set,
     * countReverses and countAlternates on, unlisted serie): nbNormal 10, nbMulticard 2, nbReverse
     * 8, nbOthers 5 gives 10 + 2 + 8 + (5 - 2) = 23.
     */
    private fun computeSerieTotal(
        serie: NbCardsSerie,
        serieId: Int,
        data: PreferencesData
    ): Int {
        var serieTotal = serie.nbNormal + serie.nbMulticard

        if (isInReverseSeries(serieId.toLong(), data)) {
            serieTotal += serie.nbReverse
        }
        if (isInRareSeries(serieId.toLong(), data)) {
            serieTotal += serie.nbFirstEdition
        }
        if (!data.masterSet) {
            return serieTotal
        }

        if (data.countReverses && !isInReverseSeries(serieId.toLong(), data)) {
            serieTotal += serie.nbReverse
        }
        if (data.countFirstEdition && !isInRareSeries(serieId.toLong(), data)) {
            serieTotal += serie.nbFirstEdition
        }
        // nbMulticard is subtracted because those cards already entered the base total through
        // their first other version.
        if (data.countAlternates) {
            serieTotal += (serie.nbOthers - serie.nbMulticard)
        }

        return serieTotal
    }

    /**
     * Walks the serie's card ids and looks up the owned version ids for each one; cards with no
     * additions add nothing. In master-set mode, every owned version that passes its preference
     * check adds one. Example: owned [1, 2, 6] with countReverses on and countFirstEdition off
     * gives 2.
     */
    private fun countOwnedCards(
        serieId: Int,
        groupedCardsSerie: Map<Long, List<Long>>,
        groupedAjoutsByCardsId: Map<Long, List<Long>>,
        data: PreferencesData
    ): Int {
        var nbCardsInAjout = 0

        groupedCardsSerie.forEach { (carteId, _) ->
            if (groupedAjoutsByCardsId[carteId] == null) return@forEach
            var isMulticard = false
            var skip = false
            groupedAjoutsByCardsId[carteId]?.forEach {
                if (skip) return@forEach
                when (it) {
                    1L -> {
                        nbCardsInAjout++
                    }

                    2L -> {
                        // && binds tighter than ||, so this reads (listed serie and Japanese
                        // theme) or countReverses; the version 6 check below follows the same
                        // pattern.
                        if (serieId.toLong() in reverseSeriesIds && data.isJap || data.countReverses)
                            nbCardsInAjout++

                    }

                    6L -> {
                        if (serieId.toLong() in rareSeriesIds && data.isJap || data.countFirstEdition)
                            nbCardsInAjout++
                    }

                    else -> {
                        // For the special serie, isMulticard limits other-version additions to one
                        // per card. When countAlternates is on, every such addition counts.
                        if ((!isMulticard && isSpecialCard(serieId.toLong(), data)) || data.countAlternates) {
                            nbCardsInAjout++
                            isMulticard = true
                        }
                    }
                }
                // Outside master-set mode only the first version id listed for a card is examined,
                // whether or not it was counted.
                if (!data.masterSet) skip = true
            }
        }

        return nbCardsInAjout
    }

    /**
     * cardsSerie maps card id to that card's version rows, and the rarity comes from the first
     * row; groupBy never yields empty lists, so first() has a row. It returns one
     * StatistiqueDetailled per rarity plus an id 0 summary, sorted with rarityOrder. Totals and
     * possessions per version follow the same preference checks as countOwnedCards.
     */
    fun getStatsRarity(
        serieId: Long,
        cardsSerie: Map<Long, List<CardWithVersionSmall>>,
        groupedAjoutsByCardsId: Map<Long, List<Long>>,
        parameters: PreferencesData
    ): List<StatistiqueDetailled> {
        val rarityStats = mutableMapOf<Int, StatistiqueDetailled>()

        // Serie-wide per-version tallies across all rarities, used only to build the id 0 row.
        var nbNormalAjout = 0
        var nbNormalTotal = 0
        var nbReverseAjout = 0
        var nbReverseTotal = 0
        var nbFirstEditionAjout = 0
        var nbFirstEditionTotal = 0
        var nbSpecialAjout = 0
        var nbSpecialTotal = 0
        cardsSerie.forEach { (carteId, versions) ->
            var isMulticard = false
            val firstVersion = versions.first()
            val rarityId = firstVersion.rarityId

            // Creates the rarity row with four zeroed Statistique counters the first time a rarity
            // appears.
            val stat = rarityStats.getOrPut(rarityId) {
                StatistiqueDetailled(
                    rarityId,
                    Statistique(rarityId, 0, 0),
                    Statistique(rarityId, 0, 0),
                    Statistique(rarityId, 0, 0),
                    Statistique(rarityId, 0, 0)
                )
            }

            versions.forEach { cardWithVersionFilterSmall ->
                when (cardWithVersionFilterSmall.versionId) {
                    1L -> {
                        stat.normales.total++
                        nbNormalTotal++
                    }

                    2L -> {
                        if (serieId in reverseSeriesIds && parameters.isJap || parameters.countReverses) {
                            stat.reverses.total++
                            nbReverseTotal++
                        }
                    }

                    6L -> {
                        if (serieId in rareSeriesIds && parameters.isJap || parameters.countFirstEdition) {
                            stat.firstEdition.total++
                            nbFirstEditionTotal++
                        }
                    }

                    else -> {
                        if (isSpecialCard(serieId, parameters) || parameters.countAlternates) {
                            stat.alternates.total++
                            nbSpecialTotal++
                        }
                    }
                }

                // stat.total rises for each version row in master-set mode and once per card
                // otherwise, independent of the preference checks above.
                if (!isMulticard) {
                    stat.total++
                    if (!parameters.masterSet) isMulticard = true
                }
            }
            // Reset so owned counting for this card starts fresh after the loop over its versions.
            isMulticard = false

            // Each counted addition raises its version's possessions. Outside master-set mode,
            // countOnceForCard also raises stat.count once, on the first counted addition of the
            // card.
            groupedAjoutsByCardsId[carteId]?.forEach {
                when (it) {
                    1L -> {
                        stat.normales.possessions++
                        nbNormalAjout++
                        countOnceForCard(isMulticard, parameters, stat).let { m -> isMulticard = m }
                    }

                    2L -> {
                        if (serieId in reverseSeriesIds && parameters.isJap || parameters.countReverses) {
                            stat.reverses.possessions++
                            nbReverseAjout++
                            countOnceForCard(isMulticard, parameters, stat).let { m -> isMulticard = m }
                        }
                    }

                    6L -> {
                        if (serieId in rareSeriesIds && parameters.isJap || parameters.countFirstEdition) {
                            stat.firstEdition.possessions++
                            nbFirstEditionAjout++
                            countOnceForCard(isMulticard, parameters, stat).let { m -> isMulticard = m }
                        }
                    }

                    else -> {
                        if (isSpecialCard(serieId, parameters) || parameters.countAlternates) {
                            stat.alternates.possessions++
                            nbSpecialAjout++
                            countOnceForCard(isMulticard, parameters, stat).let { m -> isMulticard = m }
                        }
                    }
                }
            }
        }

        // Holds the per-version sums across every rarity; it replaces any entry already stored
        // under key 0.
        rarityStats[0] = StatistiqueDetailled(
            0,
            Statistique(0, nbNormalAjout, nbNormalTotal),
            Statistique(0, nbReverseAjout, nbReverseTotal),
            Statistique(0, nbFirstEditionAjout, nbFirstEditionTotal),
            Statistique(0, nbSpecialAjout, nbSpecialTotal)
        )

        return rarityStats.values.sortedBy { rarityOrder(it.idRarete) }
    }

    private fun countOnceForCard(
        isMulticard: Boolean,
        data: PreferencesData,
        stat: StatistiqueDetailled
    ): Boolean {
        // Returns true once the card has been counted, so callers store it back and later versions
        // of the same card leave count alone. In master-set mode count never
        // changes here.
        var counted = isMulticard
        if (!counted && !data.masterSet) {
            stat.count++
            counted = true
        }
        return counted
    }

    // -------------------------------------------------------------------------
    // Public stats methods — Rx API
    // -------------------------------------------------------------------------

    fun getSeriesStats(serieCategory: SerieCategory): Single<List<SerieEntity>> {
        val seriesSingle = seriesRepository.getSeriesAsync(serieCategory != SerieCategory.DECK)
        val cardsSingle = cartesRepository.getAllAsync()
        val ajoutsSingle = ajoutsRepository.loadAllAsync()

        // Zip waits for all three Singles and fails if any of them fails; the combiner mutates the
        // series entities before emitting them.
        return Single.zip(seriesSingle, cardsSingle, ajoutsSingle) { series, cartes, ajouts ->
            updateSeriesStats(series, cartes, ajouts)
        }
    }

    /**
     * Computes the sum of all series' data.
     */
    fun getTotalSeries(serieCategory: SerieCategory): Single<Pair<SerieEntity, List<StatistiqueDetailled>>> {
        // The boolean is true for every category except DECK and is passed straight to
        // getSeriesAsync.
        val seriesSingle = seriesRepository.getSeriesAsync(serieCategory != SerieCategory.DECK)
        val cardsSingle = cartesRepository.getAllAsync()
        val ajoutsSingle = ajoutsRepository.loadAllAsync()

        return Single.zip(seriesSingle, cardsSingle, ajoutsSingle) { series, cartes, ajouts ->
            computeTotalSeries(series, cartes, ajouts)
        }
    }

    private fun computeTotalSeries(
        series: List<SerieEntity>,
        cartes: List<CardWithVersionSmall>,
        ajouts: List<AjoutSmall>
    ): Pair<SerieEntity, List<StatistiqueDetailled>> {
        // Keeps full card rows, grouped by serie and then by card id, because getStatsRarity needs
        // rarityId and versionId.
        val allGroupedCardsSerie = cartes.groupBy { it.serieId }.mapValues { em -> em.value.groupBy { it.cardId } }
        // Owned version ids for every card across all series; each serie looks up only its own
        // card ids in this map.
        val allGroupedAjoutsByCardsId = ajouts.groupBy { it.cardId }.mapValues { e -> e.value.map { a -> a.versionId } }

        val allSerieStats = mutableListOf<List<StatistiqueDetailled>>()
        series.forEach { serie ->
            val serieId = serie.idSerie
            // Series with no cards are skipped and keep whatever nbCartes and count they
            // already had.
            val groupedCardsSerie = allGroupedCardsSerie[serieId] ?: return@forEach
            // Holds card id to version ids built from the serie's own card rows. It is passed as
            // the card-side map to countSerieCards and countOwnedCards, while owned versions come
            // from allGroupedAjoutsByCardsId.
            val groupedAjoutsByCardsId = groupedCardsSerie.mapValues { e -> e.value.map { card -> card.versionId } }

            val nbCardsSerie = countSerieCards(serieId.toLong(), groupedAjoutsByCardsId, getPreferencesData())
            serie.nbCartes = computeSerieTotal(nbCardsSerie, serieId, getPreferencesData())
            serie.count = countOwnedCards(serieId, groupedAjoutsByCardsId, allGroupedAjoutsByCardsId, getPreferencesData())

            allSerieStats.add(getStatsRarity(serieId.toLong(), groupedCardsSerie, allGroupedAjoutsByCardsId, getPreferencesData()))
        }

        // Insertion order is irrelevant to the result because the values are sorted by rarityOrder
        // before returning.
        val totalStats = java.util.LinkedHashMap<Int, StatistiqueDetailled>()
        allSerieStats.forEach { stats ->
            stats.forEach { stat ->
                val acc = totalStats.getOrPut(stat.idRarete) {
                    // The accumulator is keyed by rarity id, so rows with the same rarity from
                    // different series, including each serie's id 0 summary, merge into one.
                    StatistiqueDetailled(
                        stat.idRarete,
                        Statistique(stat.idRarete, 0, 0),
                        Statistique(stat.idRarete, 0, 0),
                        Statistique(stat.idRarete, 0, 0),
                        Statistique(stat.idRarete, 0, 0)
                    )
                }
                // The four per-version counters are added up, along with total and count of the
                // accumulator.
                acc.total += stat.total
                acc.count += stat.count
                acc.normales.apply { possessions += stat.normales.possessions; total += stat.normales.total }
                acc.reverses.apply { possessions += stat.reverses.possessions; total += stat.reverses.total }
                acc.firstEdition.apply { possessions += stat.firstEdition.possessions; total += stat.firstEdition.total }
                acc.alternates.apply { possessions += stat.alternates.possessions; total += stat.alternates.total }
            }
        }

        // The total entry uses id 0 and the sum of nbCartes for both card-count fields.
        return Pair(
            SerieEntity(0, "Total", "Total", "", series.sumOf { it.nbCartes }, series.sumOf { it.nbCartes }, 0, 1, series.sumOf { it.count }, false, SerieCategory.PRIMARY, 0L),
            totalStats.values.sortedBy { rarityOrder(it.idRarete) }
        )
    }

    /**
     * Observes stats for a single serie — emits initial & updated data
     */
    fun observeSerieStats(serieId: Long): Observable<Pair<SerieEntity, List<StatistiqueDetailled>>> {
        // combineLatest emits a pair only after both streams have emitted, then again whenever
        // either one emits.
        val serieObs = seriesRepository.getSerieById(serieId.toInt()).toObservable()
        val cartesObs = cartesRepository.getCardsBySerieId(serieId).toObservable()

        return Observable.combineLatest(
            serieObs, cartesObs
        ) { serie: SerieEntity, cartes: List<CardWithVersionSmall> ->
            Pair(serie, cartes)
        }.flatMap { pair: Pair<SerieEntity, List<CardWithVersionSmall>> ->
            val serie = pair.first
            val cartes = pair.second
            // The additions for the serie are mapped into stats with the latest serie and card
            // list, so every new list of additions recomputes buildSerieStats.
            ajoutsRepository.getAjoutsBySerieId(serieId).map { ajouts: List<AjoutSmall> ->
                buildSerieStats(cartes, serie, serieId, ajouts)
            }
        }
    }

    /**
     * Uses one preference snapshot for all four steps. It writes nbCartes and count into the
     * passed serie and returns that same instance with the rarity rows.
     */
    private fun buildSerieStats(
        cartes: List<CardWithVersionSmall>,
        serie: SerieEntity,
        serieId: Long,
        ajouts: List<AjoutSmall>
    ): Pair<SerieEntity, List<StatistiqueDetailled>> {
        val data = getPreferencesData()
        // Full rows go to getStatsRarity; the version-id view on the next lines feeds the count
        // helpers.
        val groupedCardsSerie = cartes.groupBy { it.cardId }
        val groupedAjouts = ajouts.groupBy { it.cardId }.mapValues { e -> e.value.map { a -> a.versionId } }
        val groupedCardsSerieIds = groupedCardsSerie.mapValues { e -> e.value.map { card -> card.versionId } }

        val nbCardsSerie = countSerieCards(serieId, groupedCardsSerieIds, data)
        serie.nbCartes = computeSerieTotal(nbCardsSerie, serieId.toInt(), data)
        serie.count = countOwnedCards(serieId.toInt(), groupedCardsSerieIds, groupedAjouts, data)

        return Pair(serie, getStatsRarity(serieId, groupedCardsSerie, groupedAjouts, data))
    }

    // -------------------------------------------------------------------------
    // Private methods — update series stats in memory
    // -------------------------------------------------------------------------

    private fun updateSeriesStats(
        series: List<SerieEntity>,
        cartes: List<CardWithVersionSmall>,
        ajouts: List<AjoutSmall>
    ): List<SerieEntity> {
        // Groups serie, then card id, then version ids; no full rows are kept because this path
        // computes no rarity statistics.
        val allGroupedCardsSerie = cartes.groupBy { it.serieId }.mapValues { em -> em.value.groupBy { it.cardId }.mapValues { e -> e.value.map { card -> card.versionId } } }
        val allGroupedAjoutsByCardsId = ajouts.groupBy { it.cardId }.mapValues { e -> e.value.map { a -> a.versionId } }

        series.forEach { serie ->
            val serieId = serie.idSerie
            // Series with no cards are skipped and keep whatever nbCartes and count they already
            // had.
            val groupedCardsSerie = allGroupedCardsSerie[serieId] ?: return@forEach

            val nbCardsSerie = countSerieCards(serieId.toLong(), groupedCardsSerie, getPreferencesData())
            serie.nbCartes = computeSerieTotal(nbCardsSerie, serieId, getPreferencesData())
            serie.count = countOwnedCards(serieId, groupedCardsSerie, allGroupedAjoutsByCardsId, getPreferencesData())
        }

        // Returns the same list that was passed in, with its entities updated in place.
        return series
    }
}
