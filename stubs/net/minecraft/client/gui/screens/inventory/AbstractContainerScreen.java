// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176, f_97727_ = 166;
	protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = 166 - 94;
	protected final T f_97732_;
	protected int f_97735_, f_97736_;
	protected Slot f_97734_;
	public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); this.f_97732_ = menu; }
	public T m_6262_() { return f_97732_; }
	@Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
	@Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(graphics, partialTick, mouseX, mouseY);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		graphics.m_280168_().m_85836_();
		graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
		f_97734_ = null;
		for (Slot slot : f_97732_.f_38839_) {
			if (!slot.m_6659_()) continue;
			int x = slot.f_40220_, y = slot.f_40221_;
			graphics.m_280480_(slot.m_7993_(), x, y);
			graphics.m_280370_(f_96547_, slot.m_7993_(), x, y);
			if (m_6774_(x, y, 16, 16, mouseX, mouseY)) f_97734_ = slot;
		}
		m_280003_(graphics, mouseX, mouseY);
		graphics.m_280168_().m_85849_();
	}
	protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
	/**
	 * Only the title is drawn here; Minecraft also draws the player inventory label at f_97730_,
	 * f_97731_.
	 */
	protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) { graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false); }
	protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
		if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) graphics.m_280153_(f_96547_, f_97734_.m_7993_(), mouseX, mouseY);
	}
	protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
		mouseX -= f_97735_;
		mouseY -= f_97736_;
		return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
	}
	/**
	 * Runs every tick here; Minecraft first checks the player is alive and not removed.
	 */
	@Override public void m_86600_() { m_181908_(); }
	protected void m_181908_() {}
	@Override public boolean m_7043_() { return false; }
	@Override public void m_7379_() { if (f_96541_.f_91074_ != null) f_96541_.f_91074_.m_6915_(); super.m_7379_(); }
}
