/*
 * Holds every argument of a filters-selection content call so the call can be run later as a
 * two-argument function of a Composer and an Integer. The constructor stores the six selection
 * lists, the two flags, the quick filters and the five callbacks. invoke hands the fourteen
 * content values, in the same order, to FiltersSelectionBottomScreenKt.filtersContent, then calls
 * the function that comes back with the composer and the integer.
 */
package com.application.pokecardex.ui.series.compose;

import androidx.compose.runtime.Composer;

import com.application.pokecardex.ui.series.vm.QuickFilters;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so callers pass untyped Objects and the casts happen inside
 * invoke.
 */
public final class FiltersSelectionBottomScreenContent implements Function2 {
    public final List $altVersionsSelected;
    public final boolean $showQuickFilters;
    public final boolean $graded;
    public final List $conditionsSelected;
    public final QuickFilters $filters;
    public final List $typesSelected;
    public final List $collectionFilter;
    public final List $versionsSelected;
    public final List $raritiesSelected;
    public final int $$changed;
    public final int $$default;
    public final Function1 $onChangeCollectionFilter;
    public final Function2 $onToggleValue;
    public final Function2 $selectAllValues;
    public final Function1 $onQuickFiltersClick;
    public final Function1 $onCheckedChange;

    /**
     * Stores each argument as given, with no copying or null checks; changed and defaultFlags go
     * into $$changed and $$default.
     */
    public FiltersSelectionBottomScreenContent(List collectionFilter, List raritiesSelected, List typesSelected, List versionsSelected, List altVersionsSelected, List conditionsSelected, boolean showQuickFilters, QuickFilters filters, boolean graded, Function1 onChangeCollectionFilter, Function2 onToggleValue, Function2 selectAllValues, Function1 onQuickFiltersClick, Function1 onCheckedChange, int changed, int defaultFlags) {
        this.$collectionFilter = collectionFilter;
        this.$raritiesSelected = raritiesSelected;
        this.$typesSelected = typesSelected;
        this.$versionsSelected = versionsSelected;
        this.$altVersionsSelected = altVersionsSelected;
        this.$conditionsSelected = conditionsSelected;
        this.$showQuickFilters = showQuickFilters;
        this.$filters = filters;
        this.$graded = graded;
        this.$onChangeCollectionFilter = onChangeCollectionFilter;
        this.$onToggleValue = onToggleValue;
        this.$selectAllValues = selectAllValues;
        this.$onQuickFiltersClick = onQuickFiltersClick;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // A first argument that is not a Composer, or a second that is not an Integer, fails here
        // with ClassCastException; the value returned is whatever the inner function returns.
        return FiltersSelectionBottomScreenKt.filtersContent(this.$collectionFilter, this.$raritiesSelected, this.$typesSelected, this.$versionsSelected, this.$altVersionsSelected, this.$conditionsSelected, this.$showQuickFilters, this.$filters, this.$graded, this.$onChangeCollectionFilter, this.$onToggleValue, this.$selectAllValues, this.$onQuickFiltersClick, this.$onCheckedChange).invoke((Composer) composer, (Integer) num);
    }
}
