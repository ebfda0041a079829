/*
 * Builds the filter panel: a fixed top bar with the result count, reset and close, above a
 * scrolling column of filter sections for quick filters, collection mode, versions, alternative
 * versions, rarities, card types, the graded switch and card conditions. FiltersSelectionScreen
 * reads three flows from FiltersSelectionViewModel and passes plain lists and callbacks down to
 * FiltersContentLayout, which keeps no filter state of its own. Each tap goes up through a
 * callback to the view model, and the new state comes back down on the next recomposition.
 * FilterGroup rows, FiltersBloc icon grids laid out by FlowGrid, and FilterChips differ only in
 * layout and share FilterHeader for the title and the select-all action.
 */
package com.application.pokecardex.ui.series.compose

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.application.pokecardex.R
import com.application.pokecardex.ui.series.vm.CollectionFilter
import com.application.pokecardex.ui.series.vm.ConditionsFilter
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.ui.series.vm.FiltersSelectionState
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.series.vm.QuickFilters
import com.application.pokecardex.ui.series.vm.SelectedValue
import com.application.pokecardex.util.getDrawableId

/**
 * Entry point wired to the view model. The model defaults to one obtained through viewModelFactory
 * from the nearest ViewModelStoreOwner, so a caller can pass a model directly and the factory is
 * then not used. onClose is only forwarded to the close icon and does not touch the model.
 */
@Composable
internal fun FiltersSelectionScreen(
    viewModelFactory: ViewModelProvider.Factory,
    model: FiltersSelectionViewModel = viewModel(factory = viewModelFactory),
    onClose: () -> Unit
) {
    // collectAsState without an initial value reads the current value of each flow, and any later
    // emission recomposes this function and re-reads every uiState field passed below.
    val uiState by model.uiState.collectAsState()
    val isExpanded by model.isExpanded.collectAsState()
    val resultCount by model.resultCount.collectAsState()
    Column {
        FilterTopBar(
            resultCount = resultCount,
            onResetClick = { model.reset() },
            onClose = onClose
        )
        // Only the filter sections scroll. FilterTopBar sits outside this column, so the reset
        // button, close button and result count stay visible while the user scrolls.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            FiltersContentLayout(
                collectionFilter = uiState.collectionFilter,
                raritiesSelected = uiState.raritiesSelected,
                typesSelected = uiState.typesSelected,
                versionsSelected = uiState.versionsSelected,
                altVersionsSelected = uiState.altVersionsSelected,
                conditionsSelected = uiState.conditionsSelected,
                showQuickFilters = isExpanded,
                filters = uiState.quickFilters,
                graded = uiState.graded,
                onChangeCollectionFilter = { model.selectCollectionFilter(it) },
                onToggleValue = { filter, value -> model.toggleValue(filter, value) },
                selectAllValues = { filterType, value -> model.setAllValues(filterType, value) },
                onQuickFiltersClick = { model.applyQuickFilters(it) },
                onCheckedChange = { model.setGraded(it) }
            )
        }
    }
}

/**
 * Stateless layout of every filter section, also reached through filtersContent. Each list holds
 * SelectedValue items whose isSelected flag drives the visuals. Each callback reports which
 * FilterType and value was touched, and the caller must feed the updated lists back in for the
 * screen to change.
 */
