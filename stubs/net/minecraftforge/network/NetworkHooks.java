// Stand-in for Forge 47.
package net.minecraftforge.network;
import java.util.function.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
public class NetworkHooks {
	/**
	 * One window-id counter is shared by all players; Forge steps each player's own counter.
	 */
	private static int lastId;
	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
		lastId = lastId % 100 + 1;
		AbstractContainerMenu server = provider.m_7208_(lastId, player.m_150109_(), player);
		FriendlyByteBuf buf = new FriendlyByteBuf();
		extraDataWriter.accept(buf);
		player.f_36096_ = server;
		AbstractContainerMenu client = server.m_6772_().create(lastId, player.m_150109_(), buf);
		server.linkClient(client);
		server.m_38946_();
		MenuScreens.open(client, provider.m_5446_());
	}
}
