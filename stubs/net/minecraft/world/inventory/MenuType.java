// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.inventory;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.common.extensions.*;
import net.minecraftforge.network.*;
/**
 * Takes no feature flags, unlike Minecraft's menu type.
 */
public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor) implements IForgeMenuType<T> {
	public T create(int id, Inventory inventory, FriendlyByteBuf data) { return constructor instanceof IContainerFactory<T> f ? f.create(id, inventory, data) : constructor.m_39994_(id, inventory); }
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T m_39994_(int id, Inventory inventory);
	}
}
