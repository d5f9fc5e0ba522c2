// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
/**
 * Holds only a list of items; unlike Minecraft, there are no tag-based ingredients here.
 */
public record Ingredient(ItemStack[] items) implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = m_43929_();
	public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
	public ItemStack[] m_43908_() { return items; }
	public boolean test(ItemStack stack) { return items.length == 0 ? stack.m_41619_() : Arrays.stream(items).anyMatch(o -> stack.m_150930_(o.m_41720_())); }
}
