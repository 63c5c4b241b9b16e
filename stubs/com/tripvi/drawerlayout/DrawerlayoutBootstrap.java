// Stand-in for the drawerlayout module's bootstrap: the runtime only keeps this class.
package com.tripvi.drawerlayout;

public class DrawerlayoutBootstrap
{
}
