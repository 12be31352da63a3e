/*
 * Starts the launcher SplassScreen, with media players reporting a 1500 ms length. It checks that
 * the image has an animation right after create and that nothing opens straight away. Then it
 * polls in real time until the screen has both started an activity and begun finishing, checks
 * that the target is Seleccion, and builds Seleccion from that intent.
 */
package com.quarolor.kissesrulete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 1, and the app's start: the launcher SplassScreen hands over to Seleccion. */
@RunWith(RobolectricTestRunner.class)
public class SplassScreenTest {

    @Test
    public void showsTheIntroThenOpensTheHomeScreen() throws Exception {
        // Gives every MediaPlayer in the test a 1500 ms duration so playback can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ActivityController<SplassScreen> controller = Robolectric.buildActivity(SplassScreen.class).create();
        SplassScreen splash = controller.get();
        assertNotNull(splash.findViewById(R.id.imageView2).getAnimation());
        controller.start().resume().visible();
        // Nothing is started as soon as the screen becomes visible.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Intent next = null;
        // At most 200 rounds of a real 50 ms sleep plus a looper run, about 10 s in all; the loop
        // ends once an intent has been seen and the screen is finishing.
        for (int i = 0; i < 200 && !(next != null && splash.isFinishing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes what it returns, so the first intent found is kept
            // rather than asked for again.
            next = next != null ? next : shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Seleccion.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Seleccion home = Robolectric.buildActivity(Seleccion.class, next).setup().get();
        System.out.println("Started SplassScreen; after 3 s it opened " + home.getClass().getSimpleName());
    }
}
