// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;
public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new HashMap<>();
	private int maxStackSize;
	public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
	public Item m_5456_() { return this; }
	public int getMaxStackSize(ItemStack stack) { return maxStackSize; }
	public String m_5524_() { return descriptionId("item", ForgeRegistries.ITEMS.getKey(this)); }
	public static String descriptionId(String kind, ResourceLocation key) { return kind + "." + (key == null ? "unregistered" : key.m_135827_() + "." + key.m_135815_()); }
	public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
	/**
	 * Always passes; Minecraft starts eating when the item is edible.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand)); }
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
	/**
	 * Carries only stack size, none of Minecraft's other properties such as durability or food.
	 */
	public static class Properties {
		int maxStackSize = 64;
		public Properties m_41487_(int size) { maxStackSize = size; return this; }
	}
}
