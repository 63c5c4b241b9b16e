// Stand-in for the actionbarextras module's bootstrap: the runtime only keeps this class.
package com.fenvivio.actionbarextras;

public class ActionbarextrasBootstrap
{
}
