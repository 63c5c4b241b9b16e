// Stand-in for the an_customfont module's bootstrap: the runtime only keeps this class.
package com.mscripts.customfont;

public class AnCustomfontBootstrap
{
}
