/*
 * Checks what the manifest sets up at startup. The launcher intent must resolve to
 * UnityPlayerActivity, which must then start with the app name as title and the UnityThemeSelector
 * theme. The app's push permission must be declared with signature protection and requested by the
 * app itself.
 */
package com.tordarel.shoot.archery.arrow.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import com.unity3d.player.UnityPlayerActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launchOpensUnityPlayerActivity() {
        // The launch intent is resolved from the activity that declares the MAIN action and
        // LAUNCHER category; a null result would throw on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so title and theme are read
        // from a fully started activity.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        System.out.println("Started " + activity.getLocalClassName() + " \"" + activity.getTitle() + "\" with theme "
                + app.getResources().getResourceEntryName(activity.getThemeResId()));
    }

    @Test
    public void pushPermissionIsDeclaredWithSignatureAndRequested() throws Exception {
        // This Manifest is the app's generated class in the same package, not android.Manifest.
        String permission = Manifest.permission.C2D_MESSAGE;
        PackageManager packages = app.getPackageManager();
        assertTrue(permission.startsWith(app.getPackageName() + ".permission."));
        // getProtection keeps only the base level, so added flags do not break the comparison.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, packages.getPermissionInfo(permission, 0).getProtection());
        String[] requested = packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(permission));
    }
}
