// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
public interface RecipeType<T extends Recipe<?>> {
	/**
	 * Plain anonymous markers, never registered.
	 */
	RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>() {};
	RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>() {};
}
