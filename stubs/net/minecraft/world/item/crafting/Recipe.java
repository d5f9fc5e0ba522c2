// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
/**
 * Unlike Minecraft's Recipe, declares no assemble, grid-size or serializer methods.
 */
public interface Recipe<C extends Container> {
	boolean m_5818_(C container, Level level);
	ItemStack m_8043_(RegistryAccess access);
	ResourceLocation m_6423_();
	NonNullList<Ingredient> m_7527_();
	RecipeType<?> m_6671_();
}
