// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class AbstractCookingRecipe implements Recipe<Container> {
	private RecipeType<?> type;
	private ResourceLocation id;
	private Ingredient ingredient;
	private ItemStack result;
	private int cookingTime;
	/**
	 * Takes no group, category or experience, which Minecraft's cooking recipe also holds.
	 */
	protected AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, Ingredient ingredient, ItemStack result, int cookingTime) {
		this.type = type;
		this.id = id;
		this.ingredient = ingredient;
		this.result = result;
		this.cookingTime = cookingTime;
	}
	public boolean m_5818_(Container c, Level level) { return ingredient.test(c.m_8020_(0)); }
	public ItemStack m_8043_(RegistryAccess access) { return result; }
	public ResourceLocation m_6423_() { return id; }
	public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122780_(1, ingredient); }
	public RecipeType<?> m_6671_() { return type; }
	public int m_43753_() { return cookingTime; }
}
