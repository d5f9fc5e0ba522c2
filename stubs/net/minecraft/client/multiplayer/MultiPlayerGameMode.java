// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;
import net.minecraft.client.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class MultiPlayerGameMode {
	private final Minecraft minecraft;
	public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }
	public void m_105208_(int containerId, int buttonId) {
		Player player = minecraft.f_91074_;
		AbstractContainerMenu menu = player.f_36096_;
		// Runs the button click locally; Minecraft only sends a packet.
		if (menu.f_38840_ == containerId && menu.m_6366_(player, buttonId)) menu.m_38946_();
	}
	public InteractionResult m_233721_(Player player, InteractionHand hand) {
		InteractionResult result = use(minecraft.f_91073_, player, hand);
		// Repeats on the server level instead of sending a packet.
		use(player.m_9236_(), player, hand);
		return result;
	}
	private static InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		InteractionResultHolder<ItemStack> holder = stack.m_41682_(level, player, hand);
		if (holder.m_19095_() != stack) player.m_21008_(hand, holder.m_19095_());
		return holder.m_19089_();
	}
}