@Composable
fun FiltersContentLayout(
    collectionFilter: List<SelectedValue>,
    raritiesSelected: List<SelectedValue>,
    typesSelected: List<SelectedValue>,
    versionsSelected: List<SelectedValue>,
    altVersionsSelected: List<SelectedValue>,
    conditionsSelected: List<SelectedValue>,
    showQuickFilters: Boolean,
    filters: QuickFilters,
    graded: Boolean,
    onChangeCollectionFilter: (SelectedValue) -> Unit,
    onToggleValue: (FilterType, SelectedValue) -> Unit,
    selectAllValues: (filterType: FilterType, select: Boolean) -> Unit,
    onQuickFiltersClick: (QuickFilters) -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The quick filter chips are shown only when showQuickFilters is true; on the main screen
        // that flag comes from the model's isExpanded flow.
        if (showQuickFilters) {
            QuickFiltersSection(onQuickFiltersClick, filters)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The collection group has no select-all action because canSelectAll is left null, and its
        // rows carry no icons. Tapping a row calls onChangeCollectionFilter rather than
        // onToggleValue.
        FilterGroup(
            title = stringResource(id = R.string.collection),
            values = collectionFilter,
            onFilterSelected = { onChangeCollectionFilter(it) },
            defineTitle = {
                when (it.id) {
                    // Item ids are matched against CollectionFilter ordinals, so reordering that
                    // enum changes which label each row shows. Any id not listed here falls
                    // through to the else label.
                    CollectionFilter.ALL.ordinal -> R.string.filters_collection_possede_non_possede
                    CollectionFilter.POSSESSED.ordinal -> R.string.filters_collection_possede_uniquement
                    CollectionFilter.MISSING_VERSIONS.ordinal -> R.string.filters_collection_non_possede_selected_versions
                    CollectionFilter.DUPLICATES.ordinal -> R.string.filters_collection_doubles
                    else -> R.string.filters_collection_non_possede_uniquement
                }
            },
            showIcons = false
        )
        // The version and alternative-version groups are left out entirely when their lists are
        // empty, while the rarity and type blocks below are always drawn.
        if (versionsSelected.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            FilterGroup(
                title = stringResource(id = R.string.version),
                values = versionsSelected,
                onFilterSelected = { onToggleValue(FilterType.VERSIONS, it) },
                defineTitle = { it.label },
                showIcons = true,
                canSelectAll = versionsSelected.any { !it.isSelected },
                onSelectAll = { selectAllValues(FilterType.VERSIONS, it) }
            )
        }
        if (altVersionsSelected.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            FilterGroup(
                title = stringResource(id = R.string.filters_collection_alternative_versions),
                values = altVersionsSelected,
                onFilterSelected = { onToggleValue(FilterType.VERSIONS_ALT, it) },
                defineTitle = { it.label },
                showIcons = true,
                canSelectAll = altVersionsSelected.any { !it.isSelected },
                onSelectAll = { selectAllValues(FilterType.VERSIONS_ALT, it) }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // canSelectAll is true while at least one rarity is unselected, so the header offers
        // "select all". Once every rarity is selected, it offers "unselect all" instead. For an
        // empty list, any returns false, so the header shows "unselect all".
        FiltersBloc(
            title = stringResource(id = R.string.filters_rarity),
            filterType = FilterType.RARITY,
            values = raritiesSelected,
            canSelectAll = raritiesSelected.any { !it.isSelected },
            onToggleValue = { onToggleValue(FilterType.RARITY, it) },
            onSelectAll = { selectAllValues(FilterType.RARITY, it) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        FiltersBloc(
            title = stringResource(id = R.string.filters_type_card),
            filterType = FilterType.TYPE,
            values = typesSelected,
            canSelectAll = typesSelected.any { !it.isSelected },
            onToggleValue = { onToggleValue(FilterType.TYPE, it) },
            onSelectAll = { selectAllValues(FilterType.TYPE, it) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The switch only shows the value passed in. It moves only after the model applies
        // setGraded and the new graded value comes back.
        GradedSwitch(graded, onCheckedChange)
        Spacer(modifier = Modifier.height(16.dp))
        // Conditions use chips instead of rows or icons, and a chip tap is reported as a
        // CONDITIONS toggle.
        FilterChips(
            title = stringResource(R.string.filters_etats),
            values = conditionsSelected,
            onFilterSelected = { onToggleValue(FilterType.CONDITIONS, it) },
            canSelectAll = conditionsSelected.any { !it.isSelected },
            onSelectAll = { selectAllValues(FilterType.CONDITIONS, it) }
        )
    }
}

/**
 * Hoisted switch: checked always mirrors graded, so if onCheckedChange does not lead to a new
 * graded value, the thumb returns to its old position on the next recomposition.
 */
@Composable
fun GradedSwitch(graded: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.graded_card).uppercase(),
            color = Color.Gray,
            fontSize = 12.sp
        )
        // Checked colours come from app resources and unchecked colours from the Material theme,
        // so the off state follows the theme while the on state does not.
        Switch(
            checked = graded,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(R.color.primary),
                checkedTrackColor = colorResource(R.color.blue_background),
                uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                uncheckedTrackColor = MaterialTheme.colorScheme.secondaryContainer
            )
        )
    }
}

/**
 * Vertical list of selectable rows inside one rounded background. defineTitle may return either a
 * ready String or an Int string resource id, which is why its return type is Any. canSelectAll and
 * onSelectAll are passed straight through to FilterHeader.
 */
@Composable
fun FilterGroup(
    title: String,
    values: List<SelectedValue>,
    onFilterSelected: (SelectedValue) -> Unit,
    defineTitle: (SelectedValue) -> Any,
    showIcons: Boolean,
    canSelectAll: Boolean? = null,
    onSelectAll: (Boolean) -> Unit = {}
) {
    // The header is emitted as a sibling before the rows' Column, so the caller's layout decides
    // the spacing between them.
    FilterHeader(title, canSelectAll, onSelectAll)
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_bloc_filter), RoundedCornerShape(8.dp))
            .fillMaxWidth()
    ) {
        // The index is used only to decide whether a divider follows the row.
        values.forEachIndexed { index, value ->
            val titleRes = defineTitle(value)
            // Icons are chosen from the raw value id alone. Id 1 gets the normale drawable, ids 2
            // and 6 get the reverse drawable, and every other id gets the alternative drawable.
            // With showIcons false, iconRes is null and the row draws no image.
            val icon = if (showIcons) {
                when (value.id) {
                    1 -> R.drawable.collection_normale_checked
                    2, 6 -> R.drawable.collection_reverse_checked
                    else -> R.drawable.collection_alternative_checked
                }
            } else null
            // A String title is used as is, an Int is resolved with stringResource, and any other
            // type renders as an empty label.
            FilterOptionRow(
                selected = value.isSelected,
                title = when (titleRes) {
                    is String -> titleRes
                    is Int -> stringResource(id = titleRes)
                    else -> ""
                },
                showDivider = index != values.size - 1,
                onChangeCollectionFilter = { onFilterSelected(value) },
                iconRes = icon
            )
        }
    }
}

