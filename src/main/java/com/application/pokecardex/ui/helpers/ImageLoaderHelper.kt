package com.application.pokecardex.ui.helpers

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import com.application.pokecardex.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File

/** Shows a downloaded scan when there is one, else the picture from the server. */
class ImageLoaderHelper {

    fun loadImage(context: Context, imageView: ImageView, picture: DataPicture, listener: ImageLoaderListener) {
        listener.onImageLoadStarted()
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + picture.url)
        val request = if (file.exists()) Picasso.get().load(Uri.fromFile(file))
        else Picasso.get().load(Firebase.remoteConfig.getString("base_url") + "/assets/images/sets/" +
                picture.name + (if (picture.plus) "/" else "/US/") + picture.variant + ".jpg")
        request.placeholder(R.drawable.verso).into(imageView, object : Callback {
            override fun onSuccess() = listener.onImageLoadSucceeded()
            override fun onError(e: Exception) = listener.onImageLoadFailed(e)
        })
    }
}
