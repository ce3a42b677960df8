/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.tordarel.shoot.archery.arrow.games;

public final class Manifest 
{
	public static final class permission 
	{
		public static final String C2D_MESSAGE="com.tordarel.shoot.archery.arrow.games.permission.C2D_MESSAGE";
	}
}