/**
 * Section title with an optional "select all" / "unselect all" action.
 * The action is hidden when [canSelectAll] is null.
 */
@Composable
fun FilterHeader(
    title: String,
    canSelectAll: Boolean? = null,
    onSelectAll: (Boolean) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title.uppercase(),
            color = Color.Gray,
            fontSize = 12.sp
        )
        // The click passes canSelectAll back unchanged. True means some values are unselected and
        // the caller should select all of them; false means all are selected and the caller should
        // clear them. For example, rarities with two of five selected give true, and the label
        // reads "select all".
        if (canSelectAll != null) {
            Text(
                text = (if (canSelectAll) stringResource(id = R.string.filter_select_all) else stringResource(
                    id = R.string.filter_unselect_all
                )).uppercase(),
                color = Color.Gray,
                fontSize = 12.sp,
                modifier = Modifier.clickable { onSelectAll(canSelectAll) }
            )
        }
    }
}

/**
 * One tappable row: an optional icon, a title, and a check mark at the far end. The callback name
 * is historical to the collection group, but every FilterGroup uses this row for its own toggles.
 */
@Composable
fun FilterOptionRow(
    selected: Boolean,
    title: String,
    showDivider: Boolean,
    onChangeCollectionFilter: () -> Unit,
    iconRes: Int? = null
) {
    Column {
        // Modifier order matters here. clickable comes after padding, so the padded margin does
        // not react to taps. alpha comes last, so an unselected row is drawn at 20% opacity but
        // can still be tapped to select it.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .clickable { onChangeCollectionFilter() }
                .alpha(if (selected) 1f else 0.2f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is drawn only when an icon resource was supplied.
            iconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(22.dp),
                    contentDescription = null,
                )
            }
            Text(
                text = title,
                color = colorResource(id = R.color.black),
                fontSize = 12.sp
            )
            // The weighted spacer pushes the check mark, or its placeholder, to the row's end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            if (selected) {
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = null,
                    modifier = Modifier.size(size = 24.dp),
                    tint = colorResource(id = R.color.black)
                )
            } else {
                // A blank 24dp box takes the check mark's place so the row keeps the same height
                // whether or not it is selected.
                Box(modifier = Modifier.size(size = 24.dp))
            }
        }
        // The caller sets showDivider to false for the last row, so no line is drawn under the
        // final row.
        if (showDivider) {
            Divider(thickness = 1.dp, color = colorResource(id = R.color.divider))
        }
    }
}

/**
 * Icon grid for rarity or card type values. Each cell wraps FilterIcon in RoundBackground, and
 * filterType is passed to FilterIcon together with the tap callback. Unlike FilterGroup,
 * canSelectAll is required here, so the select-all action is always shown.
 */
@Composable
fun FiltersBloc(
    title: String,
    filterType: FilterType,
    values: List<SelectedValue>,
    canSelectAll: Boolean,
    onToggleValue: (SelectedValue) -> Unit,
    onSelectAll: (Boolean) -> Unit
) {
    FilterHeader(title, canSelectAll, onSelectAll)
    // Fixed at six cells per row. With 14 values, FlowGrid draws three rows and leaves four cells
    // of the last row empty.
    val columns = 6
    FlowGrid(
        columns = columns,
        itemCount = values.size,
        modifier = Modifier
            .background(
                color = colorResource(R.color.background_bloc_filter),
                shape = RoundedCornerShape(8.dp)
            )
    ) { index ->
        val value = values[index]
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Both RoundBackground and FilterIcon receive the value's selection state, directly or
            // through the value itself, so each cell redraws when isSelected changes.
            RoundBackground(value.isSelected) {
                FilterIcon(value, filterType, onToggleValue)
            }
        }
    }
}

