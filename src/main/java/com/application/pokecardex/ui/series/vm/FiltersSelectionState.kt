/*
 * Holds the state shown by the filter sheet and the enums it is built from. The state keeps one
 * SelectedValue list per filter group, plus the active quick filter and the graded flag.
 * ConditionsFilter lists the same condition ids, in the same order, as ETATS in
 * AddCardModalBottomSheet.
 */
package com.application.pokecardex.ui.series.vm

/** What the filter sheet shows: every choice of each group with its selected state. */
data class FiltersSelectionState(
    val collectionFilter: List<SelectedValue> = emptyList(),
    val raritiesSelected: List<SelectedValue> = emptyList(),
    val typesSelected: List<SelectedValue> = emptyList(),
    val versionsSelected: List<SelectedValue> = emptyList(),
    val altVersionsSelected: List<SelectedValue> = emptyList(),
    val conditionsSelected: List<SelectedValue> = emptyList(),
    val quickFilters: QuickFilters = QuickFilters.ALL_CARDS,
    val graded: Boolean = false,
)

/** One choice of a filter group: its id (rarity, type, version, condition id or enum ordinal). */
data class SelectedValue(val id: Int, val label: String, val isSelected: Boolean)

/**
 * FilterType selects which excluded set a change touches; both version groups share
 * excludedVersions.
 */
enum class FilterType { VERSIONS, VERSIONS_ALT, RARITY, TYPE, CONDITIONS }

/** Which cards show according to what the collection holds of them. */
enum class CollectionFilter { ALL, POSSESSED, MISSING_ANY, MISSING_VERSIONS, DUPLICATES }

/** Card conditions with their ids (SelectEtatModalBottomSheet gives the same ids). */
enum class ConditionsFilter(val id: Int) { NEUVE(1), EXCELLENT(6), TRES_BON(2), BON(3), MOYEN(4), ABIME(5) }

/** Ready-made combinations of the collection and version filters. */
enum class QuickFilters {
    /**
     * Each entry maps to a collection filter and a set of kept versions in
     * FiltersSelectionViewModel.applyQuickFilters.
     */
    ALL_CARDS, ALL_MISSING, MISSING_NORMALE_OR_REVERSE, MISSING_NORMALE, MISSING_REVERSE,
    COLLECTION, COLLECTION_GRADED, DUPLICATES, ALTERNATE_VERSIONS
}
