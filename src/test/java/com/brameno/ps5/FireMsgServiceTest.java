/*
 * Feeds the messaging service two data messages, each carrying a title, a body and a local image
 * URL. It then checks that only one notification remains, under id 1410. That notification must
 * show the second message's texts and picture and open MainActivity when tapped.
 */
package com.brameno.ps5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FireMsgServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void dataMessagePostsOneReplaceableNotificationOpeningMain() throws Exception {
        // A real PNG on disk lets the picture load through a file URL with no network; its width
        // of 6 is checked later.
        File image = folder.newFile("avatar.png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        FireMsgService service = Robolectric.setupService(FireMsgService.class);

        service.onMessageReceived(message("Nouveau jeu", "Un jeu arrive", image));
        service.onMessageReceived(message("Second titre", "Second texte", image));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification after two messages means the second post replaced the first under the
        // same id rather than adding another.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1410);
        assertEquals("Second titre", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Second texte", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull(picture);
        // A width of 6 shows the big picture came from this file and not from some other image.
        assertEquals(6, picture.getWidth());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static RemoteMessage message(String title, String body, File image) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        data.put("image", image.toURI().toURL().toString());
        // The message carries these three values only as data entries, with no notification
        // payload.
        return new RemoteMessage(data);
    }
}
