/*
 * Walks each nested type class of R by reflection, and for each int field checks that the id
 * resolves to the same type and entry name. It then loads the content in the way that fits that
 * type. The final count fixes how many fields were checked, so adding or removing an R field
 * without updating 895 fails the test.
 */
package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;

/** Each field of the hand-written R names the resource of its type and name in the built APK. */
@RunWith(RobolectricTestRunner.class)
public class Resources_Test {
    @Test
    public void every_R_field_resolves_to_its_resource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Non-int fields are skipped and not counted.
                if (field.getType() != int.class) continue;
                int id = field.getInt(null);
                // A Java field name cannot contain a dot, so Theme_Launcher stands for the entry
                // Theme.Launcher.
                String name = field.getName().equals("Theme_Launcher") ? "Theme.Launcher" : field.getName();
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(name, res.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    case "string" -> assertNotNull(res.getString(id));
                    // Nothing is returned to check; getColor throws if the id is not a color.
                    case "color" -> res.getColor(id, null);
                    case "mipmap" -> assertNotNull(name, BitmapFactory.decodeResource(res, id));
                    case "raw" -> {
                        try (InputStream in = res.openRawResource(id)) {
                            // read() returns -1 on an empty stream, so each raw resource must hold
                            // at least one byte.
                            assertTrue(in.read() >= 0);
                        }
                    }
                    case "drawable" -> assertNotNull(res.getDrawable(id, null));
                    case "xml" -> assertNotNull(res.getXml(id));
                    default -> { }
                }
                count++;
            }
        }
        assertEquals(895, count);
        assertEquals("", res.getString(R.string.home_267));
    }
}
