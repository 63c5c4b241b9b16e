// Stand-in for the barcode module's bootstrap: the runtime only keeps this class.
package ti.barcode;

public class BarcodeBootstrap
{
}
