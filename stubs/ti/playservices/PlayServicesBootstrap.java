// Stand-in for the playservices module's bootstrap: the runtime only keeps this class.
package ti.playservices;

public class PlayServicesBootstrap
{
}
