// Stand-in for the crittercism module's bootstrap: the runtime only keeps this class.
package com.appcelerator.apm;

public class CrittercismBootstrap
{
}
