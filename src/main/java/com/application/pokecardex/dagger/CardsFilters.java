/*
 * Holds the card list filter state: four sets of excluded ids, the collection filter and the
 * graded switch. The sets have no setters and their getters return the live sets, so callers
 * change exclusions by adding to or removing from them. isDefault reads whatever those sets hold
 * at that moment.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.ui.series.vm.CollectionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * Card filters: what is excluded, which collection state is shown, and whether graded cards are
 * looked at instead of plain ones. A new instance is the default, which hides nothing.
 */
public class CardsFilters {
    private Set<Integer> excludedRarities = new HashSet<>();
    private Set<Integer> excludedTypes = new HashSet<>();
    private Set<Integer> excludedVersions = new HashSet<>();
    private Set<Integer> excludedConditions = new HashSet<>();
    private CollectionFilter collectionFilter = CollectionFilter.ALL;
    private boolean graded;

    public Set<Integer> getExcludedRarities() {
        return excludedRarities;
    }

    public Set<Integer> getExcludedTypes() {
        return excludedTypes;
    }

    public Set<Integer> getExcludedVersions() {
        return excludedVersions;
    }

    public Set<Integer> getExcludedConditions() {
        return excludedConditions;
    }

    public CollectionFilter getCollectionFilter() {
        return collectionFilter;
    }

    public void setCollectionFilter(CollectionFilter collectionFilter) {
        this.collectionFilter = collectionFilter;
    }

    public boolean isGraded() {
        return graded;
    }

    public void setGraded(boolean graded) {
        this.graded = graded;
    }

    /**
     * True only when all four sets are empty, the filter is CollectionFilter.ALL and graded is
     * off. Excluding rarity 3 alone, or turning graded on, makes it false.
     */
    public boolean isDefault() {
        return excludedRarities.isEmpty() && excludedTypes.isEmpty() && excludedVersions.isEmpty()
                && excludedConditions.isEmpty() && collectionFilter == CollectionFilter.ALL && !graded;
    }
}