/**
 * Returns the drawable named after the filter type and the value id,
 * or [R.drawable.unknown] when no such drawable exists.
 */
fun getFilterIconId(context: Context, id: Int, filterType: FilterType): Int {
    val resources: Resources = context.resources
    // The drawable is looked up by name. TYPE values use the prefix "type_" and every other filter
    // type uses "rarete_", so id 3 of type TYPE looks for "type_3".
    val drawableId = resources.getDrawableId(
        context,
        "${if (filterType == FilterType.TYPE) "type_" else "rarete_"}$id"
    )
    // The code treats an id of 0 from the lookup as "no such drawable" and falls back to the
    // unknown image, so a missing asset never fails the lookup.
    return if (drawableId == 0) R.drawable.unknown else drawableId
}

/**
 * Condition chips in a wrapping row. The optional select-all action is the same as in FilterGroup.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterChips(
    title: String,
    values: List<SelectedValue>,
    onFilterSelected: (SelectedValue) -> Unit,
    canSelectAll: Boolean? = null,
    onSelectAll: (Boolean) -> Unit = {}
) {
    Column {
        FilterHeader(title, canSelectAll, onSelectAll)
        // At most three chips share a row, and the weight modifier on each chip splits that row's
        // width evenly. Six conditions therefore fill two rows of three.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 3
        ) {
            // Chips appear in list order. Each chip's label is chosen by matching the value id
            // against the ConditionsFilter ids, and any id not listed gets the last label.
            values.forEach { condition ->
                FilterChip(
                    selected = condition.isSelected,
                    onClick = { onFilterSelected(condition) },
                    label = {
                        Text(
                            text = when (condition.id) {
                                ConditionsFilter.NEUVE.id -> stringResource(id = R.string.condition_neuve)
                                ConditionsFilter.EXCELLENT.id -> stringResource(id = R.string.condition_excellent)
                                ConditionsFilter.TRES_BON.id -> stringResource(id = R.string.condition_tres_bon)
                                ConditionsFilter.BON.id -> stringResource(id = R.string.condition_bon)
                                ConditionsFilter.MOYEN.id -> stringResource(id = R.string.condition_moyen)
                                else -> stringResource(id = R.string.condition_abime)
                            },
                            color = colorResource(R.color.black)
                        )
                    },
                    modifier = Modifier.weight(1f),
                    leadingIcon = if (condition.isSelected) {
                        {
                            Icon(
                                imageVector = Icons.Rounded.Done,
                                contentDescription = null
                            )
                        }
                    } else null,
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = colorResource(R.color.background_bloc_filter)
                    )
                )
            }
        }
    }
}

@Composable
fun MinimalDialog(onDismissRequest: () -> Unit) {
    // Turning off the platform default width lets the card's fillMaxWidth take the full window
    // width minus its own 16dp padding.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier
                .padding(16.dp)
                .height(500.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
        }
    }
}


/**
 * Shows one chip per QuickFilters constant, in declaration order. At most one chip is marked, the
 * one equal to filters. A tap only reports the chosen constant, and it is up to the caller to
 * apply it and send back the new state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun QuickFiltersSection(
    onQuickFiltersClick: (QuickFilters) -> Unit,
    filters: QuickFilters,
) {
    // Passing null as canSelectAll hides the select-all action for this section.
    FilterHeader(stringResource(R.string.filters_collection_quick_filters), null)
    // Int.MAX_VALUE removes the per-row item limit, so chips wrap only when the available width
    // runs out.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        // Adding a QuickFilters constant adds a chip automatically. The when below is exhaustive
        // over the enum, so the new constant also needs a label before this compiles.
        QuickFilters.values().forEach {
            val selected = it == filters
            FilterChip(
                selected = selected,
                onClick = { onQuickFiltersClick(it) },
                label = {
                    Text(
                        when (it) {
                            QuickFilters.ALL_CARDS -> stringResource(R.string.quick_filter_1)
                            QuickFilters.ALL_MISSING -> stringResource(R.string.quick_filter_2)
                            QuickFilters.MISSING_NORMALE_OR_REVERSE -> stringResource(R.string.quick_filter_3)
                            QuickFilters.MISSING_NORMALE -> stringResource(R.string.quick_filter_4)
                            QuickFilters.MISSING_REVERSE -> stringResource(R.string.quick_filter_5)
                            QuickFilters.COLLECTION -> stringResource(R.string.quick_filter_6)
                            QuickFilters.COLLECTION_GRADED -> stringResource(R.string.quick_filter_7)
                            QuickFilters.DUPLICATES -> stringResource(R.string.quick_filter_9)
                            QuickFilters.ALTERNATE_VERSIONS -> stringResource(R.string.quick_filter_8)
                        },
                        color = colorResource(R.color.black)
                    )
                },
                leadingIcon = if (selected) {
                    {
                        Icon(
                            imageVector = Icons.Rounded.Done,
                            contentDescription = null,
                            tint = colorResource(R.color.black)
                        )
                    }
                } else null,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = colorResource(R.color.background_bloc_filter)
                )
            )
        }
    }
}

/**
 * Header of the panel. The title, reset and close sit in one Box so they share a single line, with
 * the result count below and a 1dp black rule at the bottom.
 */
