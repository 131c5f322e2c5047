// Stand-in for Google Play services, which are not here: the Plus APIs.
package com.google.android.gms.plus;

public final class Plus {
	public static final People g = new People();
}
