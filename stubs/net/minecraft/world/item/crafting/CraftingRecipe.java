// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
/**
 * An abstract class storing id, result and ingredients here; in Minecraft 1.20.1 CraftingRecipe is
 * an interface.
 */
public abstract class CraftingRecipe implements Recipe<Container> {
	private ResourceLocation id;
	private ItemStack result;
	protected final NonNullList<Ingredient> ingredients;
	protected CraftingRecipe(ResourceLocation id, ItemStack result, NonNullList<Ingredient> ingredients) {
		this.id = id;
		this.result = result;
		this.ingredients = ingredients;
	}
	public ItemStack m_8043_(RegistryAccess access) { return result; }
	public ResourceLocation m_6423_() { return id; }
	public NonNullList<Ingredient> m_7527_() { return ingredients; }
	public RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
}
