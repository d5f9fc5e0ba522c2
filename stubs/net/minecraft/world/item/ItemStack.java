// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private Item item;
	private int count;
	private CompoundTag tag;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
	public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41769_(int n) { count += n; }
	public void m_41774_(int n) { count -= n; }
	public int m_41741_() { return m_41720_().getMaxStackSize(this); }
	public ItemStack m_41777_() { return m_255036_(count); }
	public ItemStack m_255036_(int count) {
		ItemStack copy = new ItemStack(item, count);
		if (m_41619_() || count <= 0) return f_41583_;
		if (tag != null) copy.tag = tag.m_6426_();
		return copy;
	}
	public ItemStack m_41620_(int amount) { ItemStack part = m_255036_(Math.min(amount, m_41613_())); m_41774_(part.m_41613_()); return part; }
	public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
	public CompoundTag m_41783_() { return tag; }
	public boolean m_41782_() { return tag != null && !tag.m_128456_(); }
	/**
	 * Ignores a custom name in the tag, which Minecraft shows first.
	 */
	public Component m_41786_() { return m_41720_().m_7626_(this); }
	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
	/**
	 * Always empty, where Forge asks the item for its remainder.
	 */
	public ItemStack getCraftingRemainingItem() { return f_41583_; }
	public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && (a.m_41619_() || Objects.equals(a.tag, b.tag)); }
	public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41613_() == b.m_41613_() && m_150942_(a, b); }
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", "" + ForgeRegistries.ITEMS.getKey(m_41720_()));
		out.m_128344_("Count", (byte) count);
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}
	public static ItemStack m_41712_(CompoundTag in) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))), in.m_128445_("Count"));
		if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
		return stack;
	}
}
