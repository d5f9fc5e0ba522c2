// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	public final int f_38840_;
	private MenuType<?> menuType;
	private List<ContainerData> data = new ArrayList<>();
	private AbstractContainerMenu client;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; f_38840_ = containerId; }
	public MenuType<?> m_6772_() { return menuType; }
	public Slot m_38853_(int index) { return f_38839_.get(index); }
	public boolean m_6366_(Player player, int id) { return false; }
	public abstract boolean m_6875_(Player player);
	public abstract ItemStack m_7648_(Player player, int index);
	private int index(int id) { return id - data.indexOf(data.get(id)); }
	/**
	 * Empty here; Minecraft's version returns the carried stack to the player.
	 */
	public void m_6877_(Player player) {}
	/**
	 * Always empty, unlike Minecraft's cursor stack.
	 */
	public ItemStack m_142621_() { return ItemStack.f_41583_; }
	public void linkClient(AbstractContainerMenu client) { this.client = client; }
	protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
	protected void m_38884_(ContainerData d) { for (int i = 0; i < d.m_6499_(); i++) data.add(d); }
	// Broadcasting already compares with the client copy itself, so it sends all that differs.
	public void m_150429_() { m_38946_(); }
	/**
	 * Writes straight into the menu given to linkClient, not over the network; without one it does
	 * nothing.
	 */
	public void m_38946_() { for (int i = 0; client != null && i < client.f_38839_.size(); i++) { ItemStack now = f_38839_.get(i).m_7993_(); if (!ItemStack.m_41728_(client.f_38839_.get(i).m_7993_(), now)) client.f_38839_.get(i).m_5852_(now.m_41777_()); } for (int i = 0; client != null && i < data.size(); i++) client.data.get(i).m_8050_(client.index(i), data.get(i).m_6413_(index(i))); }
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
			Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
			ItemStack here = slot.m_7993_();
			int n = Math.min(slot.m_5866_(here) - here.m_41613_(), stack.m_41613_());
			if (pass == 0 && !here.m_41619_() && stack.m_41741_() > 1 && ItemStack.m_150942_(stack, here) && n > 0) { here.m_41769_(n); stack.m_41774_(n); slot.m_6654_(); moved = true; } else if (pass == 1 && here.m_41619_() && slot.m_5857_(stack)) { slot.m_5852_(stack.m_41620_(slot.m_5866_(stack))); return true; }
		}
		return moved;
	}
}
