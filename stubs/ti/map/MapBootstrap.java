// Stand-in for the map module's bootstrap: the runtime only keeps this class.
package ti.map;

public class MapBootstrap
{
}
