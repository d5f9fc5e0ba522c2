// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.object;
public class DataTicket<D> {}
