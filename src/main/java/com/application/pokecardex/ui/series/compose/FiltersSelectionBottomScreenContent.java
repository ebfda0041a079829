package com.application.pokecardex.ui.series.compose;

import androidx.compose.runtime.Composer;

import com.application.pokecardex.ui.series.vm.QuickFilters;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one FiltersContent call so the composable can be invoked again later
 * with the same inputs, passing a fresh Composer and flags integer each time.
 */
public final class FiltersSelectionBottomScreenContent implements Function2 {
    public final List $extensionOptions;
    public final boolean $hasActiveFilters;
    public final boolean $isExpanded;
    public final List $languageOptions;
    public final QuickFilters $quickFilters;
    public final List $rarityOptions;
    public final List $seriesOptions;
    public final List $typeOptions;
    public final List $versionOptions;
    public final int $$changed;
    public final int $$default;
    public final Function1 $onFilterChange;
    public final Function2 $onSelectionConfirm;
    public final Function2 $onSelectionDismiss;
    public final Function1 $onSeriesSelected;
    public final Function1 $onVersionSelected;

    /**
     * Arguments are stored unchanged and in the same order FiltersContent expects them, so any
     * added or reordered parameter must be changed here, in the field list and in invoke together.
     */
    public FiltersSelectionBottomScreenContent(List seriesOptions, List versionOptions, List rarityOptions, List typeOptions, List extensionOptions, List languageOptions, boolean hasActiveFilters, QuickFilters quickFilters, boolean isExpanded, Function1 onFilterChange, Function2 onSelectionConfirm, Function2 onSelectionDismiss, Function1 onSeriesSelected, Function1 onVersionSelected, int changed, int defaultFlags) {
        this.$seriesOptions = seriesOptions;
        this.$versionOptions = versionOptions;
        this.$rarityOptions = rarityOptions;
        this.$typeOptions = typeOptions;
        this.$extensionOptions = extensionOptions;
        this.$languageOptions = languageOptions;
        this.$hasActiveFilters = hasActiveFilters;
        this.$quickFilters = quickFilters;
        this.$isExpanded = isExpanded;
        this.$onFilterChange = onFilterChange;
        this.$onSelectionConfirm = onSelectionConfirm;
        this.$onSelectionDismiss = onSelectionDismiss;
        this.$onSeriesSelected = onSeriesSelected;
        this.$onVersionSelected = onVersionSelected;
        // The two integers are the Compose change and default bitmasks captured at the original
        // call; they are forwarded as is, not recomputed.
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object num) {
        return FiltersSelectionBottomScreenKt.filtersContent(this.$seriesOptions, this.$versionOptions, this.$rarityOptions, this.$typeOptions, this.$extensionOptions, this.$languageOptions, this.$hasActiveFilters, this.$quickFilters, this.$isExpanded, this.$onFilterChange, this.$onSelectionConfirm, this.$onSelectionDismiss, this.$onSeriesSelected, this.$onVersionSelected).invoke((Composer) composer, (Integer) num);
    }
}
