// Stand-in for the https module's bootstrap: the runtime only keeps this class.
package appcelerator.https;

public class HttpsBootstrap
{
}
