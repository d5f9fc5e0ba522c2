// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public abstract class AbstractWidget implements Renderable {
	/**
	 * Position is fixed after construction here; Minecraft widgets can be moved with setters.
	 */
	private final int x, y;
	protected int f_93618_, f_93619_;
	public boolean f_93623_ = true, f_93624_ = true;
	private Component message;
	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}
	@Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { if (f_93624_) m_87963_(graphics, mouseX, mouseY, partialTick); }
	protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
	public int m_252754_() { return x; }
	public int m_252907_() { return y; }
	public void m_93666_(Component message) { this.message = message; }
	public Component m_6035_() { return message; }
	public boolean m_5953_(double mx, double my) { return f_93623_ && f_93624_ && mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_; }
	/**
	 * No click sound is played here, unlike Minecraft's widgets.
	 */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
		m_5716_(mouseX, mouseY);
		return true;
	}
	public void m_5716_(double mouseX, double mouseY) {}
}
