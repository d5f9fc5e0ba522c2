// Stand-in for Forge 47.
package net.minecraftforge.common;
import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
public class ForgeHooks {
	private static final Map<Item, Integer> BURN_TIMES = Map.of(Items.f_42413_, 1600, Items.f_42414_, 1600, Items.f_42585_, 2400, Items.f_42398_, 100);
	/**
	 * Only four fixed items burn; recipe type is ignored.
	 */
	public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return BURN_TIMES.getOrDefault(stack.m_41720_(), 0); }
}
