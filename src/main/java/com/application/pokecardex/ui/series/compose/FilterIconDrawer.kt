package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.ui.series.vm.SelectedValue

/** The icon of one rarity or type value, dimmed when unselected; a tap toggles it. */
@Composable
internal fun BoxScope.FilterIcon(value: SelectedValue, filterType: FilterType, onToggleValue: (SelectedValue) -> Unit) =
    with(FilterIconDrawer(value, filterType, onToggleValue)) { drawFilterIcon() }

/**
 * Drawer for the filter icon. Draws the filter icon with the value's icon and handles click events.
 * Has the focus on the modifier state of the icon (alpha, clickable).
 */
internal class FilterIconDrawer(
    private val value: SelectedValue,
    private val type: FilterType,
    val onToggleValue: (SelectedValue) -> Unit,
) {

    /**
     * Declared as a BoxScope extension because align(Alignment.Center) is only available inside a
     * Box.
     */
    @Composable
    fun BoxScope.drawFilterIcon() {
        // Alpha is 1 when the value is selected and 0.2 otherwise, so unselected filters stay
        // visible and clickable but dimmed.
        Image(
            painter = painterResource(
                id = getFilterIconId(
                    context = LocalContext.current,
                    id = value.id,
                    filterType = type
                )
            ),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .align(Alignment.Center)
                .alpha(if (value.isSelected) 1f else 0.2f)
                .fillMaxSize()
                .clickableModifier {
                    // Clicking passes the value as captured when this drawer was built. The
                    // callback decides the new selection, since nothing is flipped here.
                    toggleValue(onToggleValue, value)
                }
        )
    }

    companion object {
        fun toggleValue(onToggle: (SelectedValue) -> Unit, value: SelectedValue) {
            onToggle(value)
        }
    }
}
