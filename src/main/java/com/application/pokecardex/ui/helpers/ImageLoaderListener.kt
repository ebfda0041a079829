package com.application.pokecardex.ui.helpers

interface ImageLoaderListener {
    fun onImageLoadStarted() {}
    fun onImageLoadSucceeded()
    fun onImageLoadFailed(exception: Exception)
}
