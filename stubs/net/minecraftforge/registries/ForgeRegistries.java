// Stand-in for Forge 47.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.levelgen.feature.*;
public class ForgeRegistries {
	private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
	public static final IForgeRegistry<Block> BLOCKS = make("block");
	public static final IForgeRegistry<Item> ITEMS = make("item");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
	public static final IForgeRegistry<Feature<?>> FEATURES = make("worldgen/feature");
	private static <V> IForgeRegistry<V> make(String name) { return registry(ResourceKey.m_135788_(new ResourceLocation(name))); }
	/**
	 * Not part of Forge's class: returns the registry for any key, making an empty one on first
	 * request.
	 */
	@SuppressWarnings("unchecked")
	public static <V> ForgeRegistry<V> registry(ResourceKey<? extends Registry<V>> key) {
		return (ForgeRegistry<V>) ALL.computeIfAbsent(key.m_135782_(), id -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
	}
	public static Collection<ForgeRegistry<?>> all() { return ALL.values(); }
}
