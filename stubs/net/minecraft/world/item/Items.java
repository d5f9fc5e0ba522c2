// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;
public class Items {
	/**
	 * Only these items exist here, while the game's Items holds every vanilla item.
	 */
	public static final Item f_41852_ = reg("air"), f_42416_ = reg("iron_ingot"), f_42415_ = reg("diamond"), f_42413_ = reg("coal"), f_42414_ = reg("charcoal"), f_41962_ = reg("furnace"), f_42585_ = reg("blaze_rod"), f_42398_ = reg("stick"),
		f_42497_ = reg("red_dye", new DyeItem(DyeColor.RED, new Item.Properties()));
	static { for (String id : "iron_block gold_ingot copper_ingot redstone redstone_block glass piston gunpowder tnt leather glowstone_dust feather quartz daylight_detector obsidian flint".split(" ")) reg(id); }
	private static Item reg(String id) { return reg(id, new Item(new Item.Properties())); }
	private static Item reg(String id, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item); return item; }
}
