// Stand-in for the android_hide_keyboard module's bootstrap: the runtime only keeps this class.
package com.mscripts.hidekeyboard;

public class AndroidHideKeyboardBootstrap
{
}
