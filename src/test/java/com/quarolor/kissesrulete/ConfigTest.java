/*
 * Builds Config through Robolectric and checks two things: the manifest declares it, and once set
 * up, the first child of its content root is exactly a FrameLayout.
 */
package com.quarolor.kissesrulete;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 11: Config is declared and opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void configIsDeclaredAndShowsItsLayout() throws Exception {
        Config config = Robolectric.buildActivity(Config.class).setup().get();
        // getActivityInfo throws when the activity is not declared, so this line also proves the
        // declaration.
        assertEquals(Config.class.getName(), config.getPackageManager()
                .getActivityInfo(new ComponentName(config, Config.class), 0).name);
        ViewGroup content = config.findViewById(android.R.id.content);
        // Compares classes exactly, so a subclass of FrameLayout would fail.
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
    }
}
