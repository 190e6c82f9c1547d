/*
 * Turns each incoming push message into a notification built from the data keys title, body and
 * image; tapping it opens MainActivity. The image is downloaded on the calling thread first. If it
 * is missing or unreadable, a big text style showing the title replaces the picture. All
 * notifications share one id.
 */
package com.brameno.ps5;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FireMsgService extends FirebaseMessagingService {

    @Override public void onMessageReceived(RemoteMessage message) {

        int notificationId = 1410;
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id doubles as the request code. FLAG_ONE_SHOT lets the pending intent
        // fire once, and CLEAR_TOP closes activities above an existing MainActivity in its task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

        /*******Avatar reception***********************************************************************************************/
        URL avatar_url;
        // Stays null if the download fails; the big text style is then used instead of the picture.
        Bitmap avatar = null;
        try {
            // A missing image key gives null, and new URL(null) throws MalformedURLException, an
            // IOException, so this also falls back to the text style.
            avatar_url = new URL(message.getData().get("image"));
            //Convert input stream to bitmap object
            try (InputStream in = avatar_url.openConnection().getInputStream()) {
                // decodeStream returns null for data it cannot decode, which gives the same
                // fallback; try-with-resources closes the stream either way.
                avatar = BitmapFactory.decodeStream(in);
            }

        }catch(IOException ignored){}
        /*********************************************************************************************************************/

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(message.getData().get("title"))
                .setContentText(message.getData().get("body"))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_foreground))
                .setSubText("Incoming Client")
                .setStyle(avatar == null ? new NotificationCompat.BigTextStyle().bigText(message.getData().get("title"))
                        : new NotificationCompat.BigPictureStyle().bigPicture(avatar).bigLargeIcon(avatar))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing id 1410 replaces any notification still shown. The vibration pattern waits 1000
        // ms, then alternates 1000 ms on and 1000 ms off.
        notificationManager.notify(notificationId,  builder.build());
    }
}
