/*
 * Robolectric checks on the resource table and the launch path: each generated R field must map
 * back to a resource entry of the same name, and the launch activity must be declared with the
 * splash theme but run with AppTheme and its primary color.
 */
package com.yourname.shifttracker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // Generated field names hold underscores where entry names hold dots, so dots are replaced
        // before comparing.
        assertEquals(field.getName(), app.getResources().getResourceEntryName(field.getInt(null)).replace('.', '_'));
      }
    }
  }

  @Test
  public void launcherStartsMainActivity() throws Exception {
    var info = app.getPackageManager().resolveActivity(
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), 0).activityInfo;
    assertEquals(R.style.Theme_App_SplashScreen, info.theme);
    // Builds the activity class named by the manifest, running it through onCreate.
    var activity = Robolectric.setupActivity(Class.forName(info.name).asSubclass(Activity.class));
    var value = new TypedValue();
    // Passing true follows references, so value.data ends up as the final color value.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(app.getColor(R.color.colorPrimary), value.data);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }
}
