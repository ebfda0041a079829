/*
 * Runs a WorkManager job that downloads one card series' scan archive, writes it as a zip under
 * the app's external pictures directory, unpacks it and reports progress. doWork reads the input
 * set by buildRequest and loads the series from the region's Room database. It then calls
 * downloadSerie, which fetches the zip through PokecardexAPI and streams it into saveArchive,
 * which calls finishDownload. Progress goes out as notification id 0 and the final message as id
 * 1, alongside local DownloadInfo broadcasts. Shared private fields carry per-run state, and
 * downloadFailed decides the work result.
 */
package com.application.pokecardex.networking

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.application.pokecardex.R
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.request.BodyDownload
import com.application.pokecardex.util.Decompress
import com.application.pokecardex.util.Utils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DownloadScanWork(val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

  companion object {
    /**
     * The data keys here must match the ones doWork reads; quality 1 later selects the HD marker
     * file, and any other value selects SD.
     */
    fun buildRequest(quality: Int, serieName: String, serieId: Int, isJapanese: Boolean): OneTimeWorkRequest {
      val data = workDataOf("EXTRA_NAME_SERIE" to serieName,
          "EXTRA_QUALITY" to quality,
          "EXTRA_ID_SERIE" to serieId,
          "EXTRA_IS_JAPANESE" to isJapanese)
      return OneTimeWorkRequestBuilder<DownloadScanWork>()
          .setInputData(data)
          .build()
    }
  }

  /**
   * Counts IOExceptions in downloadSerie; the third one ends the retries.
   */
  private var retryCount = 0
  /**
   * Set by any failure path and read once at the end of doWork to pick failure or success.
   */
  private var downloadFailed = false
  private var isJapanese = false
  private var serieId = 0
  private var serieName = ""
  private var quality = 2

  /**
   * Kept as fields so the progress, timeout and completion steps all update the same builder and
   * manager.
   */
  private var notificationBuilder: NotificationCompat.Builder? = null
  private var notificationManager: NotificationManagerCompat? = null

  override fun doWork(): Result {
    retryCount = 0
    downloadFailed = false
    serieId = inputData.getInt("EXTRA_ID_SERIE", 0)
    // A missing series name fails the work before any database, notification or network activity.
    serieName = inputData.getString("EXTRA_NAME_SERIE") ?: return Result.failure()
    quality = inputData.getInt("EXTRA_QUALITY", 2)
    isJapanese = inputData.getBoolean("EXTRA_IS_JAPANESE", false)

    // 0 is the getInt default, so a request without a series id is rejected here.
    if(serieId == 0) return Result.failure()

    // Japanese series live in a separate database file, so the lookup must use the database for
    // the requested region.
    val database = if(isJapanese) Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database-japan").build()
    else Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database").build()

    createNotificationChannel()

    notificationManager = NotificationManagerCompat.from(context)

    notificationBuilder = NotificationCompat.Builder(context, "downloads_channel")
        .setSmallIcon(R.drawable.ic_stat_ic_launcher_white)
        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
        .setColor(ContextCompat.getColor(context, R.color.primary))
        .setContentTitle(context.getString(R.string.notification_title))
        .setContentText(context.getString(R.string.notification_started))
        .setSound(null)
        .setAutoCancel(true)

    // Android 12 and later require a mutability flag on PendingIntent, hence FLAG_IMMUTABLE.
    val pendingIntent = PendingIntent.getActivity(context,
        0,
        Intent(),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    notificationBuilder?.setContentIntent(pendingIntent)

    // Id 0 is the in-progress notification; updateProgressNotification and finishDownload replace
    // it under the same id.
    notificationBuilder?.build()?.let { notificationManager?.notify(0, it) }

    // The lookup and download run on the worker thread, so doWork returns once they have finished.
    try {
      onSerieLoaded(database.serieDao().getById(serieId)
          .subscribeOn(Schedulers.io())
          .blockingGet())
    } catch (e: Exception) {
      onSerieLoadError(e)
    }

    // Some outcomes leave downloadFailed false, such as a null response body, and then the work
    // reports success.
    return if (downloadFailed) Result.failure() else Result.success()
  }

  private fun onSerieLoaded(serie: SerieEntity) {
    downloadSerie(serie)
  }

  private fun onSerieLoadError(e: Throwable) {
    // Database errors fail the work.
    downloadFailed = true
  }

  /**
   * From API 26 on, a notification needs an existing channel; the id must match the one given to
   * the builder in doWork.
   */
  private fun createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val name = context.getString(R.string.channel_name)
      val channel = NotificationChannel("downloads_channel", name, NotificationManager.IMPORTANCE_DEFAULT)
      channel.setSound(null, null)
      val notificationManager = context.getSystemService(NotificationManager::class.java)
      notificationManager!!.createNotificationChannel(channel)
    }
  }

  /**
   * Copies the streamed body to a temporary zip in 4096-byte chunks, throttling progress reports,
   * then calls finishDownload.
   */
  private fun saveArchive(body: ResponseBody, serie: SerieEntity) {

    if(Utils.isExternalStorageWritable()) {

      val fileSizeDownloaded: Long = 0
      val data = ByteArray(4096)
      val fileSize: Long = body.contentLength()
      val bis = BufferedInputStream(body.byteStream(), 8192)
      // finishDownload rebuilds this same temp<idSerie>.zip path to unzip and delete it, so both
      // names must stay in sync.
      val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp" + serie.idSerie + ".zip")
      val output: OutputStream = FileOutputStream(file)

      var total = fileSizeDownloaded
      var count: Int
      var iterator = 1
      var oldTime = System.currentTimeMillis()
      // Bytes are divided by 1024² to get megabytes. For example, 10,485,760 bytes gives 10.0.
      var totalFileSize = Utils.round(((fileSize.toDouble()) / (1024.toDouble().pow(2.toDouble()))).toFloat(), 2)
      var progress: Int
      var currentFileSize: Float

      while (bis.read(data).also { count = it } != -1) {
        total += count.toLong()
        currentFileSize = Utils.round(((total.toDouble()) / (1024.toDouble().pow(2.toDouble()))).toFloat(), 2)
        // With 5,242,880 of 10,485,760 bytes read, progress is 524288000 / 10485760 = 50 and
        // currentFileSize is 5.0.
        progress = (total * 100 / fileSize).toInt()

        // Thresholds grow by 500 ms per report (500, 1000, 1500 ms after start), so at most one
        // update is sent per threshold crossed, whatever the read speed.
        if ((System.currentTimeMillis() - oldTime) > (iterator * 500)) {
          updateProgressNotification(DownloadInfo(progress, currentFileSize, totalFileSize, serieId), serie)
          ++iterator
        }
        output.write(data, 0, count)
      }

      finishDownload(serie)

      output.flush()
      output.close()
      bis.close()

    } else {
      notifyExternalStorageUnavailable()
    }
  }

  /**
   * Builds a fresh Retrofit client with 15 s connect and 25 s read timeouts and runs the download
   * call synchronously on the worker thread.
   */
  private fun downloadSerie(serie: SerieEntity) {
    val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(25L, TimeUnit.SECONDS)
    val firebaseRemoteConfig = Firebase.remoteConfig
    // The base URL comes from Remote Config, with the bundled XML defaults supplying a value when
    // nothing has been activated.
    firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    firebaseRemoteConfig.fetchAndActivate()
    val retrofit = Retrofit.Builder()
        .baseUrl(firebaseRemoteConfig.getString("base_url"))
        .client(okHttpClient.build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
      .create(PokecardexAPI::class.java)
    val call: Call<ResponseBody>
    val regionChoice = if(isJapanese) "JAPAN" else "WORLD"
    call = retrofit.downloadZip(BodyDownload(context, serie.idSerie, quality, Utils.getAppVersion(context), regionChoice))
    try {
      call.execute().body()?.let { saveArchive(it, serie) }
    } catch (e: IOException) {
      retryCount++
      if (retryCount > 2) notifyTimeout()
      else downloadSerie(serie)
    } catch (e: Exception) {
      downloadFailed = true
    }
  }

  /**
   * Broadcasts TIMEOUT as the progress value, then replaces the progress notification with a final
   * timeout message under id 1.
   */
  private fun notifyTimeout() {
    downloadFailed = true
    broadcastProgress(DownloadInfo(DownloadInfo.TIMEOUT, 0f, 0f, serieId))
    notificationManager?.cancel(0)
    notificationBuilder?.setProgress(0, 0, false)
    notificationBuilder?.setContentText(context.getString(R.string.notification_timeout))
    notificationBuilder?.build()?.let { notificationManager?.notify(1, it) }
  }

  private fun notifyExternalStorageUnavailable() {
    downloadFailed = true
    broadcastProgress(DownloadInfo(DownloadInfo.EXTERNAL_STORAGE_UNAVAILABLE, 0f, 0f, serieId))
    notificationManager?.cancel(0)
    notificationBuilder?.setProgress(0, 0, false)
    notificationBuilder?.setContentText(context.getString(R.string.external_storage_unavailable))
    notificationBuilder?.build()?.let { notificationManager?.notify(1, it) }
  }

  /**
   * Receivers must listen for the "message_progress" action and read the "DownloadInfo" extra,
   * which works because DownloadInfo is Serializable.
   */
  private fun broadcastProgress(downloadInfo: DownloadInfo) {
    val intent = Intent("message_progress")
    intent.putExtra("DownloadInfo", downloadInfo)
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
  }

  private fun updateProgressNotification(downloadInfo: DownloadInfo, serie: SerieEntity) {
    broadcastProgress(downloadInfo)
    notificationBuilder?.setProgress(100, downloadInfo.progress, false)
    // The French name is shown when the device language is French; otherwise the US name is used.
    val serieName = if(Utils.isFrenchLanguage(context)) serie.nomSerieFR else serie.nomSerieUS
    notificationBuilder?.setContentText(context.getString(R.string.notification_progress, serieName, downloadInfo.currentFileSize, downloadInfo.totalFileSize))
    notificationBuilder?.build()?.let { notificationManager?.notify(0, it) }
  }

  /**
   * Marks the progress bar full, unpacks the archive, removes the temp zip, writes a quality
   * marker, then posts the completion broadcast and notification.
   */
  private fun finishDownload(serie: SerieEntity) {
    notificationBuilder?.setProgress(100, 100, false)
    notificationBuilder?.setContentText(context.getString(R.string.notification_extraction))
    notificationBuilder?.build()?.let { notificationManager?.notify(0, it) }

    if(Utils.isExternalStorageWritable()) {
      val appDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
      val zipLocation = "$appDirectory/temp" + serie.idSerie + ".zip"
      // Japanese series unpack under a JP subfolder, so both regions can hold the same series id
      // without clashing.
      val unZipLocation = if(isJapanese) appDirectory.toString() + "/JP/" + serie.idSerie + "/"
      else "$appDirectory/" + serie.idSerie + "/"
      Decompress(zipLocation, unZipLocation).unzip()
      File(appDirectory, "temp" + serie.idSerie + ".zip").delete()

      val decompressLocation = File(unZipLocation)
      // Both markers are deleted before one is recreated, so only the file for the current quality
      // remains: HD for quality 1, SD otherwise.
      val hd = File(decompressLocation, "HD")
      val sd = File(decompressLocation, "SD")
      try {
        hd.delete()
        sd.delete()
        if (quality == 1) {
          hd.createNewFile()
        } else {
          sd.createNewFile()
        }
      } catch (e: IOException) {
        // The quality marker file is best effort; failures are ignored.
      }
    }

    // Progress 100 with zero sizes signals completion to broadcast receivers.
    broadcastProgress(DownloadInfo(100, 0f, 0f, serieId))

    val serieName = if(Utils.isFrenchLanguage(context)) serie.nomSerieFR else serie.nomSerieUS
    // The ongoing id 0 notification is removed and the final message is posted as id 1, matching
    // the failure paths.
    notificationManager?.cancel(0)
    notificationBuilder?.setProgress(0, 0, false)
    notificationBuilder?.setContentText(context.getString(R.string.notification_end, serieName))
    notificationBuilder?.build()?.let { notificationManager?.notify(1, it) }
  }
}
