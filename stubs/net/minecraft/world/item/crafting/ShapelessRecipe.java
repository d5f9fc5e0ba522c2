// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ShapelessRecipe extends CraftingRecipe {
	public ShapelessRecipe(ResourceLocation id, ItemStack result, NonNullList<Ingredient> ingredients) { super(id, result, ingredients); }
	public boolean m_5818_(Container c, Level level) {
		List<Ingredient> left = new ArrayList<>(ingredients);
		// Greedy first match; the game finds a full matching across overlapping ingredients.
		for (int i = 0; i < c.m_6643_(); i++) { ItemStack stack = c.m_8020_(i); if (!stack.m_41619_() && !left.remove(left.stream().filter(in -> in.test(stack)).findFirst().orElse(null))) return false; } return left.isEmpty();
	}
}
