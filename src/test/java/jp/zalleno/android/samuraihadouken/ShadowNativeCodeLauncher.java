package jp.zalleno.android.samuraihadouken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's native code. */
@Implements(NativeCodeLauncher.class)
public class ShadowNativeCodeLauncher {
	static int reviewYesCalls;

	@Implementation
	protected static void nativeReviewYes() {
		reviewYesCalls++;
	}
}
