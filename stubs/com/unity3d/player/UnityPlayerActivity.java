/*
 * Stand-in for the Unity engine's player activity, whose code is not part of this project.
 * A plain Activity with no engine logic: it lets the launcher activity that the manifest names start.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body: onCreate shows no view here, unlike Unity's class, which creates and displays its
 * player.
 */
public class UnityPlayerActivity extends Activity {
}
