/*
 * Draws the drawer toggle icon, then a red dot on top of it in the upper-right corner.
 */
package com.application.pokecardex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

/** The drawer toggle's icon with a dot in its corner: MainActivity sets it when a data update is available. */
class BadgeDrawerArrowDrawable(context: Context) : DrawerArrowDrawable(context) {
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val bounds = bounds
        // The radius is 15% of the width. With 48 px bounds it is 7.2, and the centre sits 7.2 in
        // from the right and top, so the dot touches both edges.
        val radius = bounds.width() * 0.15f
        canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, badgePaint)
    }
}
