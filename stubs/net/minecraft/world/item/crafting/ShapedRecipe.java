// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ShapedRecipe extends CraftingRecipe {
	private int width, height;
	public ShapedRecipe(ResourceLocation id, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
		super(id, result, ingredients);
		this.width = width;
		this.height = height;
	}
	public int m_44220_() { return width; }
	public int m_44221_() { return height; }
	public boolean m_5818_(Container c, Level level) {
		int side = (int) Math.sqrt(c.m_6643_());
		// Matches only at the grid's top-left corner, unmirrored; Minecraft also tries every
		// offset and the mirrored pattern.
		for (int i = 0; i < c.m_6643_(); i++) if (!(i % side < width && i / side < height ? ingredients.get(i / side * width + i % side) : Ingredient.f_43901_).test(c.m_8020_(i))) return false;
		return true;
	}
}
