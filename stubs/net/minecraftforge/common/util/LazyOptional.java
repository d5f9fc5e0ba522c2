// Stand-in for Forge 47.
package net.minecraftforge.common.util;
import java.util.function.*;
public class LazyOptional<T> {
	private Supplier<? extends T> supplier;
	private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
	public void ifPresent(Consumer<? super T> consumer) { T v = orElse(null); if (v != null) consumer.accept(v); }
	public <U> LazyOptional<U> map(Function<? super T, ? extends U> f) { T v = orElse(null); return v == null ? empty() : of(() -> f.apply(v)); }
	/**
	 * Calls the supplier on every access; Forge's LazyOptional resolves it once and caches the
	 * value.
	 */
	public T orElse(T other) { T v = supplier == null ? null : supplier.get(); return v == null ? other : v; }
	public void invalidate() { supplier = null; }
}
