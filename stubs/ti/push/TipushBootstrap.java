// Stand-in for the tipush module's bootstrap: the runtime only keeps this class.
package ti.push;

public class TipushBootstrap
{
}