@Composable
fun FilterTopBar(
    resultCount: Int,
    onResetClick: () -> Unit,
    onClose: () -> Unit
) {
    var definitionDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(
                colorResource(id = R.color.white)
            )
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box overlays its children, so the centred title row spans the full width while
            // reset and close are aligned to its start and end edges over it.
            Box {
                if (definitionDialog) {
                    MinimalDialog { definitionDialog = false }
                }
                Row(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.filters),
                        color = colorResource(id = R.color.black),
                        fontWeight = FontWeight.Bold
                    )
                }
                // Reset only calls onResetClick; the view model is expected to restore the
                // defaults and push the new state back.
                Text(
                    text = stringResource(R.string.filters_reset),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.black),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .clickable { onResetClick() }
                )
                Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Close,
                            contentDescription = null,
                            tint = colorResource(id = R.color.black)
                        )
                    }
                }
            }
            // resultCount is passed twice: first to pick the plural form and then as the format
            // argument, so 1 and 5 select different forms, each showing its own number.
            Text(
                text = pluralStringResource(R.plurals.results, resultCount, resultCount),
                color = colorResource(id = R.color.black),
                fontStyle = FontStyle.Italic
            )
        }
        // A full-width 1dp spacer with a black background acts as the separator between the header
        // and the scrolling content.
        Spacer(
            modifier = Modifier
                .background(colorResource(R.color.black))
                .height(1.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Lays out itemCount cells in rows of columns equal-width slots and calls content with each cell's
 * index. Trailing slots in the last row stay empty but keep their width, so a short row does not
 * stretch. columns must be positive because it is used as a divisor.
 */
@Composable
fun FlowGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    // Integer ceiling of itemCount divided by columns: 14 items in 6 columns gives (14 + 5) / 6 =
    // 3 rows. With no items, no rows are drawn.
    val rows = (itemCount + columns - 1) / columns
    Column(modifier = modifier) {
        // Every row has 8dp below it, and only the first row also gets 8dp above it, so the grid
        // has even margins top and bottom and 8dp between rows.
        for (row in 0 until rows) {
            Row(
                modifier = Modifier.padding(top = if (row == 0) 8.dp else 0.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                for (column in 0 until columns) {
                    // Row-major index: row 2, column 1 with six columns gives 13, the last item
                    // when there are 14.
                    val index = row * columns + column
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // Empty slots still take one share of the weight, so the cells of a
                        // partial last row line up under the full rows above.
                        if (index < itemCount) {
                            Box(modifier = Modifier.align(Alignment.Center)) {
                                content(index)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** [FiltersContentLayout] as a composable lambda, for the Java caller. */
fun filtersContent(
    collectionFilter: List<SelectedValue>,
    raritiesSelected: List<SelectedValue>,
    typesSelected: List<SelectedValue>,
    versionsSelected: List<SelectedValue>,
    altVersionsSelected: List<SelectedValue>,
    conditionsSelected: List<SelectedValue>,
    showQuickFilters: Boolean,
    filters: QuickFilters,
    graded: Boolean,
    onChangeCollectionFilter: (SelectedValue) -> Unit,
    onToggleValue: (FilterType, SelectedValue) -> Unit,
    selectAllValues: (FilterType, Boolean) -> Unit,
    onQuickFiltersClick: (QuickFilters) -> Unit,
    onCheckedChange: (Boolean) -> Unit
): @Composable () -> Unit = {
    FiltersContentLayout(
        collectionFilter, raritiesSelected, typesSelected, versionsSelected, altVersionsSelected, conditionsSelected,
        showQuickFilters, filters, graded, onChangeCollectionFilter, onToggleValue, selectAllValues, onQuickFiltersClick, onCheckedChange
    )
}
