// Stand-in for MaterialDrawer's StringHolder and ImageHolder (not served here).
package com.mikepenz.materialdrawer.holder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

open class StringHolder {
    var textString: CharSequence? = null
    var textRes: Int = -1

    constructor(textString: CharSequence?) { this.textString = textString }
    constructor(@StringRes textRes: Int) { this.textRes = textRes }

    fun getText(ctx: Context): String? = textString?.toString() ?: if (textRes != -1) ctx.getString(textRes) else null
}

/**
 * Only a Drawable or a drawable resource can be held here. MaterialDrawer's own ImageHolder also
 * accepts a Uri or a Bitmap.
 */
open class ImageHolder {
    var icon: Drawable? = null
    var iconRes: Int = -1

    constructor(icon: Drawable?) { this.icon = icon }
    constructor(@DrawableRes iconRes: Int) { this.iconRes = iconRes }

    /** The drawable, tinted with iconColor when tint is set. */
    fun decideIcon(ctx: Context, iconColor: ColorStateList, tint: Boolean = false): Drawable? {
        val drawable = icon ?: if (iconRes != -1) ContextCompat.getDrawable(ctx, iconRes) else null
        return if (tint) drawable?.mutate()?.apply { setTintList(iconColor) } else drawable
    }
}
