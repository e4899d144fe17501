// Stand-in for the game's native code: it counts the calls.
package jp.zalleno.android.samuraihadouken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeCodeLauncher.class)
public class ShadowNativeCodeLauncher {
	static int reviewYesCalls;

	@Implementation
	protected static void nativeReviewYes() {
		reviewYesCalls++;
	}
}
