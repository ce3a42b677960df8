/*
 * Checks under Robolectric that the app's generated R classes agree with its packaged resources.
 * Every R field must name a resource of its own type and name. A notification layout must inflate
 * through RemoteViews with the expected views. The sign-in colour lists must change with view
 * state, and styled attributes written as XML strings must parse to their enum, float and boolean
 * values. All tests read from the one application Context and its Resources held in the fields.
 */
package com.tordarel.shoot.archery.arrow.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        // Each R class holds one nested class per resource type, such as layout, id, color or
        // styleable, and reflection walks their public static fields.
        for (Class<?> r : new Class<?>[] {R.class, com.android.vending.billing.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    String name = field.getName();
                    // Only styleable arrays are int[] fields, and every id they list must be an
                    // attribute; the field name is the assertion message, so a failure names the
                    // field.
                    if (field.getType() == int[].class) {
                        for (int attr : (int[]) field.get(null)) {
                            assertEquals(name, "attr", resources.getResourceTypeName(attr));
                        }
                    } else if (type.getSimpleName().equals("styleable")) {
                        int[] styleable = (int[]) type.getField(name.substring(0, name.indexOf('_'))).get(null);
                        String attr = name.substring(name.indexOf('_') + 1);
                        assertEquals(name, attr, resources.getResourceEntryName(styleable[field.getInt(null)]));
                    } else {
                        // Any other field is a resource id, so its type must match the nested
                        // class (R.color gives "color").
                        int id = field.getInt(null);
                        assertEquals(name, type.getSimpleName(), resources.getResourceTypeName(id));
                        // R field names cannot hold dots, so a resource such as a style named with
                        // dots shows up as a field with underscores; the entry name is mapped the
                        // same way before comparing.
                        assertEquals(name, resources.getResourceEntryName(id).replace('.', '_'));
                    }
                }
            }
        }
    }

    @Test
    public void notificationLayoutShowsItsFiveViewsThroughRemoteViews() {
        RemoteViews remote = new RemoteViews(app.getPackageName(), com.android.vending.billing.R.layout.onesignal_bgimage_notif_layout);
        // apply inflates the layout and returns its root without attaching it; the FrameLayout
        // only serves as the parent the inflation needs.
        View root = remote.apply(app, new FrameLayout(app));
        assertEquals(com.android.vending.billing.R.id.os_bgimage_notif_bgimage_align_layout, root.getId());
        assertTrue(root.findViewById(com.android.vending.billing.R.id.os_bgimage_notif_bgimage) instanceof ImageView);
        assertTrue(root.findViewById(com.android.vending.billing.R.id.os_bgimage_notif_bgimage_right_aligned) instanceof ImageView);
        assertTrue(root.findViewById(com.android.vending.billing.R.id.os_bgimage_notif_title) instanceof TextView);
        assertTrue(root.findViewById(com.android.vending.billing.R.id.os_bgimage_notif_body) instanceof TextView);
    }

    @Test
    public void signInTextColoursChangeWhenPressedOrDisabled() {
        int enabled = android.R.attr.state_enabled;
        for (int list : new int[] {R.color.common_google_signin_btn_text_dark, R.color.common_google_signin_btn_text_light}) {
            ColorStateList colours = app.getColorStateList(list);
            // With only state_enabled and no press, the list must give its default colour; 0 comes
            // back if no state matches.
            int normal = colours.getColorForState(new int[] {enabled}, 0);
            assertEquals(colours.getDefaultColor(), normal);
            assertNotEquals(normal, colours.getColorForState(new int[] {enabled, android.R.attr.state_pressed}, 0));
            // An empty state set lacks state_enabled, so this is the disabled colour, which must
            // differ from the normal one.
            assertNotEquals(normal, colours.getColorForState(new int[] {}, 0));
        }
        ColorStateList tint = app.getColorStateList(R.color.common_google_signin_btn_tint);
        assertNotEquals(tint.getColorForState(new int[] {enabled}, 0), tint.getColorForState(new int[] {}, 0));
    }

    @Test
    public void styledAttributesComeBackAsTheirEnumNumbers() {
        // One attribute set feeds both styleables below, and each reads only the attributes it
        // declares.
        AttributeSet xml = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .build();
        TypedArray button = app.obtainStyledAttributes(xml, R.styleable.SignInButton);
        // The expected numbers are the enum values the attribute declarations give these names; -1
        // shows that an attribute was missing.
        assertEquals(2, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, button.getInt(R.styleable.SignInButton_colorScheme, -1));
        TypedArray image = app.obtainStyledAttributes(xml, R.styleable.LoadingImageView);
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        // A delta of 0 demands an exact match, which 1.5 allows since it is exact in binary.
        assertEquals(1.5f, image.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(image.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}
