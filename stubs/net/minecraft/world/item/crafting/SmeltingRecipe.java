// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public class SmeltingRecipe extends AbstractCookingRecipe {
	/**
	 * Takes no group, category or experience, unlike Minecraft's constructor.
	 */
	public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int cookingTime) { super(RecipeType.f_44108_, id, ingredient, result, cookingTime); }
}
