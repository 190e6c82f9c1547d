/*
 * Tests the game media screen against data written under Game/j0/medias. It covers the video id
 * loaded into an embedded player page, the image grid and its downloads into Splash.imageMap, and
 * the tapped image opened in ClickedImageActivity. It also covers the full-screen player, the
 * return to MainActivity when size is missing, no reaction after the screen is destroyed, and the
 * offline toast. The images are small files in a temporary folder whose widths, 3 and 5, tell them
 * apart.
 */
package com.brameno.ps5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brameno.ps5.activity.Activity;
import com.brameno.ps5.activity.ActivityWeb;
import com.brameno.ps5.activity.ClickedImageActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MediasTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private String url1;
    private String url2;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        // imageMap is static and shared with the adapters, so it is emptied before each test.
        Splash.imageMap.clear();
        // The second image must come second in imageMap (so not on page 0), whatever the load order.
        for (int i = 0; url2 == null || !first(url1, url1, url2) || !first(url1, url2, url1); i++) {
            url1 = new File(tmp.getRoot(), "a" + i + ".png").toURI().toString();
            url2 = new File(tmp.getRoot(), "b" + i + ".jpg").toURI().toString();
        }
        // The two sizes, a 3 by 2 PNG and a 5 by 4 JPEG, let the assertions tell the images apart
        // by width.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", new File(URI.create(url1)));
        ImageIO.write(new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), "jpg", new File(URI.create(url2)));
    }

    private static boolean first(String expected, String... keys) {
        Map<String, Object> map = new HashMap<>();
        for (String key : keys) {
            map.put(key, key);
        }
        // Reports whether the first key a fresh HashMap iterates is the expected one, after
        // putting the keys in the given order.
        return map.keySet().iterator().next().equals(expected);
    }

    private void putMedias(boolean withSize) {
        Map<String, Object> medias = new HashMap<>();
        medias.put("video", "vid42");
        if (withSize) {
            // size is optional, so withoutSizeGoesBackToMainActivity can drop it and check the
            // return to MainActivity.
            medias.put("size", 2);
        }
        medias.put("1", url1);
        medias.put("2", url2);
        FirebaseDatabase.getInstance().getReference("Game/j0/medias").setValue(medias);
    }

    private Activity openGame() {
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent(context, Activity.class).putExtra("id", "j0")).setup().get();
        // Idling the main looper lets work posted during setup run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadData().data;
    }

    @Test
    public void showsVideoAndImagesAndOpensTappedImage() throws Exception {
        putMedias(true);
        Activity activity = openGame();
        // The trailing quote pins the id to exactly vid42, not a longer id that merely starts with
        // it.
        assertTrue(loaded(activity.findViewById(R.id.webview)).contains("youtube.com/embed/vid42\""));
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // Downloads run on background threads, so the test sleeps and idles in 20 ms steps, up to
        // about 4 seconds, until both bitmaps are cached.
        for (int i = 0; i < 200 && Splash.imageMap.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, Splash.imageMap.get(url1).getWidth());
        assertEquals(5, Splash.imageMap.get(url2).getWidth());

        // Taps position 1, the second image, whose pager page must then be the current one.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClickedImageActivity.class.getName(), intent.getComponent().getClassName());
        ClickedImageActivity pager = Robolectric.buildActivity(ClickedImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager viewPager = pager.findViewById(R.id.viewPagerMain);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // The current page is the child whose left edge matches the pager's scroll offset,
            // which works whatever page number the pager started on.
            if (page.getLeft() == viewPager.getScrollX()) {
                ImageView image = (ImageView) ((ViewGroup) page).getChildAt(0);
                // assertSame demands the very bitmap held in the cache, not an equal decode of it.
                assertSame(Splash.imageMap.get(url2), ((BitmapDrawable) image.getDrawable()).getBitmap());
                return;
            }
        }
        throw new AssertionError("no current page");
    }

    @Test
    public void touchingVideoOpensFullScreenPlayerThatClosesOnBack() {
        putMedias(true);
        Activity activity = openGame();
        long now = SystemClock.uptimeMillis();
        // A down, a move and an up at one point must count as a single touch, so exactly one
        // activity start is expected.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            activity.findViewById(R.id.webview).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), intent.getComponent().getClassName());
        assertEquals("vid42", intent.getStringExtra("video"));
        // No second start, so the gesture opened the player only once.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ActivityWeb web = Robolectric.buildActivity(ActivityWeb.class, intent).setup().get();
        assertTrue(loaded(web.findViewById(R.id.webview)).contains("youtube.com/embed/vid42\""));
        // Back must be handled, returning true, and finish the player.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutSizeGoesBackToMainActivity() {
        putMedias(false);
        Activity activity = openGame();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void closedScreenNoLongerFollowsTheMedias() {
        putMedias(true);
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent(context, Activity.class).putExtra("id", "j0")).setup().destroy().get();
        putMedias(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineShowsToastAndReadsNothing() {
        putMedias(true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity activity = openGame();
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
        // No adapter set and no activity started show that the screen stopped before reading any
        // media.
        assertNull(((GridView) activity.findViewById(R.id.gridView)).getAdapter());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
