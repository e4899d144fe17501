/*
 * Entry activity of the game; creation runs through Cocos2dxActivity, which records this instance.
 */
package jp.zalleno.android.samuraihadouken;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
}
