// Stands in for the camera device (its preview and frame analysis): the frames are Bitmaps a caller shows, e.g. decoded from an image file.
package com.application.pokecardex.ui.camera

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object CameraDevice {
    private val frame = MutableStateFlow<Bitmap?>(null)

    /** The latest frame of the camera, null before the first one. */
    val frames: StateFlow<Bitmap?> = frame

    fun show(bitmap: Bitmap?) {
        frame.value = bitmap
    }
}
