// Stand-in for Forge 47.
package net.minecraftforge.registries;
import java.util.function.*;
import net.minecraft.resources.*;
/**
 * Has no equals or hashCode, so two objects for one id differ; Forge compares them by id.
 */
public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final ForgeRegistry<? super T> registry;
	RegistryObject(ResourceLocation id, ForgeRegistry<? super T> registry) { this.id = id; this.registry = registry; }
	@Override @SuppressWarnings("unchecked")
	public T get() {
		Object value = registry.getValue(id);
		if (value == null) throw new NullPointerException("Registry Object not present: " + id);
		return (T) value;
	}
	public ResourceLocation getId() { return id; }
}
