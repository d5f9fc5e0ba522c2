// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.object;
public record DataTicket<D>(String id, Class<? extends D> objectType) {
	@Override public boolean equals(Object o) { return this == o; }
	@Override public int hashCode() { return System.identityHashCode(this); }
}
