// Stand-in for the androidkeychain module's bootstrap: the runtime only keeps this class.
package com.mscripts.androidkeychain;

public class AndroidkeychainBootstrap
{
}
