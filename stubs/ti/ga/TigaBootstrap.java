// Stand-in for the tiga module's bootstrap: the runtime only keeps this class.
package ti.ga;

public class TigaBootstrap
{
}
