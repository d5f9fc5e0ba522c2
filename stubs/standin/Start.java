// Host driver of the stand-in (not part of the mod): the start example, a short run printing what the mod registered.
package standin;
import net.minecraft.client.player.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;
public final class Start {
	public static void main(String[] args) {
		ServerLevel level = Host.newLevel();
		LocalPlayer player = Host.login(level, "Pilot");
		for (int i = 0; i < 5; i++) Host.tick(level);
		print("Items", ForgeRegistries.ITEMS);
		print("Blocks", ForgeRegistries.BLOCKS);
		print("Entity types", ForgeRegistries.ENTITY_TYPES);
		print("Menus", ForgeRegistries.MENU_TYPES);
		Inventory inventory = player.m_150109_();
		System.out.println("Inventory of the player:");
		for (int slot = 0; slot < inventory.m_6643_(); slot++) {
			ItemStack stack = inventory.m_8020_(slot);
			if (!stack.m_41619_()) System.out.println("  slot " + slot + ": " + stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " \"" + stack.m_41786_().getString() + "\"");
		}
	}
	private static void print(String title, IForgeRegistry<?> registry) {
		var ids = registry.getKeys().stream().filter(id -> id.m_135827_().equals("mechavanguard")).map(id -> id.m_135815_()).toList();
		System.out.println(title + " (" + ids.size() + "): " + String.join(", ", ids));
	}
}
