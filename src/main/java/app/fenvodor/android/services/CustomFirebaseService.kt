/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications that open MainActivity,
 * and plays the default notification sound as each one arrives. onMessageReceived logs the message
 * and passes it to sendNotification, which builds the notification, makes sure its channel exists
 * and posts it. onNewToken only logs the new registration token. Each step is wrapped in a catch
 * that logs through AMSUtils, so a message that cannot be shown is dropped without stopping the
 * service.
 */
package app.fenvodor.android.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import app.fenvodor.android.MainActivity
import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CustomFirebaseService: FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AMSUtils.showLogs("MessageNotification", remoteMessage.toString())
        AMSUtils.showLogs("MessageNotification", remoteMessage.notification?.body.toString())
        try {
            sendNotification(remoteMessage)
        }catch (e : Exception){
            AMSUtils.showLogs("Error", e.message.toString())
        }
    }

    fun sendNotification(remoteMessage: RemoteMessage){
        try {
            // The !! throws on a data-only message with no notification block; the outer catch
            // logs it and no notification is posted.
            val notificationTitle : String? = remoteMessage.notification!!.title
            val notificationText : String? = remoteMessage.notification!!.body
           val mChannelId = "my_channel_01"
            var builder = NotificationCompat.Builder(applicationContext!!, mChannelId)
            builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setContentTitle(notificationTitle)
            builder.setContentText(notificationText)
            builder.setSubText("")
            builder.setAutoCancel(true)
            // Request code 0 and an Intent without extras give every notification the same
            // PendingIntent, so a tap just opens MainActivity; Android 12 and later require the
            // mutability flag.
            builder.setContentIntent(PendingIntent.getActivity(applicationContext, 0, Intent(applicationContext, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
            builder.setChannelId(mChannelId)

            // The sound has its own catch, so a missing or failing ringtone still lets the
            // notification be posted.
            try {
                val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val ringtone = RingtoneManager.getRingtone(applicationContext, notification)
                ringtone.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From API 26 a notification whose channel does not exist is not shown; creating a
            // channel with an id that already exists keeps the existing channel, so doing this for
            // every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(mChannelId, "title", NotificationManager.IMPORTANCE_DEFAULT)
                mNotificationManager!!.createNotificationChannel(notificationChannel)
            }

            // The current time in milliseconds, cut to an Int, is used as the id, so each message
            // gets a new notification instead of replacing the previous one.
            mNotificationManager.notify(System.currentTimeMillis().toInt() , builder.build() )
        }catch (e : Exception){
            AMSUtils.showLogs("Error", e.message.toString())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            AMSUtils.showLogs("Token", token)
        }catch (e : Exception){
            AMSUtils.showLogs("Error", e.message.toString())
        }
    }

}
