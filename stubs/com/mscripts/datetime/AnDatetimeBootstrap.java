// Stand-in for the an_datetime module's bootstrap: the runtime only keeps this class.
package com.mscripts.datetime;

public class AnDatetimeBootstrap
{
}
